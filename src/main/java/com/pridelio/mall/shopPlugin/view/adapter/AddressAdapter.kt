/*
 * Binds each AddressBean into an item_address row showing the name, phone, full address and a
 * default tag. Clicks on the row and on its edit icon are both routed to the view holder.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.AddressBean
import com.pridelio.mall.shopPlugin.R

class AddressAdapter(context: Context) : BaseAdapter<AddressBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): RecyclerViewHolder<*>? {
        return AddressViewHolder(parent, R.layout.item_address)
    }

    inner class AddressViewHolder(parent: ViewGroup, layoutId: Int) : RecyclerViewHolder<AddressBean>(parent, layoutId) {
        override fun setData(data: AddressBean) {
            itemView.findViewById<TextView>(R.id.tvAddressName).text = data.acceptName
            itemView.findViewById<TextView>(R.id.tvAddressPhone).text = data.mobile
            // Province, city, area and street are joined with no separator into a single line.
            itemView.findViewById<TextView>(R.id.tvAddressContent).text = "${data.provinceName}${data.cityName}${data.areaName}${data.address}"
            // Only isDefault == 1 shows the tag; INVISIBLE keeps its space so the row layout does
            // not shift between default and non-default addresses.
            itemView.findViewById<TextView>(R.id.tvAddressDefault).visibility = if (data.isDefault == 1) View.VISIBLE else View.INVISIBLE
            itemView.findViewById<ImageView>(R.id.ivAddressEdit).setOnClickListener(this)
            itemView.setOnClickListener(this)
            // Both branches set visibility because holders are reused, so a row once bound as the
            // last item would otherwise keep its divider hidden.
            if (isLast()) {
                itemView.findViewById<View>(R.id.vAddressLine).visibility = View.GONE
            } else {
                itemView.findViewById<View>(R.id.vAddressLine).visibility = View.VISIBLE
            }
        }

    }
}
