/*
 * Shows a static layout whose only wired-up interaction is the customer-service text: tapping it
 * opens a prompt dialog, and the dialog's right button starts the dialer.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.content.Intent
import android.net.Uri
import android.view.View

import com.pridelio.base.CommonBaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.widget.dialog.PromptDialog
import kotlinx.android.synthetic.main.activity_sellers_entry_success.*

class SellersEntrySuccessActivity : CommonBaseActivity() {


    override fun getLayoutId(): Int {
        return R.layout.activity_sellers_entry_success
    }

    override fun initView() {

    }

    override fun initTitleBar() {
        ToolBarHelper(this).setToolbarListener(this)
    }

    override fun initData() {
        tvCustomerService.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
               val dialog = PromptDialog(this@SellersEntrySuccessActivity)
                   .setContent("是否拨打客服电话？")
                   .setRightClickListener(View.OnClickListener {
                       // ACTION_DIAL only fills the dialer with the number, so no call permission
                       // is needed and the user still has to place the call.
                       startActivity(Intent(Intent.ACTION_DIAL,Uri.parse("tel:" + "4000000000")))
                   })
                dialog.show()
            }
        })

    }


}
