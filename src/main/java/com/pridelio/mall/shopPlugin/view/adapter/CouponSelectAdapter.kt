/*
 * Binds coupon rows for a selection list in which every row shares one style chosen at
 * construction. getItemViewType returns that style for each position, and onCreateViewHolder turns
 * it into either a clickable holder that shows a check mark or a disabled holder that only shows
 * text. Both holders read the same coupon fields into differently named views, and neither holder
 * keeps state of its own.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.CouponBean
import com.pridelio.mall.shopPlugin.R

/**
 * 优惠券选择适配器
 * @property mType 条目样式：TYPE_ENABLE 可用，TYPE_DISABLE 不可用
 */
class CouponSelectAdapter(context: Context,type:Int) : BaseAdapter<CouponBean>(context) {
    companion object {
        const val TYPE_ENABLE = 0
        const val TYPE_DISABLE = 1
    }
    /**
     * Fixed for the adapter's lifetime, so the whole list is either enabled or disabled and never
     * mixed.
     */
    private var mType = type
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        var holder:RecyclerViewHolder<*>
        // Only TYPE_ENABLE maps to the enabled layout; TYPE_DISABLE and any unknown value fall
        // through to the disabled holder.
        when(viewType){
            TYPE_ENABLE -> holder = CouponHolder(parent, R.layout.item_coupom_enable)
            else -> holder = CouponDisableHolder(parent, R.layout.item_coupom_disable)
        }
        return holder
    }

    override fun getItemViewType(position: Int): Int {
        return mType
    }

    inner class CouponHolder(parent: ViewGroup?, layoutId: Int) :RecyclerViewHolder<CouponBean>(parent,layoutId) {
        init {
            // The holder itself is the click listener, so only enabled rows react to taps;
            // disabled rows register nothing.
            itemView.setOnClickListener(this)
        }
        override fun setData(data: CouponBean?) {
            // A null item leaves the row's views as they were from any earlier binding.
            data?.let {
                itemView.findViewById<TextView>(R.id.tv_limit_num).text = it.discountAmount.toString()
                itemView.findViewById<TextView>(R.id.tv_limit_useage_range).text = "满${it.limitAmount}元可用"
                itemView.findViewById<TextView>(R.id.tv_coupon_describe).text = it.title
                itemView.findViewById<TextView>(R.id.tv_coupon_term_of_vaildity).text = "${it.startTime}至${it.endTime}"
                // Both branches set an icon so a recycled row never keeps the previous coupon's
                // check state.
                if (it.isCheck){
                    itemView.findViewById<ImageView>(R.id.iv_selected).setImageResource(R.mipmap.icon_checked)
                }else{
                    itemView.findViewById<ImageView>(R.id.iv_selected).setImageResource(R.mipmap.icon_uncheck)
                }
            }
        }
    }

    inner class CouponDisableHolder(parent: ViewGroup?, layoutId: Int) :RecyclerViewHolder<CouponBean>(parent,layoutId) {
        override fun setData(data: CouponBean?) {
            data?.let {
                itemView.findViewById<TextView>(R.id.tv_limit_num_disable).text = it.discountAmount.toString()
                itemView.findViewById<TextView>(R.id.tv_limit_useage_range_disable).text = "满${it.limitAmount}元可用"
                itemView.findViewById<TextView>(R.id.tv_coupon_describe_disable).text = it.title
                itemView.findViewById<TextView>(R.id.tv_coupon_term_of_vaildity_disable).text = "${it.startTime}至${it.endTime}"
            }
        }
    }
}
