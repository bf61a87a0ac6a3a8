/*
 * Shows the coupons passed in through the arguments and reports each check or uncheck to the
 * parent fragment. newInstance stores a type and a serializable list in the arguments; initView
 * reads them back, gives both to CouponSelectAdapter and sets the click handler. A tap on an
 * unchecked coupon makes it the only checked one and reports it. A tap on a checked coupon
 * unchecks it and reports null. The listener exists only between onAttach and onDetach, and only
 * if the parent fragment implements OnCouponSelectListener.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pridelio.base.BaseAdapter
import com.pridelio.base.CommonBaseFragment
import com.pridelio.mall.http.bean.response.CouponBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.adapter.CouponSelectAdapter

class CouponFragment : CommonBaseFragment() {

    /**
     * Null when the parent fragment does not implement the interface; taps then still change the
     * checks but notify no one.
     */
    private var listener: OnCouponSelectListener? = null
    /**
     * Either TYPE_ENABLE or TYPE_DISABLE; this class only passes it on to the adapter.
     */
    private var type = 0
    private var couponSelectAdapter: CouponSelectAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_select
    }

    override fun initData() {
    }

    override fun initView() {
        // A missing bundle or key falls back to TYPE_ENABLE.
        type = arguments?.getInt("type", TYPE_ENABLE) ?: TYPE_ENABLE
        // The list is read back under the same "list" key that newInstance stores it with; a
        // missing list shows no coupons.
        val coupons = arguments?.getSerializable("list") as? ArrayList<CouponBean>
        //设置适配器和数据
        couponSelectAdapter = CouponSelectAdapter(requireContext(),type)
        rootview.findViewById<RecyclerView>(R.id.rlv_coupon).layoutManager = LinearLayoutManager(requireContext())
        rootview.findViewById<RecyclerView>(R.id.rlv_coupon).adapter = couponSelectAdapter
        couponSelectAdapter?.setData(coupons)
        couponSelectAdapter?.onItemclicklistener = object:BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                // The state is read before anything changes; a missing item counts as unchecked.
                val select = couponSelectAdapter?.data?.get(position)?.isCheck?:false
                if (!select) {
                    // Tapping an unselected coupon unchecks the others and reports it to the
                    // parent, so one coupon is checked and the parent holds it.
                    couponSelectAdapter?.data?.forEach { it.isCheck = false }
                    listener?.onCouponSelect(couponSelectAdapter?.data?.get(position)!!)
                } else {
                    listener?.onCouponSelect(null)
                }
                // This runs after the reset loop, so the loop does not undo it. For example, with
                // A checked and B unchecked, a tap on B gives select=false, clears both, reports
                // B, then sets B true: A is false and B is true.
                couponSelectAdapter?.data?.get(position)?.isCheck = !select
                // The whole list is redrawn because the reset may have changed rows other than the
                // tapped one.
                couponSelectAdapter?.notifyDataSetChanged()
            }

        }

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity.
        if (parentFragment is OnCouponSelectListener) {
            listener = parentFragment as OnCouponSelectListener
        }
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    interface OnCouponSelectListener {
        fun onCouponSelect(couponBean: CouponBean?)
    }

    companion object {
        const val TYPE_ENABLE = 0                //可使用优惠卷
        const val TYPE_DISABLE = 1               //不可使用优惠卷
        /**
         * A null list is stored as is and reaches setData as null.
         */
        fun newInstance(type: Int, list: ArrayList<CouponBean>?): CouponFragment {
            val fragment = CouponFragment()
            val bundle = Bundle()
            bundle.putInt("type", type)
            bundle.putSerializable("list", list)
            fragment.arguments = bundle
            return fragment
        }
    }
}
