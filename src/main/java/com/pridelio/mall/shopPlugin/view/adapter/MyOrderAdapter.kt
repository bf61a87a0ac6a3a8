/*
 * Binds a list of OrderModel rows into three row layouts, chosen per row from the model's type: a
 * single-product trade order, a trade order with a strip of several product images, and a
 * per-product goods order. Each holder looks up its action buttons and status view once in init
 * and registers itself as click listener on the row and on all three buttons. Each setData fills
 * title, image, count and a price whose fractional part is drawn smaller, then hides every action
 * button and re-shows some of them by status code. mOrderFrom and, for goods rows only, mType
 * decide which buttons appear and what they read; both are fixed at construction and read by every
 * holder.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridelio.base.BaseAdapter
import com.pridelio.image.ImageLoader
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.bean.OrderModel
import com.pridelio.utils.ConvertUtils
import com.pridelio.utils.DensityUtils
import com.pridelio.widget.RoundImageView

class MyOrderAdapter(
    context: Context,
    type: Int?,
    orderForm: Int?
) : BaseAdapter<OrderModel>(context) {

    /**
     * Read only by GoodsOrderViewHolder: when it equals 5, the row is drawn as completed and the
     * goods status code is ignored.
     */
    private var mType: Int? = type
    /**
     * Gates most action buttons: in the trade holders a gated button shows only when this is
     * exactly 0, so a null value hides them just like any other non-zero value.
     */
    private var mOrderFrom: Int? = orderForm

    /**
     * The row's own type code is returned as the view type, so onCreateViewHolder receives these
     * same codes and RecyclerView recycles holders only between rows of the same type.
     */
    override fun getItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateViewHolder(
        parent: ViewGroup?,
        viewType: Int,
        isItem: Boolean
    ): RecyclerViewHolder<OrderModel> {
        // ORDER_TYPE_MULTIPLE maps to the image-strip layout and ORDER_TYPE maps to the single
        // layout; any other code falls through to GoodsOrderViewHolder, which reads goodsOrderBean
        // instead of orderBean.
        return when (viewType) {
            OrderModel.ORDER_TYPE_MULTIPLE -> {
                OrderMultipleViewHolder(
                    parent,
                    R.layout.item_my_order_varied
                )
            }
            OrderModel.ORDER_TYPE -> {
                OrderViewHolder(
                    parent,
                    R.layout.item_my_order_single
                )
            }
            else -> {
                GoodsOrderViewHolder(
                    parent,
                    R.layout.item_my_order_single
                )
            }
        }
    }

    // 交易订单条目
    inner class OrderViewHolder(parent: ViewGroup?, layoutId: Int) :
        RecyclerViewHolder<OrderModel>(
            parent, layoutId
        ) {

        /**
         * Three action buttons whose visibility and text are rewritten on every bind; tvOperation2
         * is found and made clickable but is never shown by this holder.
         */
        val tvOperation1: TextView
        val tvOperation2: TextView
        val tvOperation3: TextView

        val tv_order_sate :TextView

        /**
         * The holder itself is passed as the listener for the whole row and each button, so clicks
         * go to the RecyclerViewHolder base and not to handlers defined here.
         */
        init {
            itemView.setOnClickListener(this)
            tvOperation1 = itemView.findViewById(R.id.tvOperation1)
            tvOperation1.setOnClickListener(this)
            tvOperation2 = itemView.findViewById(R.id.tvOperation2)
            tvOperation2.setOnClickListener(this)
            tvOperation3 = itemView.findViewById(R.id.tvOperation3)
            tvOperation3.setOnClickListener(this)
            tv_order_sate = itemView.findViewById(R.id.tv_order_sate)
        }

        /**
         * Text comes from orderBean, and the status label and buttons come from orderStatus;
         * data.orderState is not used in this holder.
         */
        @SuppressLint("SetTextI18n")
        override fun setData(data: OrderModel) {
            val orderBean = data.orderBean
            // The display price is the pay amount's string form; its first dot decides where the
            // smaller text begins.
            var goodsPrice = orderBean.orderPayAmount.toString()
            // getOrNull(0) passes null for an empty image list instead of throwing, so what the
            // image view then shows depends on ImageLoader.
            ImageLoader.image().apply {
                setImage(
                    itemView.findViewById<RoundImageView>(R.id.iv_order_comm_pictures),
                    orderBean.goodsImgurls.getOrNull(0)
                )
            }
            itemView.findViewById<TextView>(R.id.tv_order_title).text = orderBean?.goodsType
            itemView.findViewById<TextView>(R.id.tv_order_comm_info).text = orderBean?.goodsName
            itemView.findViewById<TextView>(R.id.tv_order_comm_type).text = OrderModel.getAttributeStr(orderBean)
            itemView.findViewById<TextView>(R.id.tv_order_comm_number).text = "共 ${orderBean.ordersNum}件"

            // The part before the first dot measures the integer digits; with no dot split[0] is
            // the whole string, so the span range below is empty and the price is drawn at one
            // size.
            val split = goodsPrice.split(".")
            val spannableString = SpannableString(goodsPrice)
            val styleSpan = StyleSpan(Typeface.NORMAL)
            val absoluteSizeSpan = AbsoluteSizeSpan(ConvertUtils.dp2px(11f))

            // Both spans cover from the dot to the end; for "128.50" the integer part is "128", so
            // ".50" (indices 3 to 6) is drawn at 11dp in normal style.
            spannableString.setSpan(styleSpan, split[0].length, goodsPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(absoluteSizeSpan, split[0].length, goodsPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tv_order_price).text = spannableString
            // All three action buttons are hidden and the status cleared first because holders are
            // recycled; a status not listed below then shows no buttons and no status instead of
            // keeping the last row's.
            tv_order_sate.text = ""
            tvOperation1.visibility = View.GONE
            tvOperation2.visibility = View.GONE
            tvOperation3.visibility = View.GONE
            // A null orderBean or a code not listed leaves the cleared status and all hidden
            // buttons in place.
            when (orderBean?.orderStatus) {
                1 -> {
                    tv_order_sate.text = "待支付"

                    // In every branch a gated button shows only when mOrderFrom is exactly 0:
                    // awaiting payment offers "go pay" on button 1 and "cancel order" on button 3.
                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "去付款"
                    tvOperation3.text = "取消订单"
                }
                // Codes 2, 3 and 4 are drawn the same here, paid with a refund request on button
                // 3; the multi-product holder gives each of them a separate label.
                2 -> {
                    tv_order_sate.text = "支付成功"

                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation3.text = "我要退款"
                }
                3 -> {
                    tv_order_sate.text = "支付成功"

                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation3.text = "我要退款"
                }
                4 -> {
                    tv_order_sate.text = "支付成功"

                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation3.text = "我要退款"
                }
                // Completed orders (5 or 6) show "delete order" whatever mOrderFrom is, unlike
                // every other status in this holder.
                5, 6 -> {
                    tv_order_sate.text = "已完成"


                    tvOperation1.visibility = View.VISIBLE
                    tvOperation1.text = "删除订单"
                }
                // Refunding and rejected (13) rows show "contact support" and "cancel refund",
                // while approved, refunded and refund-canceled rows show only "contact support".
                11 -> {
                    tv_order_sate.text = "退款中"


                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                    tvOperation3.text = "取消退款"
                }
                12 -> {
                    tv_order_sate.text = "审批通过"


                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                }
                13 -> {
                    tv_order_sate.text = "审批驳回"


                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                    tvOperation3.text = "取消退款"
                }
                14 ->{
                    tv_order_sate.text = "退款完成"


                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                }
                15 -> {
                    tv_order_sate.text = "退款取消"


                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                }
                // Canceled orders also show "delete order" without the mOrderFrom check.
                20 -> {
                    tv_order_sate.text = "已取消"


                    tvOperation1.visibility = View.VISIBLE
                    tvOperation1.text = "删除订单"
                }
            }
        }
    }

    // 交易订单条目 多个
    inner class OrderMultipleViewHolder(parent: ViewGroup?, layoutId: Int) :
        RecyclerViewHolder<OrderModel>(
            parent, layoutId
        ) {
        /**
         * One image adapter per holder, created in init and fed a new URL list on every bind, so a
         * recycled holder reuses the same nested adapter.
         */
        var imgAdapter: MyOrderImageAdapter? = null

        // 操作1 操作2 操作3
        val tvOperation1: TextView
        val tvOperation2: TextView
        val tvOperation3: TextView

        val tv_order_sate :TextView

        /**
         * Besides the click wiring, init sets up the nested horizontal image list once, so binding
         * only has to swap its data.
         */
        init {
            itemView.setOnClickListener(this)
            tvOperation1 = itemView.findViewById(R.id.tvOperation1)
            tvOperation1.setOnClickListener(this)
            tvOperation2 = itemView.findViewById(R.id.tvOperation2)
            tvOperation2.setOnClickListener(this)
            tvOperation3 = itemView.findViewById(R.id.tvOperation3)
            tvOperation3.setOnClickListener(this)

            tv_order_sate = itemView.findViewById(R.id.tv_varied_order_sate)

            // context!! throws if no context is present when the holder is built.
            imgAdapter = MyOrderImageAdapter(context!!);
            itemView.findViewById<RecyclerView>(R.id.rv_comm_img).layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            itemView.findViewById<RecyclerView>(R.id.rv_comm_img).adapter = imgAdapter
        }

        /**
         * Unlike the single-product holder, this one shows a different label for each of codes 2,
         * 3 and 4, and gates every button on mOrderFrom.
         */
        @SuppressLint("SetTextI18n")
        override fun setData(data: OrderModel) {
            val orderBean = data.orderBean
            var goodsPrice = orderBean.orderPayAmount.toString()

            itemView.findViewById<TextView>(R.id.tv_varied_order_title).text = orderBean.goodsType
            // data.orderState goes into the same view as tv_order_sate, so it stays visible only
            // when orderStatus matches none of the branches below.
            itemView.findViewById<TextView>(R.id.tv_varied_order_sate).text = data.orderState

            val split = goodsPrice.split(".")
            val spannableString = SpannableString(goodsPrice)
            val styleSpan = StyleSpan(Typeface.NORMAL)
            // The fractional part is drawn at 10dp here, against 11dp in the other two holders.
            val absoluteSizeSpan = AbsoluteSizeSpan(ConvertUtils.dp2px(10f))
            spannableString.setSpan(styleSpan, split[0].length, goodsPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(absoluteSizeSpan, split[0].length, goodsPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            itemView.findViewById<TextView>(R.id.tv_varied_price_number).text = spannableString
            itemView.findViewById<TextView>(R.id.tv_varied_order_comm_number).text = "共 ${orderBean.ordersNum}件"


            // The image list is replaced on every bind; the null check only guards the nested
            // adapter, not goodsImgurls.
            if (imgAdapter != null)
                imgAdapter?.setData(orderBean.goodsImgurls)

            // Hiding all three buttons first stops a recycled holder from keeping the previous
            // row's buttons when the new status shows fewer of them.
            tvOperation1.visibility = View.GONE
            tvOperation2.visibility = View.GONE
            tvOperation3.visibility = View.GONE

            // Same code table as OrderViewHolder, except that 2, 3 and 4 read awaiting shipment,
            // awaiting receipt and received.
            when (orderBean?.orderStatus) {
                1 -> {
                    tv_order_sate.text = "待支付"

                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    tvOperation1.text = "去付款"
                    tvOperation3.text = "取消订单"
                }
                2 -> {
                    tv_order_sate.text = "待发货"

                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    tvOperation3.text = "我要退款"
                }
                3 -> {
                    tv_order_sate.text = "待收货"

                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    tvOperation3.text = "我要退款"
                }
                4 -> {
                    tv_order_sate.text = "已收货"

                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }

                    tvOperation3.text = "我要退款"
                }
                // Here "delete order" for completed rows shows only when mOrderFrom is 0.
                5, 6 -> {
                    tv_order_sate.text = "已完成"

                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "删除订单"
                }
                11 -> {
                    tv_order_sate.text = "退款中"

                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                    tvOperation3.text = "取消退款"
                }
                12 -> {
                    tv_order_sate.text = "审批通过"

                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                }
                13 -> {
                    tv_order_sate.text = "审批驳回"

                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation3.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                    tvOperation3.text = "取消退款"
                }
                14 -> {
                    tv_order_sate.text = "退款完成"

                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                }
                15 -> {
                    tv_order_sate.text = "退款取消"

                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "联系客服"
                }
                // Canceled rows likewise show "delete order" only when mOrderFrom is 0.
                20 -> {
                    tv_order_sate.text = "已取消"

                    tvOperation1.visibility =
                        if (mOrderFrom != null && mOrderFrom == 0) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    tvOperation1.text = "删除订单"
                }
            }
        }
    }

    // 交易订单条目
    inner class GoodsOrderViewHolder(parent: ViewGroup?, layoutId: Int) :
        RecyclerViewHolder<OrderModel>(
            parent, layoutId
        ) {
        // 操作1 操作2 操作3
        val tvOperation1: TextView
        val tvOperation2: TextView
        val tvOperation3: TextView

        val tv_order_sate :TextView

        /**
         * Same wiring as the other holders; the status view uses the single layout's id, because
         * this holder inflates item_my_order_single too.
         */
        init {
            itemView.setOnClickListener(this)
            tvOperation1 = itemView.findViewById(R.id.tvOperation1)
            tvOperation1.setOnClickListener(this)
            tvOperation2 = itemView.findViewById(R.id.tvOperation2)
            tvOperation2.setOnClickListener(this)
            tvOperation3 = itemView.findViewById(R.id.tvOperation3)
            tvOperation3.setOnClickListener(this)

            tv_order_sate = itemView.findViewById(R.id.tv_order_sate)
        }

        /**
         * Every value comes from goodsOrderBean, and the status label is chosen by mType and
         * orderGoodsStatus instead of orderStatus.
         */
        @SuppressLint("SetTextI18n")
        override fun setData(data: OrderModel) {
            val goodsOrderBean = data.goodsOrderBean
            // goodsOrderBean!! throws if this row carries no goods order; the real price is used
            // as a string, the text that is both shown and split.
            var goodsPrice = goodsOrderBean!!.orderGoodsRealPrice

            // The 8dp corner radius is set on every bind, since the same image view is also used
            // by OrderViewHolder's layout.
            val radius =DensityUtils.dip2px(context, 8f);
            itemView.findViewById<RoundImageView>(R.id.iv_order_comm_pictures).setRadius(radius, radius, radius, radius)
            ImageLoader.image().apply {
                setImage(
                    itemView.findViewById<RoundImageView>(R.id.iv_order_comm_pictures),
                    goodsOrderBean.goodsImgurl
                )
            }
            itemView.findViewById<TextView>(R.id.tv_order_title).text = goodsOrderBean.goodsType
            // data.orderState is the fallback label; it stays only if neither the mType branch nor
            // a listed goods status replaces it.
            tv_order_sate.text = data.orderState
            itemView.findViewById<TextView>(R.id.tv_order_comm_info).text = goodsOrderBean.goodsName
            itemView.findViewById<TextView>(R.id.tv_order_comm_type).text = OrderModel.getAttributeStr(goodsOrderBean)
            itemView.findViewById<TextView>(R.id.tv_order_comm_number).text = "共 ${goodsOrderBean.goodsNum}件"

            // The split and the SpannableString read the same string, so for "9.90" the span
            // starts at 1 and ".90" is drawn at 11dp.
            val split = goodsOrderBean.orderGoodsRealPrice.split(".")
            val spannableString = SpannableString(goodsPrice)
            val styleSpan = StyleSpan(Typeface.NORMAL)
            val absoluteSizeSpan = AbsoluteSizeSpan(ConvertUtils.dp2px(11f))

            spannableString.setSpan(styleSpan, split[0].length, goodsPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableString.setSpan(absoluteSizeSpan, split[0].length, goodsPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            itemView.findViewById<TextView>(R.id.tv_order_price).text = spannableString
            tvOperation1.visibility = View.GONE
            tvOperation2.visibility = View.GONE
            tvOperation3.visibility = View.GONE
            // With mType 5 the row is labelled completed whatever orderGoodsStatus is, and only
            // the review button can appear.
            if (mType != null && mType == 5){
                tv_order_sate.text = "已完成"

                // The button shows unless the item has already been reviewed or mOrderFrom is 1.
                var commentVisibility = View.VISIBLE
                if (goodsOrderBean.isComment == 1 || (mOrderFrom != null &&  mOrderFrom == 1)){
                    commentVisibility = View.GONE
                }
                tvOperation1.visibility =  commentVisibility
                // The text is set only when isComment is 0; for any other value the button keeps
                // whatever text it had before, and the visibility rule above still decides whether
                // it shows.
                if (goodsOrderBean.isComment == 0) {
                    tvOperation1.text = "去评价"
                }
            }else{
                // An unlisted goods status keeps all buttons hidden and leaves data.orderState as
                // the label.
                when (goodsOrderBean.orderGoodsStatus) {
                    // Awaiting shipment always shows button 1; it reads "remind to ship" only when
                    // mOrderFrom is 0 and "ship" otherwise, null included.
                    2 -> {
                        tv_order_sate.text = "待发货"

                        tvOperation1.visibility = View.VISIBLE
                        if(mOrderFrom == null ||  mOrderFrom != 0){
                            tvOperation1.text = "我要发货"
                        }else{
                            tvOperation1.text = "提醒发货"
                        }

                    }
                    // Awaiting receipt shows both buttons: button 1 reads "confirm receipt" when
                    // mOrderFrom is 0 and "edit shipment" otherwise, and button 3 always reads
                    // "view logistics".
                    3 -> {
                        tv_order_sate.text = "待收货"

                        tvOperation1.visibility = View.VISIBLE
                        tvOperation3.visibility = View.VISIBLE
                        tvOperation1.text = if(mOrderFrom != null &&  mOrderFrom == 0){
                            "确认收货"
                        }else {
                            "修改发货"
                        }

                        tvOperation3.text = "查看物流"
                    }
                    // Codes 4, 5 and 6 all read awaiting review; the button is hidden once
                    // isComment is 1 or when mOrderFrom is 1, so a null or 0 mOrderFrom still
                    // shows it.
                    4, 5, 6 -> {
                        tv_order_sate.text = "待评价"

                        var commentVisibility = View.VISIBLE
                        if (goodsOrderBean.isComment == 1 || (mOrderFrom != null &&  mOrderFrom == 1)){
                            commentVisibility = View.GONE
                        }
                        tvOperation1.visibility =  commentVisibility
                        tvOperation1.text = "去评价"

                    }
                }
            }

        }
    }

}
