/*
 * Shows CateMenuBean entries as rows of item_select_menu, each with its menuName and a bottom
 * divider. Each holder registers itself as the row's click listener in init. setData hides the
 * divider on the row where isLast is true, so that entry has no line under it.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.CateMenuBean
import com.pridelio.mall.shopPlugin.R
import kotlinx.android.synthetic.main.item_select_menu.view.*

class SelectMenuAdapter(context: Context) : BaseAdapter<CateMenuBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return SelectMenuViewHolder(parent, R.layout.item_select_menu)
    }

    inner class SelectMenuViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<CateMenuBean>(parent, layoutId) {
        init {
            itemView.setOnClickListener(this)
        }

        override fun setData(data: CateMenuBean?) {
            data?.let {
                itemView.tv_select_type.text = it.menuName
                itemView.bottom_line.visibility =if(isLast) View.GONE else View.VISIBLE
            }


        }
    }
}
