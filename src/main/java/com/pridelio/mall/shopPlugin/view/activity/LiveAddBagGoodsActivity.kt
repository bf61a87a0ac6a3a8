package com.pridelio.mall.shopPlugin.view.activity

import android.view.View
import android.widget.ImageView

import com.pridelio.base.CommonBaseActivity
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.view.fragment.CategoryFragment

import kotlinx.android.synthetic.main.activity_live_add_bag_goods.*

class LiveAddBagGoodsActivity : CommonBaseActivity(), View.OnClickListener {
    private lateinit var liveBagId: String

    override fun isTransparentTheme(): Boolean {
        return true
    }

    override fun getLayoutId(): Int = R.layout.activity_live_add_bag_goods

    override fun initTitleBar() {
    }

    override fun initView() {
    }

    // The basket id must be supplied; it is passed to the category fragment in package mode.
    override fun initData() {
        liveBagId = intent.getStringExtra("liveBasketId")
        val fragment = CategoryFragment.newInstance(CategoryFragment.SOURCE_PACKAGE, liveBagId)
        // Allowing state loss avoids a crash if the commit happens after state was saved. A
        // recreated activity keeps the fragment restored.
        if (supportFragmentManager.findFragmentById(R.id.fl_add_goods) == null)
            supportFragmentManager.beginTransaction().add(R.id.fl_add_goods, fragment).commitAllowingStateLoss()
        iv_addbag_close.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v == iv_addbag_close) {
            // Guards against calling finish again while already finishing.
            if (!isFinishing) {
                finish()
            }
        }
    }

}
