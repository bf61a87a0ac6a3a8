/*
 * Binds category goods into item_cate_list rows with no mode switch. Every row shows stock state,
 * a title with an optional seller icon, specification, sell price, a struck-through market price
 * and a micro price. GoodsHolder takes taps on the row and on iv_cart, and picks one of three
 * background shapes from its adapter position.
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

class GoodsListNoRefreshtAdapter(context: Context) : BaseAdapter<CategoryListBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return GoodsHolder(parent, R.layout.item_cate_list)
    }


    inner class GoodsHolder : RecyclerViewHolder<CategoryListBean> {
        /**
         * The holder is the listener for both the whole row and the cart icon.
         */
        constructor(parent: ViewGroup?, layoutId: Int) : super(parent, layoutId) {
            itemView.setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_cart).setOnClickListener(this)
        }

        override fun setData(data: CategoryListBean?) {
            data?.let { data ->
                ImageLoader.image().setRoundImage(itemView.findViewById<RoundImageView>(R.id.iv_goods), data.imgurl, 8)
                // A null stock count is read as "0" and shows the restocking overlay; a
                // non-numeric value makes parseInt throw.
                val storeNums = data.storeNums
                //小于等于0就是补货中
                if (Integer.parseInt(storeNums ?: "0") > 0) {
                    itemView.findViewById<RelativeLayout>(R.id.iv_no_goods).visibility = View.GONE
                } else {
                    itemView.findViewById<RelativeLayout>(R.id.iv_no_goods).visibility = View.VISIBLE
                }

                itemView.findViewById<TextView>(R.id.tv_title).setText(data.goodsName)
                // Both branches set the left drawable, so a recycled view never keeps the seller
                // icon from an earlier item.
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

                itemView.findViewById<TextView>(R.id.tv_specification).setText(data.goodsDesc/*剂型规格*/)
                // sellPrice is shown as given, without the "¥" prefix the market and micro prices
                // get.
                itemView.findViewById<TextView>(R.id.tv_price).setText(data.sellPrice)

                // TextUtils.isEmpty treats null as empty, so a missing market price leaves the
                // text blank rather than showing a lone "¥".
                itemView.findViewById<TextView>(R.id.tv_original_price).setText(if (TextUtils.isEmpty(data.marketPrice)) "" else "¥" + data.marketPrice)
                // The strike flag is added to the view's other paint flags, such as anti-aliasing.
                itemView.findViewById<TextView>(R.id.tv_original_price).apply { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }

                // A conversion failure falls back to 0.0, which hides the micro-price row;
                // INVISIBLE keeps its space in the layout.
                val microPrice = try {
                    data.microPrice.toDouble()
                } catch (e: Exception) {
                    0.00
                }
                itemView.findViewById<LinearLayout>(R.id.ll_mifans_price).visibility = if (microPrice > 0) View.VISIBLE else View.INVISIBLE
                itemView.findViewById<TextView>(R.id.tv_mifans_price).setText("¥"+data.microPrice)
            }
            // This runs even when data is null. With itemCount 3, position 0 gets style1, position
            // 1 gets style2 and position 2 gets style3. With a single item, position 0 matches the
            // first test and gets style1.
            val res = if (adapterPosition == 0) {
                R.drawable.shape_cat_list_style1
            } else if (adapterPosition == itemCount - 1) {
                R.drawable.shape_cat_list_style3
            } else {
                R.drawable.shape_cat_list_style2
            }
            itemView.findViewById<LinearLayout>(R.id.ll_root_view).setBackgroundResource(res)
        }

    }


}
