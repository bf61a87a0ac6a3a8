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
        // The fragment is added on every call with no check for an existing one, so a recreated
        // activity can stack a second copy. commitAllowingStateLoss does not throw if state was
        // already saved.
        supportFragmentManager.beginTransaction().add(R.id.fl_cart, CartFragment.newInstance("goods_detail")).commitAllowingStateLoss()
    }

    override fun initData() {

    }
}
