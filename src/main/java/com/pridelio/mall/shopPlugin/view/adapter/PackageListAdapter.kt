/*
 * Lists shopping packages in item_shopping_package rows, with the row background picked by
 * position so the first, middle and last rows get different shapes. Each row shows the bag image
 * or a default image, the bag name and a count of the goods it holds. Every row has a delete panel
 * (ll_delete) that is hidden on each bind, shown by a long press and hidden again by tapping it.
 * Row taps and iv_delete taps are passed to the holder as the listener.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.ShoppingPackage
import com.pridelio.mall.shopPlugin.R

class PackageListAdapter(context: Context) : BaseAdapter<ShoppingPackage>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return PackageHolder(parent, R.layout.item_shopping_package)
    }

    inner class PackageHolder(parent: ViewGroup?, layoutId: Int) : BaseAdapter<ShoppingPackage>.RecyclerViewHolder<ShoppingPackage>(parent, layoutId) {

        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_delete).setOnClickListener(this)
        }

        override fun setData(data: ShoppingPackage?) {

            val resId: Int
            // With 3 items, position 0 gets style1, position 1 style2 and position 2 style3; with
            // a single item, position 0 matches the first branch, so it gets style1.
            when (adapterPosition) {
                0 -> {
                    resId = R.drawable.shape_cat_list_style1
                }
                itemCount - 1 -> {
                    resId = R.drawable.shape_cat_list_style3
                }
                else -> {
                    resId = R.drawable.shape_cat_list_style2
                }
            }
            itemView.findViewById<RelativeLayout>(R.id.rl_package).setBackgroundResource(resId)

            data?.let {

                // TextUtils.isEmpty is true for both null and "", so either case falls back to the
                // bundled default image.
                if (TextUtils.isEmpty(data.bagImgUrl)) {
                    itemView.findViewById<ImageView>(R.id.iv_shopping_pacage).setImageResource(R.mipmap.icon_bag_default)
                } else {
                    ImageLoader.image().setImage(itemView.findViewById<ImageView>(R.id.iv_shopping_pacage), data.bagImgUrl)
                }

                itemView.findViewById<TextView>(R.id.tv_name).text = data.bagName
                // modelNum is placed between a fixed prefix and suffix in the text.
                itemView.findViewById<TextView>(R.id.tv_desc).text = "内含" + data.modelNum + "个商品"
            }

            // The listener is set again on every bind and replaces the one from the row's previous
            // item.
            itemView.findViewById<LinearLayout>(R.id.ll_delete).setOnClickListener {

                itemView.findViewById<LinearLayout>(R.id.ll_delete).visibility = View.GONE

            }

            // Resetting to GONE here keeps a recycled row from showing a delete panel opened on
            // another item.
            itemView.findViewById<LinearLayout>(R.id.ll_delete).visibility = View.GONE

            itemView.setOnLongClickListener {

                // If the panel is already visible, a long press leaves it as it is.
                if (itemView.findViewById<LinearLayout>(R.id.ll_delete).visibility != View.VISIBLE) {
                    itemView.findViewById<LinearLayout>(R.id.ll_delete).visibility = View.VISIBLE
                }
                // Returning true consumes the long press, so the row's click listener does not
                // also fire.
                true
            }

        }

    }

}
