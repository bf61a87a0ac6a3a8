package com.pridelio.mall.shopPlugin.view.activity

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.adapter.FragmentAdapter
import com.pridelio.mall.shopPlugin.view.fragment.MyOrderFragment
import kotlinx.android.synthetic.main.activity_my_order.*

/**
 * 我的订单：每个订单状态一页；orderType 0 是买家的订单，1 是卖家的订单。
 */
class MyOrderActivity : CommonBaseActivity() {
    private var mFragments: ArrayList<Fragment>? = null                          //Fragment
    private var mTitles: ArrayList<String>? = null                               //Tab标题
    private var fragmentAdapter: FragmentAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_my_order

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("我的订单")
                .setToolbarListener(this)
    }

    override fun initView() {
        // Set here so isOpen() is true while this screen exists; onDestroy clears it.
        open = true
        mFragments = ArrayList()
        mTitles = ArrayList()
    }

    // The tab at index i lists the orders of type i (0 all ... 7 refund), the same for both forms.
    override fun initData() {
        for ((type, title) in listOf("全部", "待付款", "待发货", "待收货", "待评价", "已完成", "已取消", "退款/售后").withIndex()) {
            val fragment = MyOrderFragment()
            val bundle = Bundle()
            // The page index, 0 to 7.
            bundle.putInt("type", type)
            // Every tab gets the same orderType, 0 when the extra is absent.
            bundle.putInt("orderType", intent.getIntExtra("orderType", 0))
            fragment.arguments = bundle
            mFragments?.add(fragment)
            mTitles?.add(title)
        }
        // Built after the loop so the adapter gets all eight pages and titles.
        fragmentAdapter = FragmentAdapter(supportFragmentManager, mFragments, mTitles)
        vp_order.adapter = fragmentAdapter
        xl_order.setupWithViewPager(vp_order)
        // Opens on the tab named by the "type" extra, tab 0 when it is absent.
        xl_order.getTabAt(intent.getIntExtra("type", 0)).select()
    }

    /**
     * Reloads the tabs on screen, so an order moved by an action shows in its new tab.
     */
    fun refreshOrderList() {
        // Pages not yet added skip this and load when they are first created.
        mFragments?.forEach { if (it.isAdded) (it as MyOrderFragment).onRefresh() }
    }

    // The pay password screen answers this activity; the tab that asked for it handles the answer.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // currentItem is the selected page index, which is also its index in mFragments.
        mFragments?.get(vp_order.currentItem)?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        // Cleared before super, so isOpen() is already false during teardown.
        open = false
        super.onDestroy()
    }

    companion object {
        /**
         * Kept in the companion, so it is read without an instance.
         */
        private var open = false

        /**
         * Whether an order list is open.
         */
        fun isOpen(): Boolean = open
    }
}
