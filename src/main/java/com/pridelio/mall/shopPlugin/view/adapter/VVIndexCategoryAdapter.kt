/*
 * Binds a list of SildeBean category entries to icon-and-title button rows, and each row's click
 * opens the goods list for that entry's categoryId through the ShopRouter obtained from
 * RouterClient.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.SildeBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.router.ShopRouter
import com.pridelio.router.RouterClient

class VVIndexCategoryAdapter(context: Context) : BaseAdapter<SildeBean>(context) {

    /**
     * Every position gets the same view holder and layout, whatever viewType or isItem is passed
     * in.
     */
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return VVIndexCategoryViewHolder(parent, R.layout.item_vvindex_category_button)
    }

    inner class VVIndexCategoryViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<SildeBean>(parent, layoutId) {
        override fun setData(data: SildeBean?) {
            // A null item leaves the row's views as they were and attaches no click listener.
            if (data != null) {
                ImageLoader.image()
                    .setImage(itemView.findViewById(R.id.iv_icon), data.icon)
                itemView.findViewById<TextView>(R.id.tv_text).text = data.title
                // The listener reads data.categoryId from this bind, so a recycled row opens the
                // category it was last bound to.
                itemView.setOnClickListener {
                    RouterClient.get(ShopRouter::class.java).startVVGoodsListActivity(context,data.categoryId)
                }
            }
        }

    }
}
