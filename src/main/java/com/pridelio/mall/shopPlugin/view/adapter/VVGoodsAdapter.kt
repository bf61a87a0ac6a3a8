/*
 * Shows category goods rows with image, name, description, a price prefixed by a yuan sign and a
 * profit suffixed with the yuan character. Each holder registers itself as the click listener for
 * both the whole row and the share-earn label, so a single handler receives both kinds of click.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CategoryGoodsBean
import com.pridelio.mall.shopPlugin.R

class VVGoodsAdapter(context: Context) : BaseAdapter<CategoryGoodsBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return VVGoodsViewHolder(parent, R.layout.item_vv_goods_list)
    }

    inner class VVGoodsViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<CategoryGoodsBean>(parent, layoutId), View.OnClickListener {
        init {

            itemView.findViewById<TextView>(R.id.tv_share_earn_ic).setOnClickListener(this)
            this.itemView.setOnClickListener(this)
        }

        override fun setData(data: CategoryGoodsBean?) {
            // For a null item the views keep whatever the recycled holder showed last.
            if (data == null) return
            ImageLoader.image().setImage(itemView.findViewById<ImageView>(R.id.iv_vv_img), data.goodsImgurl)
            itemView.findViewById<TextView>(R.id.tv_vv_goods_name).text = data.goodsName
            itemView.findViewById<TextView>(R.id.tv_vv_goods_desc).text = data.goodsDesc
            // Price and profit are joined into the text as they are, with no number formatting or
            // rounding.
            itemView.findViewById<TextView>(R.id.tv_vv_goods_price).text = "￥" + data.sellPrice
            itemView.findViewById<TextView>(R.id.tv_vv_goods_earn_price).text = data.profit + "元"
        }
    }
}
