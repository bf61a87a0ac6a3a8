/*
 * Hosts one seller's category list. initView reads the seller id from the launching intent, adds
 * the category fragment into fl_category, and wires the back and search controls. onClick then
 * either finishes or routes to the search screen with the same seller id.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.view.View

import com.pridelio.base.CommonBaseActivity
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.fragment.CategoryFragment
import com.pridelio.router.RouterClient
import kotlinx.android.synthetic.main.activity_shop_cat.*

class ShopCategoryActivity : CommonBaseActivity(), View.OnClickListener {
    // Null when the intent carries no "sellerId" extra; the value is passed unchanged to both the
    // fragment and the search screen.
    private var sellerId: String? = null

    override fun initView() {
        sellerId = intent.getStringExtra("sellerId")
        // commitAllowingStateLoss lets the fragment be added even after state is saved; the shop
        // index mode is the one passed to the search screen below.
        supportFragmentManager.beginTransaction().add(R.id.fl_category,CategoryFragment.newInstance(CategoryFragment.SOURCE_SHOP_INDEX,sellerId)).commitAllowingStateLoss()
        iv_back.setOnClickListener(this)
        rl_search.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun initTitleBar() {
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_shop_cat
    }

    // Views are matched by identity against the synthetic view references, and any other view
    // falls through with no effect.
    override fun onClick(v: View?) {
        if (v === iv_back) {
            finish()
        } else if (v === rl_search) {
            RouterClient.get(ShopRouter::class.java).startSearchActivity(this,SearchActivity.SOURCE_SHOP_INDEX,sellerId)
        }
    }
}
