/*
 * Renders each outer item, itself a list of delivery records, as a row holding a nested vertical
 * list whose first entry is marked checked only in the first row.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.DeliveryInfo
import com.pridelio.mall.shopPlugin.R

class DeliveryAdapter(context: Context) : BaseAdapter<List<DeliveryInfo>>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return DeliveryHolder(parent, R.layout.item_delivery)
    }

    inner class DeliveryHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<List<DeliveryInfo>>(parent, layoutId) {
        override fun setData(data: List<DeliveryInfo>?) {
            // Every bind builds a new layout manager and inner adapter, passing this row's
            // adapterPosition so the inner list can tell whether it belongs to the first row.
            itemView.findViewById<RecyclerView>(R.id.recyclerView).layoutManager = LinearLayoutManager(context)
            var adapter = DeliveryListAdapter(context,adapterPosition)
            adapter.setData(data)
            itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        }

    }
}
