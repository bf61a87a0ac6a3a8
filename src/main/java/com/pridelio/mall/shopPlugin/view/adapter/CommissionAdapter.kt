/*
 * Shows one row per BagGoodsSpec with its spec text, sell price and live commission. setData trims
 * the spec string before display. Both amounts are shown as a yen sign followed by the raw value,
 * with no number formatting.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.BagGoodsSpec
import com.pridelio.mall.shopPlugin.R

/**
 *商品直播佣金适配器
 */

class CommissionAdapter(context: Context) : BaseAdapter<BagGoodsSpec>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return SpecHolder(parent, R.layout.item_commission)
    }


    inner class SpecHolder(parent: ViewGroup?,layoutId:Int):RecyclerViewHolder<BagGoodsSpec>(parent,layoutId){
        override fun setData(data: BagGoodsSpec?) {
         data?.let {
             val temp = it.specArray
             // Text after the first "|" is shown unless the string ends in "|": "a|b" gives "b",
             // "a|b|c" gives "b|c", "a|" stays "a|", and text without "|" is shown as is.
             val spec = if (temp.contains("|")) {
                 // 规格
                 if (!temp.endsWith("|"))
                     temp.substring(temp.indexOf("|") + 1, it.specArray.length)
                 else it.specArray
             } else {
                 // 规格
                 it.specArray
             }
             itemView.findViewById<TextView>(R.id.tv_specification).text = spec
             itemView.findViewById<TextView>(R.id.tv_sell_price).text = "¥" + it.sellPrice
             itemView.findViewById<TextView>(R.id.tv_commission).text = "¥" + it.liveCommission
         }
        }

    }
}
