/*
 * Shows a three-tab coupon screen. initView creates the two empty lists and initData fills them,
 * so initData depends on initView having run: with null lists the ?. calls would skip every add.
 * Each tab is a CouponUseageStateFragment that gets its state through an integer "type" argument,
 * and the titles are added in the same order as the fragments. The pager adapter is then attached,
 * the tab strip is linked to the pager, and the first tab is selected.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.adapter.FragmentAdapter
import com.pridelio.mall.shopPlugin.view.fragment.CouponUseageStateFragment
import kotlinx.android.synthetic.main.activity_coupon.*

class CouponActivity : CommonBaseActivity() {
    private var mFragments : ArrayList<Fragment>?=null                          //Fragment
    private var mTitles : ArrayList<String>?=null                               //Tab标题
    private var fragmentAdapter :FragmentAdapter?=null
    override fun getLayoutId(): Int =R.layout.activity_coupon
    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("优惠券")
                .setToolbarListener(this)
    }

    override fun initView() {
        mFragments = ArrayList()
        mTitles = ArrayList()
    }

    override fun initData() {
        // Clearing both lists first means a repeated initData call rebuilds three tabs instead of
        // appending duplicates.
        mFragments?.clear()
        mTitles?.clear()
        mTitles?.add("未使用")
        mTitles?.add("已使用")
        mTitles?.add("已过期")
        var fragment1 = CouponUseageStateFragment()
        var bundle1 = Bundle()
        bundle1.putInt("type", 0)
        fragment1.arguments = bundle1
        mFragments?.add(fragment1)
        var fragment2 = CouponUseageStateFragment()
        var bundle2 = Bundle()
        bundle2.putInt("type", 1)
        fragment2.arguments = bundle2
        mFragments?.add(fragment2)
        var fragment3 = CouponUseageStateFragment()
        var bundle3 = Bundle()
        bundle3.putInt("type", 2)
        fragment3.arguments = bundle3
        mFragments?.add(fragment3)
        fragmentAdapter = FragmentAdapter(supportFragmentManager, mFragments, mTitles)
        vp_coupon.adapter = fragmentAdapter
        xl_coupon.setupWithViewPager(vp_coupon)
        // Index 0 is the "未使用" (unused) tab, whose fragment has type 0.
        xl_coupon.getTabAt(0).select()
    }
}
