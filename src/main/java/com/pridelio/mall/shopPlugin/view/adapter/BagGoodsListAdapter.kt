/*
 * Binds each bag item to a row: a rounded product image, the name, a shortened spec string and the
 * live commission shown as the price. onCreateViewHolder creates one holder per row and setData
 * fills it. The holder registers itself as the click listener for the row and for its delete and
 * commission buttons. For seller type 1, an icon is drawn inline before the name and sized to the
 * name's line height.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.graphics.Paint
import android.text.Html
import android.text.TextUtils
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.BagGoods
import com.pridelio.mall.shopPlugin.R

class BagGoodsListAdapter(context: Context) : BaseAdapter<BagGoods>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return BagGoodsHolder(parent, R.layout.item_bag_goods)
    }

    inner class BagGoodsHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<BagGoods>(parent, layoutId) {
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btn_delete).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btn_commission).setOnClickListener(this)
        }

        override fun setData(data: BagGoods?) {
            data?.apply {
                //设置商品图片
                ImageLoader.image().setRoundImage(
                        itemView.findViewById<ImageView>(R.id.iv_goods),
                        imgUrl, 8
                )

                val goodsName = itemView.findViewById<TextView>(R.id.tv_name)
                // For seller type 1 the name is built as HTML whose img src is the icon's resource
                // id written as a decimal string, so the ImageGetter below can turn it back into
                // an id with parseInt.
                if (sellerType == 1) {
                    // 名称前插入图标，src 为图标的资源 id
                    val source = "<img src='${R.mipmap.icon_midian}'>  " + this.goodsName
                    goodsName.text = Html.fromHtml(source,
                            Html.ImageGetter { source2 ->
                                val id = Integer.parseInt(source2)
                                val drawable = context.resources.getDrawable(id)
                                val radio = 1.0f * drawable.intrinsicWidth / drawable.intrinsicHeight
                                val paint = Paint()
                                paint.textSize = itemView.findViewById<TextView>(R.id.tv_name).textSize
                                val fontMetrics = paint.fontMetrics//获得字体度量标准对象
                                // The icon height is the font's line height rounded up, and the
                                // width keeps the drawable's aspect ratio. For example, a line
                                // height of 48.3 gives a height of 49, and a 60x30 icon (ratio
                                // 2.0) becomes 98 wide.
                                val height = Math.ceil((fontMetrics.descent - fontMetrics.ascent).toDouble()).toInt()
                                val width = (height * radio).toInt()
                                drawable.setBounds(0, 0, width, height)
                                drawable
                            }, null)
                } else {
                    goodsName.text = this.goodsName
                }
                // Shows the text after the first '|': 'A|B' gives 'B' and 'A|B|C' gives 'B|C'. A
                // value with no '|', or one ending in '|', is shown whole, and null or empty shows
                // an empty string.
                val spectName = if (specArray != null && specArray!!.contains("|") && !specArray!!.endsWith("|")) {
                    specArray!!.substring(specArray!!.indexOf("|") + 1, specArray!!.length)
                } else {
                    if (TextUtils.isEmpty(specArray)) "" else specArray
                }
                itemView.findViewById<TextView>(R.id.tv_spec).text = spectName
                itemView.findViewById<TextView>(R.id.tv_price).text = liveCommission.toString()
            }
        }
    }
}
