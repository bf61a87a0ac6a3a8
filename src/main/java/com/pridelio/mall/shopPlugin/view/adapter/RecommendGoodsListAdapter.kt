/*
 * Shows recommended goods in item_cate_list rows, with a background chosen by position and a
 * rounded image. An overlay appears when stock is zero or less, and an icon is added to the title
 * when sellerType is 1. The row shows the description, the sell price and a struck-through market
 * price. A second price panel appears only when microPrice parses to a positive number. Row taps
 * and taps on the cart icon iv_cart are passed to the holder as the listener, and a null item
 * changes only the background.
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

class RecommendGoodsListAdapter(context: Context) : BaseAdapter<CategoryListBean>(context) {


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return GoodsHolder(parent, R.layout.item_cate_list)
    }

    inner class GoodsHolder(parent: ViewGroup?, layoutId: Int) : BaseAdapter<CategoryListBean>.RecyclerViewHolder<CategoryListBean>(parent, layoutId) {

        init {
            this.itemView.setOnClickListener(this)

            itemView.findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        }

        override fun setData(data: CategoryListBean?) {

            val resId: Int
            // Positions are matched from 1 up to itemCount. With itemCount 4, position 1 gets
            // style1, position 4 gets style3, and positions 2, 3 and 0 get style2.
            when (adapterPosition) {
                1 -> {
                    resId = R.drawable.shape_cat_list_style1
                }
                itemCount -> {
                    resId = R.drawable.shape_cat_list_style3
                }
                else -> {
                    resId = R.drawable.shape_cat_list_style2
                }
            }
            itemView.findViewById<LinearLayout>(R.id.ll_root_view).setBackgroundResource(resId)

            data?.let {

                ImageLoader.image().setRoundImage(itemView.findViewById<RoundImageView>(R.id.iv_goods), data.imgurl, 8)

                // A null storeNums counts as 0, which shows the out-of-stock overlay.
                val storeNum = (data.storeNums ?: "0").toInt()

                itemView.findViewById<RelativeLayout>(R.id.iv_no_goods).visibility = if (storeNum <= 0) View.VISIBLE else View.GONE

                itemView.findViewById<TextView>(R.id.tv_title).text = data.goodsName
                // Both branches set the drawable, so a recycled row does not keep the icon from an
                // earlier item.
                if (data.sellerType == 1) {
                    val drawableLeft = context.resources.getDrawable(R.mipmap.icon_midian)

                    itemView.findViewById<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)

                } else {
                    itemView.findViewById<TextView>(R.id.tv_title).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }
                itemView.findViewById<TextView>(R.id.tv_specification).text = data.goodsDesc
                itemView.findViewById<TextView>(R.id.tv_price).text = data.sellPrice
                // An empty or null marketPrice gives empty text instead of a bare "¥".
                itemView.findViewById<TextView>(R.id.tv_original_price).text = if (TextUtils.isEmpty(data.marketPrice)) ""
                else "¥" + data.marketPrice
                // The strike flag is added to the view's other paint flags, such as anti-aliasing.
                itemView.findViewById<TextView>(R.id.tv_original_price).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }


                var mifansPrice = 0.0
                try {
                    mifansPrice = data.microPrice!!.toDouble()
                } catch (e: Exception) {
                }
                // INVISIBLE, unlike GONE, keeps the panel's space in the layout, so the row height
                // does not change between items.
                itemView.findViewById<LinearLayout>(R.id.ll_mifans_price).visibility = if (mifansPrice > 0.0) View.VISIBLE else View.INVISIBLE
                // The price text is written even when the panel is hidden.
                itemView.findViewById<TextView>(R.id.tv_mifans_price).text = "¥" + data.microPrice
            }

        }
    }

}
