/*
 * Confirms a finished payment by showing the paid amount and offering a button to the order list.
 * newInstance puts the amount and a router_mode flag into the arguments, and initView reads the
 * amount back into the amount label.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.pridelio.base.CommonBaseFragment
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.activity.MyOrderActivity
import com.pridelio.router.RouterClient

/**
 * A simple [Fragment] subclass.
 */
class PaySuccessFragment : CommonBaseFragment() {
    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.fragment_pay_success

    override fun initView() {
        rootview.findViewById<Button>(R.id.btn_order_list)
            .setOnClickListener {
                // Starts the order list only when MyOrderActivity reports it is not already open,
                // so a second copy is not stacked. In either case the host activity is then
                // finished.
                if (!MyOrderActivity.isOpen()) {
                    RouterClient.get(ShopRouter::class.java).startMyOrderActivity(requireActivity())
                }
                requireActivity().finish()
            }
        rootview.findViewById<TextView>(R.id.tv_amount).text =
            "¥" + arguments?.getString("amount")
    }

    companion object {

        fun newInstance(amount: String): PaySuccessFragment {
            val args = Bundle()
            args.putBoolean("router_mode", true)
            args.putString("amount", amount)
            val fragment = PaySuccessFragment()
            fragment.arguments = args
            return fragment
        }
    }


}
