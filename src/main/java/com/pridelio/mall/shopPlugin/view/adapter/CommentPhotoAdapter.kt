/*
 * Shows comment photos from a list of image strings, followed by an add slot. The item at the last
 * position is never drawn as a photo: it shows the rlAdd button, or nothing once the adapter holds
 * more than six items. Every other item shows rlCommentPhoto with its image loaded from its
 * string. The delete text, the add button and the photo container all send their clicks to the
 * holder.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.shopPlugin.R

class CommentPhotoAdapter(context: Context):BaseAdapter<String>(context) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int, isItem: Boolean): RecyclerViewHolder<String> {
        return CommentPhotoViewHolder(parent,R.layout.item_comment_photo)
    }
    inner class CommentPhotoViewHolder(parent: ViewGroup, layoutid:Int):
            RecyclerViewHolder<String>(parent , layoutid){
        init {
            // All three views share one listener, the holder.
            itemView.findViewById<TextView>(R.id.tvCommentPhotoDelete).setOnClickListener(this)
            itemView.findViewById<RelativeLayout>(R.id.rlAdd).setOnClickListener(this)
            itemView.findViewById<RelativeLayout>(R.id.rlCommentPhoto).setOnClickListener(this)
        }

        override fun setData(data: String) {
            // Only the last position acts as the add slot, so its own data string is never
            // displayed.
            if (isLast){
                // Example: with seven items the first six show as photos and the last slot is
                // hidden entirely; with six or fewer items the add button shows.
                if (adapter.itemCount > 6){
                    itemView.findViewById<RelativeLayout>(R.id.rlAdd).visibility = View.GONE
                    itemView.findViewById<RelativeLayout>(R.id.rlCommentPhoto).visibility = View.GONE
                }else {
                    itemView.findViewById<RelativeLayout>(R.id.rlAdd).visibility = View.VISIBLE
                    itemView.findViewById<RelativeLayout>(R.id.rlCommentPhoto).visibility =
                        View.GONE
                }
            }else{
                itemView.findViewById<RelativeLayout>(R.id.rlAdd).visibility = View.GONE
                itemView.findViewById<RelativeLayout>(R.id.rlCommentPhoto).visibility=View.VISIBLE
                // An empty string skips loading, so the ImageView keeps whatever image this
                // recycled view last had.
                if (!TextUtils.isEmpty(data)){
                    ImageLoader.image().setImage(itemView.findViewById<ImageView>(R.id.ivCommentPhoto),data)
                }
            }
        }
    }
}
