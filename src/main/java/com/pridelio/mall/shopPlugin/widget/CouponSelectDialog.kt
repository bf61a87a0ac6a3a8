/*
 * DialogFragment that takes both coupon lists and the caller's listener in its constructor. It
 * adds one CouponFragment per list into fl_coupon_enable and fl_coupon_disable, and closes from
 * btn_confirm. A pick reaches the caller only through onCouponSelect, which forwards it unchanged.
 */
package com.pridelio.mall.shopPlugin.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.pridelio.mall.http.bean.response.CouponBean
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.fragment.CouponFragment

/**
 * Lists the usable and the unusable coupons of an order in two CouponFragment pages; as their
 * parent it hears each pick and hands it on to the caller.
 */
class CouponSelectDialog(private val enableList: List<CouponBean>, private val disableList: List<CouponBean>,
                         private val listener: CouponFragment.OnCouponSelectListener) : DialogFragment(), CouponFragment.OnCouponSelectListener {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_coupon_select, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each list is copied into an ArrayList for newInstance. The pages are child fragments, so
        // they live inside this dialog's view and are removed with it.
        childFragmentManager.beginTransaction()
                .add(R.id.fl_coupon_enable, CouponFragment.newInstance(CouponFragment.TYPE_ENABLE, ArrayList(enableList)))
                .add(R.id.fl_coupon_disable, CouponFragment.newInstance(CouponFragment.TYPE_DISABLE, ArrayList(disableList)))
                .commitAllowingStateLoss()
        // Confirm only closes the dialog; each pick has already been forwarded as it happened.
        view.findViewById<Button>(R.id.btn_confirm).setOnClickListener { dismiss() }
    }

    /**
     * A null coupon is forwarded as is.
     */
    override fun onCouponSelect(couponBean: CouponBean?) {
        listener.onCouponSelect(couponBean)
    }
}
