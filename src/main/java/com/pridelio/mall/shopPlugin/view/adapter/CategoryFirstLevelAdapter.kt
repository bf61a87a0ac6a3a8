/*
 * Shows first-level menu rows with their menu names and highlights the row whose adapter position
 * equals selectPosition. The adapter builds one holder type from item_category_level1. Each holder
 * makes its whole row its own click target, and setData restyles the row on every bind, so the
 * highlight follows selectPosition whenever rows are rebound.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.FirstMenu
import com.pridelio.mall.shopPlugin.R

class CategoryFirstLevelAdapter(context: Context) : BaseAdapter<FirstMenu>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return CategoryFirstHolder(parent, R.layout.item_category_level1)
    }

    inner class CategoryFirstHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<FirstMenu>(parent, layoutId) {

        init {
            // The holder itself is the listener, so a tap anywhere on the row goes to the holder's
            // onClick.
            itemView.setOnClickListener(this)
        }

        override fun setData(data: FirstMenu?) {
            // With null data the name keeps the text this recycled view last showed, but the
            // selection styling below still runs.
            data?.let {
                itemView.findViewById<TextView>(R.id.tv_name).text = it.menuName
            }
            // Both branches set the same five properties because views are recycled; a property
            // set in only one branch would carry over to whichever row reuses the view next.
            if (selectPosition == adapterPosition) {
                itemView.findViewById<RelativeLayout>(R.id.rl_root).setBackgroundColor(context.resources.getColor(R.color.white))
                itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_name).paint.isFakeBoldText = true
                itemView.findViewById<TextView>(R.id.tv_name).textSize = 14f
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(context.resources.getColor(R.color.app_textcolor))
            } else {
                itemView.findViewById<RelativeLayout>(R.id.rl_root).setBackgroundColor(context.resources.getColor(R.color.background2))
                itemView.findViewById<View>(R.id.divider).visibility = View.INVISIBLE
                itemView.findViewById<TextView>(R.id.tv_name).textSize = 13f
                itemView.findViewById<TextView>(R.id.tv_name).paint.isFakeBoldText = false
                itemView.findViewById<TextView>(R.id.tv_name).setTextColor(context.resources.getColor(R.color.app_textcolor2))
            }
        }
    }
}
