/*
 * Draws the entries of one delivery record list as a timeline inside a row of the outer delivery
 * list. The first entry shows a title block in place of a dot, and its label icon depends on the
 * outer row index handed in at construction.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.DeliveryInfo
import com.pridelio.mall.shopPlugin.R

class DeliveryListAdapter(context: Context,position:Int) : BaseAdapter<DeliveryInfo>(context) {

    // 该物流在外层列表中的位置，第一条显示为选中图标
    private var position = position

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return DeliveryHolder(parent, R.layout.item_delivery_list)
    }

    inner class DeliveryHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<DeliveryInfo>(parent, layoutId) {
        override fun setData(data: DeliveryInfo?) {
            data?.let {
                // Both branches set the title and dot visibility, so recycled rows switch cleanly
                // between the head style and the timeline style.
                if (adapterPosition == 0){
                    itemView.findViewById<LinearLayout>(R.id.ll_title).visibility= View.VISIBLE
                    // INVISIBLE keeps the dot's layout space, unlike the GONE used for the title
                    // in other entries.
                    itemView.findViewById<ImageView>(R.id.iv_dot).visibility= View.INVISIBLE
                    // The outer-class qualifier is needed because the view holder has its own
                    // position property; only outer row 0 gets the checked icon.
                    if (this@DeliveryListAdapter.position == 0){
                        itemView.findViewById<ImageView>(R.id.iv_label).setImageResource(R.mipmap.icon_checked)
                    }else {
                        itemView.findViewById<ImageView>(R.id.iv_label).setImageResource(R.mipmap.icon_uncheck_delivery)

                    }

                }else{
                    itemView.findViewById<LinearLayout>(R.id.ll_title).visibility= View.GONE
                    itemView.findViewById<ImageView>(R.id.iv_dot).visibility= View.VISIBLE
                }
                itemView.findViewById<TextView>(R.id.tv_label).text = data.type
                itemView.findViewById<TextView>(R.id.tv_desc).text = data.context
                itemView.findViewById<TextView>(R.id.tv_date).text = data.time
            }
        }

    }
}
