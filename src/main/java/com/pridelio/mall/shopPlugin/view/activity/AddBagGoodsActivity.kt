/*
 * Shows a CategoryFragment for adding goods, built from the launching intent's source mode and
 * live bag id. A missing source extra falls back to SOURCE_BAG.
 */
package com.pridelio.mall.shopPlugin.view.activity

import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.fragment.CategoryFragment

class AddBagGoodsActivity : CommonBaseActivity() {

    private lateinit var liveBagId: String
    private var source = SOURCE_BAG


    override fun getLayoutId(): Int {
        return R.layout.activity_add_bag_goods

    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("加入商品").setToolbarListener(this)
    }

    override fun initView() {
        source = intent.getIntExtra("source", SOURCE_BAG)
        liveBagId =  intent.getStringExtra("liveBagId")

        // commitAllowingStateLoss lets the fragment be added even after the activity's state was
        // saved.
        supportFragmentManager.beginTransaction().add(R.id
                .fl_add_goods, CategoryFragment.newInstance(source, liveBagId)).commitAllowingStateLoss()
    }

    override fun initData() {
    }

    companion object {
        const val SOURCE_BAG = 1
        const val SOURCE_PACKAGE = 2
    }
}
