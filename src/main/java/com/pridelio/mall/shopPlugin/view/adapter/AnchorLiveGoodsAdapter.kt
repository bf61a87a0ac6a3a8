/*
 * Binds BagGoods items into anchor-side live goods rows, showing the model number, rounded image,
 * name, trimmed spec, sell price, an optional micro price and the live commission. Click listeners
 * for the row and its delete and commission buttons are set once per holder in init, while setData
 * refills the views on every bind.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.BagGoods
import com.pridelio.mall.shopPlugin.R

class AnchorLiveGoodsAdapter(context: Context, private var liveId: String) : BaseAdapter<BagGoods>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return GoodsHolder(parent,R.layout.item_live_goods_list_anchor)
    }

    inner class GoodsHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<BagGoods>(parent, layoutId) {

        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btn_delete).setOnClickListener(this)
            itemView.findViewById<Button>(R.id.btn_commission).setOnClickListener(this)
        }

        @SuppressLint("SetTextI18n")
        override fun setData(data: BagGoods?) {
            // A null item leaves the recycled views showing whatever they held before.
            data?.let {
                itemView.findViewById<TextView>(R.id.tv_no).text = data.modelNo
                ImageLoader.image().setRoundImage(itemView.findViewById<ImageView>(R.id.iv_goods), data.imgUrl, 8)
                if (it.sellerType == 1) {
                    // The drawable's resource id is written as the img src so that the ImageGetter
                    // below can parse it back into an int.
                    val htmlName = "<img src='${R.mipmap.icon_midian}'>  " + it.goodsName //商品名前显示标签图标
                    itemView.findViewById<TextView>(R.id.tv_goods_name).text = Html.fromHtml(htmlName, object : Html.ImageGetter {
                        override fun getDrawable(source: String?): Drawable {
                            val id = Integer.parseInt(source)
                            val drawable = context.resources.getDrawable(id)
                            // Bounds are set explicitly so the icon is drawn at its natural size
                            // inside the text.
                            drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
                            return drawable
                        }
                    }, null)
                } else {
                    itemView.findViewById<TextView>(R.id.tv_goods_name).text = data.goodsName
                }
                var  mSpec: String
                // Shows the text after the first '|': for example, "Color|Red" becomes "Red" and
                // "a|b|c" becomes "b|c". A value ending in '|', or containing none, is shown
                // whole.
                if(it.specArray.contains("|")){
                    if (it.specArray.endsWith("|")) {
                        mSpec=it.specArray
                    } else {
                        mSpec=it.specArray.substring(
                            it.specArray.indexOf("|") + 1,
                            it.specArray.length
                        )
                    }
                }else{
                    mSpec=it.specArray
                }
                itemView.findViewById<TextView>(R.id.tv_specification).text =mSpec

                itemView.findViewById<TextView>(R.id.tv_price).text = it.sellPrice

                /**
                 * 这里逻辑是，只有在微商城价格大于0才显示微商城价格
                 */
                val mifansPrice = try {
                    // Blank or non-numeric text throws here and falls back to 0.0, which hides the
                    // block below. For example, "12.5" shows it, while "" or "0" hides it.
                    it.microPrice.toDouble()
                } catch (e: Exception) {
                    0.0
                }
                itemView.findViewById<LinearLayout>(R.id.ll_mifans_price).visibility =
                    if (mifansPrice > 0) View.VISIBLE else View.GONE
                // This is set whether or not the block is visible, with ¥ prefixed to the raw
                // string rather than the parsed number.
                itemView.findViewById<TextView>(R.id.tv_mifans_price).text = "¥" + it.microPrice
                itemView.findViewById<TextView>(R.id.tv_live_award).text = it.liveCommission
            }
        }


    }
}
