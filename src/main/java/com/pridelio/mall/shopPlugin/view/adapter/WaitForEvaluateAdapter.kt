/*
 * Binds GoodsOrderBean orders to rows of a waiting-for-evaluation list that all use one layout.
 * Each bind writes the goods type, a fixed status label, the image, name, attribute text from
 * OrderModel.getAttributeStr, quantity and price. The row itself and its evaluate and re-buy
 * buttons register the holder as their click listener once, at creation.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.GoodsOrderBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.bean.OrderModel

class WaitForEvaluateAdapter(context: Context) : BaseAdapter<GoodsOrderBean>(context) {

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<GoodsOrderBean> {
        return WaitForEvaluateViewHolder(parent, R.layout.item_wait_for_evaluate)
    }

    inner class WaitForEvaluateViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<GoodsOrderBean>(parent, layoutId) {

        /**
         * The data parameter is non-null, so every bound item must be a real order.
         */
        override fun setData(data: GoodsOrderBean) {
            itemView.findViewById<TextView>(R.id.tv_evaluate_title).text = data.goodsType
            // The status text is a fixed string and does not depend on any field of the order.
            itemView.findViewById<TextView>(R.id.tv_evaluate_sate).text = "已完成"
            ImageLoader.image()
                    .setImage(itemView.findViewById(R.id.iv_evaluate_comm_pictures), data.goodsImgurl)
            itemView.findViewById<TextView>(R.id.tv_evaluate_comm_info).text = data.goodsName
            itemView.findViewById<TextView>(R.id.tv_comm_type).text = OrderModel.getAttributeStr(data)
            // The quantity is wrapped in a fixed phrase, so for goodsNum 3 the label reads "共 3件".
            itemView.findViewById<TextView>(R.id.tv_comm_number).text = "共 ${data.goodsNum}件"
            itemView.findViewById<TextView>(R.id.tv_evaluate_price).text = data.goodsPrice.toString()

        }

        /**
         * Listeners are attached once when the holder is created, not on every bind.
         */
        init {
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_to_evaluate).setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.tv_re_buy).setOnClickListener(this)
        }
    }
}
