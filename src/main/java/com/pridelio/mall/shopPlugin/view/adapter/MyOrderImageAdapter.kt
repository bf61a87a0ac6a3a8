/*
 * Shows a list of image URLs as rounded thumbnails. Each row's holder sets the corner radius on
 * its RoundImageView and hands the URL to ImageLoader.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.shopPlugin.R
import com.pridelio.utils.DensityUtils
import com.pridelio.widget.RoundImageView

class MyOrderImageAdapter(context: Context) : BaseAdapter<String>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return MyOrderImageViewHolder(parent,R.layout.item_my_order_varied_img)
    }

    inner class MyOrderImageViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<String>(parent, layoutId) {
        override fun setData(data: String?) {
            if(data!=null){
                // The 8dp radius is converted to pixels for the current density and applied to all
                // four corners. A null URL skips both the radius and the image load.
                val dpRound = DensityUtils.dip2px(context,8f).toFloat()
                itemView.findViewById<RoundImageView>(R.id.iv_varied_order).setRadius(dpRound,dpRound,dpRound,dpRound)
                ImageLoader.image().setImage(itemView.findViewById<RoundImageView>(R.id.iv_varied_order),data)
            }
        }
    }
}
