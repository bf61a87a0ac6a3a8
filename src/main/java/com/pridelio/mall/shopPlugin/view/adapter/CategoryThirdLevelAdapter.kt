/*
 * Lists third-level entries, built from the same SecondMenu items as the second level. Each row
 * shows a shortened name and shows the iv_selected image when its position equals selectPosition.
 * Each holder listens for clicks on its whole row, and every bind recomputes the name and the
 * selection look.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.SecondMenu
import com.pridelio.mall.shopPlugin.R

class CategoryThirdLevelAdapter(context: Context) : BaseAdapter<SecondMenu>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return ThirdLevelHolder(parent, R.layout.item_cateogry_level3_list)
    }


    inner class ThirdLevelHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<SecondMenu>(parent, layoutId) {
        init {
            itemView.setOnClickListener(this)
        }

        override fun setData(data: SecondMenu?) {
            data?.let {
                // Names over eight characters are cut to their first eight plus "...": a
                // ten-character name shows 8 characters and the ellipsis, while one of exactly
                // eight shows in full.
                itemView.findViewById<TextView>(R.id.tv_name).text = if (it.menuName.length > 8) it.menuName.substring(0, 8) + "..." else it.menuName
                if (selectPosition == adapterPosition) {
                    itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_name).paint.isFakeBoldText = true
                } else {
                    // INVISIBLE keeps the image's space, so the name does not shift between
                    // selected and unselected rows.
                    itemView.findViewById<ImageView>(R.id.iv_selected).visibility = View.INVISIBLE
                    itemView.findViewById<TextView>(R.id.tv_name).paint.isFakeBoldText = false
                }
            }
        }

    }
}
