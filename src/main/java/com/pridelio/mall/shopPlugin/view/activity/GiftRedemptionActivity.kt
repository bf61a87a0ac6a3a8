/*
 * Lets the user redeem a code. initView builds the hint text with the app name from resources, and
 * initData attaches the submit handler. Each click sends the current input text to
 * GiftRedemptionPresenter.codeExchange along with a DoubleClickListener, which the presenter uses
 * to turn the submit button on or off.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.view.View
import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.shopPlugin.IView.GiftRedemptionView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.GiftRedemptionPresenter
import kotlinx.android.synthetic.main.activity_gift_redemption.*

class GiftRedemptionActivity : BaseActivity<GiftRedemptionPresenter>(), GiftRedemptionView {
    override fun getLayoutId(): Int = R.layout.activity_gift_redemption
    override fun createPresenter(): GiftRedemptionPresenter =GiftRedemptionPresenter(this)

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("礼品兑换")
                .setToolbarListener(this)
    }
    override fun initView() {
        tvContent.text ="温馨提示：\n\n①礼包兑换是指通过其他渠道/平台获得了兑换码，在"+resources.getString(R.string.app_name)+"进行兑换的过程，礼包可能包含：各种类型的优惠券、实体物品、现金红包等。\n\n②兑换成功后请根据提示去相应界面查看。\n\n③请留意兑换成功的物品的有效期，请在有效期内使用，逾期作废。"
    }

    override fun initData() {
        submit.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mBasePresenter.codeExchange(etInput.text.toString(),object : DoubleClickListener {
                    // This callback is the only place the button's enabled state is changed, so it
                    // stays as last set until the presenter reports again.
                    override fun onEnabledState(isEnable: Boolean) {
                        submit.isEnabled = isEnable }
                })
            }
        })
    }


}
