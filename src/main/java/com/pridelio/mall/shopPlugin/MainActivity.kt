/*
 * Screen of five text links that each open another screen through RouterClient. initData sets this
 * activity as the click listener on all five, and onClick checks UserManager first. When the user
 * is logged out, any tap goes to UserRouter's startMainActivity instead of the chosen target.
 */
package com.pridelio.mall.shopPlugin

import android.content.Context
import android.view.View
import android.widget.TextView

import com.pridelio.base.BaseActivity
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.IMainView
import com.pridelio.mall.shopPlugin.presenter.MainPresenter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.router.RouterClient
import kotlinx.android.synthetic.main.activity_main.*

class MainActivity : BaseActivity<MainPresenter>(), IMainView, View.OnClickListener {
    override fun createPresenter(): MainPresenter {
        return MainPresenter(this)
    }

    override fun initTitleBar() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_main
    }

    override fun initView() {
    }

    override fun initData() {
        // Only these five views reach onClick, and only after this runs.
        tv_to_vv_main.setOnClickListener(this)
        tv_to_coupon.setOnClickListener(this)
        tv_to_main.setOnClickListener(this)
        tv_to_my_order.setOnClickListener(this)
        tv_to_sellers_entry.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        val instance = UserManager.getInstance()
        if (!instance.isLogin()) {
            RouterClient.get(UserRouter::class.java).startMainActivity(this)
        } else {
            // v is matched by equality against the synthetic view properties, so a null or
            // unlisted view matches no branch and nothing happens.
            when (v) {
                // Same target as the logged-out path above.
                tv_to_main -> RouterClient.get(UserRouter::class.java).startMainActivity(this)
                tv_to_coupon -> RouterClient.get(ShopRouter::class.java).startCouponActivity(this)
                tv_to_my_order -> RouterClient.get(ShopRouter::class.java).startMyOrderActivity(this, 0)
                tv_to_sellers_entry -> RouterClient.get(ShopRouter::class.java).startSellersEntryActivity(this)
                tv_to_vv_main -> RouterClient.get(ShopRouter::class.java).startVVMainActivity(this)
            }
        }
    }
}
