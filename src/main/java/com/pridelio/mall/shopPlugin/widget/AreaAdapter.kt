/*
 * Lists AreaBean rows, showing each item's n as text and marking the row whose v equals checkId.
 * It uses the highlight color and check icon for that row and the secondary color with no icon for
 * the others. Setting checkId redraws every row, so the old and new marked rows both update.
 */
package com.pridelio.mall.shopPlugin.widget

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.shopPlugin.R

class AreaAdapter constructor(context: Context) : BaseAdapter<AreaBean>(context) {

    /**
     * Starts at -1, so no row is marked unless some item's v is -1.
     */
    var checkId:Int = -1
        set(value) {
            field = value
            // Rebinds all rows, because both the previously marked row and the newly marked row
            // must change.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return AreaViewHolder(parent, R.layout.item_dialog_address)
    }

    inner class AreaViewHolder(parent: ViewGroup, layoutId: Int) : RecyclerViewHolder<AreaBean>(parent, layoutId) {
        override fun setData(data: AreaBean) {
            itemView.findViewById<TextView>(R.id.tvAreaName).text = data.n
            if (checkId == data.v) {
                itemView.findViewById<TextView>(R.id.tvAreaName).setTextColor(itemView.resources.getColor(R.color.app_textcolor))
                itemView.findViewById<ImageView>(R.id.ivAreaChecked).setImageResource(R.mipmap.ic_area_checked)
            } else {
                itemView.findViewById<TextView>(R.id.tvAreaName).setTextColor(itemView.resources.getColor(R.color.app_textcolor2))
                // Resource id 0 clears the check icon, which recycled views need so a stale mark
                // does not stay.
                itemView.findViewById<ImageView>(R.id.ivAreaChecked).setImageResource(0)
            }
        }

        init {
            // The holder itself handles clicks on the whole row.
            itemView.setOnClickListener(this)
        }
    }
}
