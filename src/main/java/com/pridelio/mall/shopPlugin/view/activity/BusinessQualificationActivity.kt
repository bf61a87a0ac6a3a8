/*
 * Shows one image under a fixed toolbar title. The image is loaded by Glide from the "url" intent
 * extra and fitted centered into iv_business_img. No data is fetched.
 */
package com.pridelio.mall.shopPlugin.view.activity

import com.bumptech.glide.Glide
import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.R
import kotlinx.android.synthetic.main.activity_business_qulification.*

class BusinessQualificationActivity : CommonBaseActivity() {
    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("工商资质")
                .setToolbarListener(this)
    }

    override fun initView() {
        // When the extra is absent, imageUrl is null and is passed to Glide as is.
        val imageUrl = intent.getStringExtra("url")

        Glide.with(this).load(imageUrl).fitCenter().into(iv_business_img)

    }


    override fun initData() {
    }

    override fun getLayoutId(): Int = R.layout.activity_business_qulification

}
