/*
 * Binds product comments to rows showing a round avatar, user name, time and text, with a divider
 * under every row except the last.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CommentListBean
import com.pridelio.mall.shopPlugin.R

class GoodsCommentAdapter(context: Context) : BaseAdapter<CommentListBean>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return CommentHolder(parent, R.layout.item_comment_list)
    }

    inner class CommentHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<CommentListBean>(parent, layoutId) {
        override fun setData(data: CommentListBean?) {
            // A null item leaves the row's views as they were from any earlier binding.
            data?.let {
                // The avatar loads only when the URL is non-empty. Otherwise loading nothing clears
                // the image view, so a recycled row drops the previous user's avatar.
                if (!TextUtils.isEmpty(it.userImgurl)){
                    ImageLoader.image().setCircleImage(itemView.findViewById<ImageView>(R.id.iv_header),it.userImgurl)
                } else {
                    ImageLoader.image().setCircleImage(itemView.findViewById<ImageView>(R.id.iv_header), null)
                }
                // Name, time and content are copied as given, with no formatting.
                itemView.findViewById<TextView>(R.id.tv_name).text = it.userName
                itemView.findViewById<TextView>(R.id.tv_time).text = it.commentTime
                itemView.findViewById<TextView>(R.id.tv_comment_content).text = it.contents
                // Visibility is set in both branches because rows are recycled; a row bound as
                // last and later reused at another position gets its divider back.
                if (adapterPosition == itemCount-1){
                    itemView.findViewById<View>(R.id.divider).visibility = View.GONE
                }else{
                    itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
                }
            }
        }
    }
}
