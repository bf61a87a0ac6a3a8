package com.pridelio.mall.shopPlugin.view.activity

import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.fragment.CartFragment

class CartActivity : CommonBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_cart

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("购物车")
                .setToolbarListener(this)
    }

    override fun initView() {
        // The fragment is added only when none is there, so a recreated activity keeps the one
        // restored. commitAllowingStateLoss does not throw if state was already saved.
        if (supportFragmentManager.findFragmentById(R.id.fl_cart) == null)
            supportFragmentManager.beginTransaction().add(R.id.fl_cart, CartFragment.newInstance("goods_detail")).commitAllowingStateLoss()
    }

    override fun initData() {

    }
}
