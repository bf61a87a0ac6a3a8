/*
 * Binds order line items into rows built from item_goods_list_order_detail, one holder type for
 * every view type. Each bind shows a rounded product image, the name with a leading icon only when
 * sellerType is 1, the attributes joined by slashes, the quantity and the real price. A null item
 * leaves the row's views exactly as a previous bind left them.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.OrderGoods
import com.pridelio.mall.shopPlugin.R
import com.pridelio.utils.DensityUtils
import com.pridelio.widget.RoundImageView

class OrderGoodsAdapter(context: Context) : BaseAdapter<OrderGoods>(context) {


    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return GoodsHolder(parent, R.layout.item_goods_list_order_detail)
    }


    inner class GoodsHolder(parent: ViewGroup?, layoutId: Int) : BaseAdapter<OrderGoods>.RecyclerViewHolder<OrderGoods>(parent, layoutId) {

        init {

            // Row taps are routed to the holder itself as the listener.
            itemView.setOnClickListener(this)

        }

        @SuppressLint("SetTextI18n")
        override fun setData(data: OrderGoods?) {

            data?.let {
                // The 8 dp value is converted to pixels once and then used as the radius of all
                // four image corners.
                val dimen = DensityUtils.dip2px(context, 8f)
                itemView.findViewById<RoundImageView>(R.id.iv_goods).setRadius(dimen, dimen, dimen, dimen)
                ImageLoader.image().setImage(itemView.findViewById<RoundImageView>(R.id.iv_goods), data.goodsImgurl)
                itemView.findViewById<TextView>(R.id.tv_goods_name).text = data.goodsName

                // Both branches set the drawable, so a recycled row that showed the icon for an
                // earlier item loses it when the new item has another sellerType.
                if (data.sellerType == 1) {
                    val drawableLeft = context.resources.getDrawable(R.mipmap.icon_midian)

                    itemView.findViewById<TextView>(R.id.tv_goods_name).setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, null, null)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_goods_name).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                }

                // Joins attributes without a trailing slash: ["Red", "XL"] gives "Red/XL", a
                // single attribute gives no slash, and an empty list gives empty text.
                var specification = ""
                for (i in 0 until data.attributes.size) {
                    if (i == data.attributes.size - 1) {
                        specification += data.attributes[i]
                    } else {
                        specification += data.attributes[i] + "/"
                    }
                }
                itemView.findViewById<TextView>(R.id.tv_specification).text = specification

                // A goodsNum of 3 is shown as "x3".
                itemView.findViewById<TextView>(R.id.tv_goods_num).text = "x${data.goodsNum}"
                // A null price shows empty text, not the word "null".
                itemView.findViewById<TextView>(R.id.tv_price).text = data.goodsRealPrice ?: ""

            }
        }
    }

}
