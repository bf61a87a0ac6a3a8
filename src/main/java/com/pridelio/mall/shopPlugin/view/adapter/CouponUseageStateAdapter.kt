/*
 * Shows a list of coupons in one usage state picked when the adapter is built. Unused rows get a
 * blue tab and no stamp, while other states get a gray tab and a used or expired stamp. Every row
 * uses the same layout, and amounts go through fromatNumber so whole values drop their decimal
 * part.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.CouponBean
import com.pridelio.mall.shopPlugin.R

/**
 * 优惠券使用状态适配器
 * type：0 未使用，1 已使用，其他为已过期
 */
class CouponUseageStateAdapter(context: Context,type:Int) :BaseAdapter<CouponBean>(context)  {
    /**
     * Public and read during each bind, so changing it only restyles rows bound afterwards.
     */
    var type = type

    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int, isItem: Boolean): RecyclerViewHolder<*> {
        return CouponUseageStateViewHolder(parent, R.layout.item_coupom_useage_state)
    }


    inner class CouponUseageStateViewHolder(parent: ViewGroup?, layoutId: Int) : RecyclerViewHolder<CouponBean>(parent,layoutId){
        init {
            itemView.setOnClickListener(this)
        }

        override fun setData(data: CouponBean?) {
            data?.let {
                if (type == 0){
                    itemView.findViewById<RelativeLayout>(R.id.rl_left_tab).setBackgroundResource(R.mipmap.icon_blue_sawtooth)
                    itemView.findViewById<ImageView>(R.id.iv_coupon_state).visibility = View.GONE
                }else{
                    itemView.findViewById<RelativeLayout>(R.id.rl_left_tab).setBackgroundResource(R.mipmap.icon_gray_sawtooth)
                    // The stamp is made visible again here because a recycled row may have hidden
                    // it while showing an unused coupon.
                    itemView.findViewById<ImageView>(R.id.iv_coupon_state).visibility = View.VISIBLE
                    itemView.findViewById<ImageView>(R.id.iv_coupon_state).setImageResource(if (type == 1) R.mipmap.icon_coupon_already_used else R.mipmap.icon_coupon_expired )
                }
                itemView.findViewById<TextView>(R.id.tv_limit_num).text = fromatNumber(it.discountAmount)
                itemView.findViewById<TextView>(R.id.tv_limit_useage_range).text = "满${fromatNumber(it.limitAmount)}元可用"
                itemView.findViewById<TextView>(R.id.tv_coupon_describe).text = it.title
                // Takes the first ten characters of createTime and endTime, so both strings must
                // be at least that long or subSequence throws.
                itemView.findViewById<TextView>(R.id.tv_coupon_term_of_vaildity).text = "${it.createTime.subSequence(0, 10)} 至 ${it.endTime.subSequence(0, 10)}"
            }
        }

    }

    /**
     * 数字格式化（小数部分为0时只显示整数部分，否则原样显示）
     * 10.23，则显示：10.23
     * 10.00，则显示：10
     * @param numberCount Double
     * @return String
     */
    fun fromatNumber(numberCount:Double):String{
        // Splits Double.toString on the dot: for 5.5 the parts are "5" and "5", the fraction
        // parses to 5 and "5.5" is returned; for 0.0 the fraction is 0 and "0" is returned.
        var number = numberCount.toString().split(".")
        if (number.size>1){
            var num = number[1].toInt()
            return if (num > 0 ){
                numberCount.toString()
            }else{
                number[0]
            }
        }else{
            return numberCount.toString()
        }
    }
}
