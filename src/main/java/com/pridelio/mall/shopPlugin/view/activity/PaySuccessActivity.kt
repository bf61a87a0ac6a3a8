/*
 * Pay-success screen that places a PaySuccessFragment in fl_pay_success. It passes the fragment
 * the "amount" intent extra, or an empty string when that extra is absent.
 */
package com.pridelio.mall.shopPlugin.view.activity

import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.fragment.PaySuccessFragment

class PaySuccessActivity : CommonBaseActivity() {
    override fun getLayoutId(): Int = R.layout.activity_pay_success

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("支付成功")
                .setToolbarListener(this)
    }

    override fun initView() {
        // commitAllowingStateLoss does not throw if the activity state was already saved, although
        // the add may then be lost on restore.
        supportFragmentManager.beginTransaction().add(R.id.fl_pay_success, PaySuccessFragment.newInstance(intent.getStringExtra("amount") ?: "")).commitAllowingStateLoss()
    }

    override fun initData() {

    }
}
