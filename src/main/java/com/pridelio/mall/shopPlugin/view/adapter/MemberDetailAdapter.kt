/*
 * Shows a member's details as a list with a header row followed by pay-history rows, each wrapped
 * in a MemberDetailBean whose type field picks the row kind. getItemViewType returns that type,
 * and onCreateViewHolder maps 0 to the header holder and every other value to the pay-history
 * holder. Each holder first checks that the wrapped payload has the class it expects and leaves
 * the row untouched otherwise. The header holder also passes itself as the click listener for the
 * row and three of its views.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.MemberDetail
import com.pridelio.mall.http.bean.response.MemberPayHistory
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.bean.MemberDetailBean

class MemberDetailAdapter (context: Context): BaseAdapter<MemberDetailBean<*>>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        // Types 0 and 1 are the ones handled by name; any other value falls back to the
        // pay-history layout.
        return when (viewType){
            0 -> HeaderHolder(parent,R.layout.item_member_detail)
            1 -> PayHistoryHolder(parent,R.layout.item_member_pay_history)
            else ->
                PayHistoryHolder(parent,R.layout.item_member_pay_history)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // The cast makes Kotlin treat item as a MemberDetailBean, which lets the next line read
        // its type.
        item as MemberDetailBean<*>
        return item.type
    }

    inner class HeaderHolder(parent: ViewGroup?, layoutId: Int):RecyclerViewHolder<MemberDetailBean<*>>(parent, layoutId){
        init {
            // One listener, the holder itself, is shared by the whole row and the name, edit and
            // question views.
            itemView.setOnClickListener(this)
            itemView.findViewById<TextView>(R.id.et_name).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_edit).setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_question).setOnClickListener(this)
        }
        override fun setData(data: MemberDetailBean<*>?) {
            // When the data is null or the payload is not a MemberDetail, nothing is set, so a
            // recycled row keeps whatever it showed last.
            if (data == null || data.data !is MemberDetail){

            }else{
                val memberDetail = data.data as MemberDetail
                itemView.findViewById<TextView>(R.id.et_name).text = memberDetail.remark
                // Phone and nick name fall back to an empty string, while the remark and date
                // fields are assigned as received.
                itemView.findViewById<TextView>(R.id.tv_mobile).text = memberDetail.phone?:""
                itemView.findViewById<TextView>(R.id.tv_nick_name).text = memberDetail.nickName?:""

                val vipLevel = memberDetail.vipLevel
                itemView.findViewById<TextView>(R.id.tv_level).text = vipLevel
                // The level text is compared with one fixed string. On a match the upgrade rows
                // and their dividers are hidden and the level badge uses the blue style. Any other
                // text shows them with the red style. Both branches set every one of these views,
                // so a recycled row never keeps the other state.
                if (vipLevel == "普通会员") {
                    itemView.findViewById<LinearLayout>(R.id.ll_upgrade).visibility = View.GONE
                    itemView.findViewById<View>(R.id.divider_upgrade).visibility = View.GONE
                    itemView.findViewById<LinearLayout>(R.id.ll_upgrade_time).visibility = View.GONE
                    itemView.findViewById<View>(R.id.divider_register).visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_level).setBackgroundResource(R.drawable.shape_member_normal)
                    itemView.findViewById<TextView>(R.id.tv_level).setTextColor(context.resources.getColor(R.color.blue1))
                }else{
                    itemView.findViewById<LinearLayout>(R.id.ll_upgrade).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.divider_upgrade).visibility = View.VISIBLE
                    itemView.findViewById<LinearLayout>(R.id.ll_upgrade_time).visibility = View.VISIBLE
                    itemView.findViewById<View>(R.id.divider_register).visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_level).setBackgroundResource(R.drawable.shape_member_mifen)
                    itemView.findViewById<TextView>(R.id.tv_level).setTextColor(context.resources.getColor(R.color.red2))
                }
                itemView.findViewById<TextView>(R.id.tv_upgrade_type).text = memberDetail.upLevelType
                itemView.findViewById<TextView>(R.id.tv_register_time).text = memberDetail.registerDate
                itemView.findViewById<TextView>(R.id.tv_upgrade_time).text = memberDetail.upLevelDate

                // The remaining-days block shows only when unlockDateNum is above zero. With zero
                // or a negative value it is hidden, but the texts below are still filled in.
                itemView.findViewById<LinearLayout>(R.id.ll_leave_days)!!.visibility = if (memberDetail.unlockDateNum > 0) View.VISIBLE else View.GONE
                // A value of 1 swaps in a "today only" hint and hides the number and day label;
                // other values show the number, e.g. 5 shows "5", after the regular hint.
                if (memberDetail.unlockDateNum == 1){
                    itemView.findViewById<TextView>(R.id.tv_leave_hint)!!.text = "距离绑定推荐关系解除仅剩余今天"
                    itemView.findViewById<TextView>(R.id.tv_levae_days)!!.visibility = View.GONE
                    itemView.findViewById<TextView>(R.id.tv_day)!!.visibility = View.GONE
                }else{
                    itemView.findViewById<TextView>(R.id.tv_leave_hint)!!.text = "距离绑定推荐关系解除还剩"
                    itemView.findViewById<TextView>(R.id.tv_levae_days)!!.text = memberDetail.unlockDateNum.toString()
                    // The number and the day label are made visible again because the value-1
                    // branch hides them and holders are reused.
                    itemView.findViewById<TextView>(R.id.tv_levae_days)!!.visibility = View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_day)!!.visibility = View.VISIBLE
                }
            }
        }
    }
    inner class PayHistoryHolder(parent: ViewGroup?, layoutId: Int):RecyclerViewHolder<MemberDetailBean<*>>(parent, layoutId){
        override fun setData(data: MemberDetailBean<*>?) {
            if (data == null || data.data !is MemberPayHistory){

            }else{
                val payHistory = data.data as MemberPayHistory
                // A null pay time or order number is shown as an empty string.
                itemView.findViewById<TextView>(R.id.tv_pay_time)!!.text = payHistory.payTime ?: ""
                itemView.findViewById<TextView>(R.id.tv_order_no)!!.text = payHistory.orderNo ?: ""
                // The amount is appended to the currency sign in its plain string form, with no
                // rounding or padding applied here.
                itemView.findViewById<TextView>(R.id.tv_pay_amount)!!.text = "¥" + payHistory.orderPayAmount
            }
        }
    }
}
