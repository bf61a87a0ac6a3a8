/*
 * Binds each Member to an item_member row. The adapter always creates a MemberHolder, whose
 * setData does three things: it picks a background by row position, fills the name and dates, and
 * then sets the level badge and the unbind countdown. Both the level branch and the countdown
 * branch set visibility in every case, so a reused row never keeps the layout of an earlier
 * Member.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.Member
import com.pridelio.mall.shopPlugin.R
import com.pridelio.utils.DensityUtils

class MemberListAdapter(context: Context) : BaseAdapter<Member>(context) {
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return MemberHolder(parent, R.layout.item_member)
    }

    inner class MemberHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<Member>(parent, layoutId) {
        init {
            // Registers the holder as click listener for the whole row and the question icon. This
            // is done once, when the holder is created, not on each bind.
            itemView.setOnClickListener(this)
            itemView.findViewById<ImageView>(R.id.iv_question).setOnClickListener(this)
        }

        @SuppressLint("SetTextI18n")
        override fun setData(data: Member?) {
            //根据position改变item的背景样式
            if(adapterPosition==1){
                // Positions run from 1 up to itemCount. With itemCount 3, row 1 gets style1, row 2
                // gets style2 and row 3 gets style3. A row that is both first and last (itemCount
                // 1) gets the shadow background. Any other position, 0 included, falls to style2.
                if(adapterPosition==itemCount){
                    itemView.setBackgroundResource(R.drawable.shape_shadow_bg)
                }else{
                    itemView.setBackgroundResource(R.drawable.shape_cat_list_style1)
                }

            }else if(adapterPosition==itemCount){
                itemView.setBackgroundResource(R.drawable.shape_cat_list_style3)
            }else{
                itemView.setBackgroundResource(R.drawable.shape_cat_list_style2)
            }

            if (data!=null){
                // A non-empty remark is appended in full-width brackets, so name A with remark B
                // gives "A （B）". An empty remark still leaves the trailing space after the name.
                itemView.findViewById<TextView>(R.id.tv_name).text = data.userPhoneOrName+" "+(if(!TextUtils.isEmpty(data.remark))"（"+data.remark+"）" else "")
                itemView.findViewById<TextView>(R.id.tv_create_time).text =  data.registerDate
                itemView.findViewById<TextView>(R.id.tv_upgrade_time).text=data.levelUpDate

                val llMember = itemView.findViewById<LinearLayout>(R.id.ll_regist_time)
                var param = llMember.layoutParams

               // groupType 0 shows the normal badge in blue1, hides the upgrade-time row and sets
               // a 33dp top margin on the register-time row. Every other value shows the upgrade
               // row with an 8dp margin and the red2 badge.
               if(data.groupType==0){
                   itemView.findViewById<TextView>(R.id.tv_member_level).setBackgroundResource(R.drawable.shape_member_normal)
                   itemView.findViewById<TextView>(R.id.tv_member_level).setTextColor(context.resources.getColor(R.color.blue1))
                   itemView.findViewById<TextView>(R.id.tv_member_level).text = "普通会员"

                   if(param is LinearLayout.LayoutParams){
                       param.topMargin = DensityUtils.dip2px(context,33f)
                   }

                   itemView.findViewById<LinearLayout>(R.id.ll_upgrade_time).visibility=View.GONE

                }else{
                  itemView.findViewById<LinearLayout>(R.id.ll_upgrade_time).visibility=View.VISIBLE
                   if(param is LinearLayout.LayoutParams){
                       param.topMargin = DensityUtils.dip2px(context,8f)
                   }
                   itemView.findViewById<TextView>(R.id.tv_member_level).setBackgroundResource(R.drawable.shape_member_mifen)
                   itemView.findViewById<TextView>(R.id.tv_member_level).setTextColor(context.resources.getColor(R.color.red2))
                   itemView.findViewById<TextView>(R.id.tv_member_level).text = "米粉身份"

               }

                // The countdown block is shown only when unlockDateNum is positive. For 0 or
                // below, the else branch still fills the hidden fields.
                itemView.findViewById<LinearLayout>(R.id.ll_leave_days).visibility=if(data.unlockDateNum>0)View.VISIBLE else View.GONE
                if(data.unlockDateNum==1){
                    // Exactly 1 day left swaps the number for a today-only hint, so the count and
                    // its day label are hidden.
                    itemView.findViewById<TextView>(R.id.tv_leave_hint).text="距离绑定推荐关系解除仅剩余今天"
                    itemView.findViewById<TextView>(R.id.tv_leave_days).visibility=View.GONE

                    itemView.findViewById<TextView>(R.id.tv_day).visibility=View.GONE

                }else{
                    itemView.findViewById<TextView>(R.id.tv_leave_hint).text="距离绑定推荐关系解除还剩"
                    itemView.findViewById<TextView>(R.id.tv_leave_days).text=data.unlockDateNum.toString()
                    itemView.findViewById<TextView>(R.id.tv_leave_days).visibility=View.VISIBLE
                    itemView.findViewById<TextView>(R.id.tv_day).visibility=View.VISIBLE

                }
            }
        }
    }
}
