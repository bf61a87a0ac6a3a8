/*
 * Lists upgrade gift goods with image, name, description and price, and ticks a row's checkbox
 * when its goodsId matches the adapter's checkedGoodsId. That selection is held in the adapter and
 * read only while binding. A caller that changes it must rebind the rows before the boxes show the
 * new state.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.MIFansUpgradeBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.widget.RoundImageView

class UpgradePresidentGiftAdapter(context: Context) : BaseAdapter<MIFansUpgradeBean>(context) {
    /**
     * A null value leaves every row unchecked; otherwise only rows with an equal goodsId are
     * ticked.
     */
    var checkedGoodsId: String? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return UpgradePresidentGiftViewHolder(parent, R.layout.item_upgradepresident)
    }

    inner class UpgradePresidentGiftViewHolder(parent: ViewGroup, layoutId: Int) : RecyclerViewHolder<MIFansUpgradeBean>(parent, layoutId), View.OnClickListener {

        init {
            itemView.setOnClickListener(this)
        }

        override fun setData(data: MIFansUpgradeBean) {
            ImageLoader.image().setImage(itemView.findViewById<View>(R.id.iv_goods_recommend) as RoundImageView, data.imgUrl)
            (itemView.findViewById<View>(R.id.tv_goods_name) as TextView).text = data.goodsName
            (itemView.findViewById<View>(R.id.tv_desc) as TextView).text = data.goodsDesc
            (itemView.findViewById<View>(R.id.tv_price) as TextView).text = data.sellPrice.toString()
            val carCB = itemView.findViewById<View>(R.id.tv_car) as CheckBox
            // Both branches set the box because holders are recycled, and a reused row would
            // otherwise keep the previous item's tick.
            if (checkedGoodsId != null && checkedGoodsId!!.equals(data.goodsId)) {
                carCB.setChecked(true)
            } else {
                carCB.setChecked(false)
            }
        }
    }


}
