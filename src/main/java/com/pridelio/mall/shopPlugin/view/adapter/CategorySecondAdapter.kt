/*
 * Shows second-level menu labels and marks the one at selectPosition with a bold, darker label and
 * a visible divider. Each holder listens for clicks on its whole row, and every bind re-applies
 * either the selected or the unselected look.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.SecondMenu
import com.pridelio.mall.shopPlugin.R

class CategorySecondAdapter(context: Context) : BaseAdapter<SecondMenu>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return CategorySecondHolder(parent,R.layout.item_category_level2)
    }

    inner class CategorySecondHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<SecondMenu>(parent, layoutId) {
        init {
            itemView.setOnClickListener(this)
        }

        override fun setData(data: SecondMenu?) {
            // The styling sits inside the null check, so a null item leaves both the label text
            // and its selection look from the view's previous bind.
            data?.let {
                itemView.findViewById<TextView>(R.id.tv_label).text = it.menuName
                if (selectPosition==adapterPosition){
                    itemView.findViewById<TextView>(R.id.tv_label).paint.isFakeBoldText = true
                    itemView.findViewById<TextView>(R.id.tv_label).setTextColor(context.resources.getColor(R.color.app_textcolor))
                    itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                }else{
                    itemView.findViewById<TextView>(R.id.tv_label).paint.isFakeBoldText = false
                    itemView.findViewById<TextView>(R.id.tv_label).setTextColor(context.resources.getColor(R.color.app_textcolor2))
                    // INVISIBLE rather than GONE keeps the divider's space in the layout while the
                    // row is unselected.
                    itemView.findViewById<View>(R.id.divider).visibility = View.INVISIBLE
                }
            }
        }

    }
}
