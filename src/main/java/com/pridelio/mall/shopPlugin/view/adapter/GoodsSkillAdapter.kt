/*
 * Binds goods into the shared item_cate_list layout in a reduced form. The cart icon,
 * specification and restocking overlay are hidden on every bind. The row shows modelName, payPrice
 * and a struck-through showPrice rather than the fields the other list adapters read, and only
 * taps on the whole row reach the holder.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.widget.RoundImageView

class GoodsSkillAdapter(context: Context) : BaseAdapter<CategoryListBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return GoodsHolder(parent, R.layout.item_cate_list)
    }


    inner class GoodsHolder : RecyclerViewHolder<CategoryListBean> {
        /**
         * iv_cart gets no listener here; setData hides it on every bind.
         */
        constructor(parent: ViewGroup?, layoutId: Int) : super(parent, layoutId) {
            itemView.setOnClickListener(this)
        }

        /**
         * Background and hidden views are set before the null check, so even a null item gets
         * them, while its texts and image keep their last values.
         */
        override fun setData(data: CategoryListBean?) {

            // Position 1 gets style1, a position equal to itemCount gets style3, and all others, 0
            // included, get style2.
            val res = if (adapterPosition == 1) {
                R.drawable.shape_cat_list_style1
            } else if (adapterPosition == itemCount) {
                R.drawable.shape_cat_list_style3
            } else {
                R.drawable.shape_cat_list_style2
            }

            // These views are hidden whatever the data holds, so no row of this adapter shows a
            // cart icon, specification or restocking overlay.
            itemView.findViewById<ImageView>(R.id.iv_cart).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_specification).visibility = View.GONE
            itemView.findViewById<RelativeLayout>(R.id.iv_no_goods).visibility = View.GONE
            itemView.findViewById<LinearLayout>(R.id.ll_root_view).setBackgroundResource(res)

            data?.let { data ->
                ImageLoader.image().setRoundImage(itemView.findViewById<RoundImageView>(R.id.iv_goods), data.imgurl, 8)
                // The title comes from modelName, not goodsName.
                itemView.findViewById<TextView>(R.id.tv_title).setText(data.modelName)
                if(data.sellerType == 1){
                    val drawableLeft = context.resources.getDrawable(R.mipmap.icon_midian)
                    itemView.findViewById<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(
                        drawableLeft, null, null, null
                    )
                }else{
                    itemView.findViewById<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(
                        null, null, null, null
                    )
                }

                // payPrice is shown as given with no "¥", while showPrice below gets the prefix
                // and is left blank when it is empty or null.
                itemView.findViewById<TextView>(R.id.tv_price).setText(data.payPrice)

                itemView.findViewById<TextView>(R.id.tv_original_price).setText(if (TextUtils.isEmpty(data.showPrice)) "" else "¥" + data.showPrice)
                // The strike flag is added to the view's other paint flags, such as anti-aliasing.
                itemView.findViewById<TextView>(R.id.tv_original_price).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
            }

        }

    }


}
