/*
 * Upgrade screen that loads the gift list into a single-choice list, opens the agreement, and runs
 * the paid upgrade. The upgrade button first asks the presenter to check for an unpaid order. It
 * passes a callback that sets the button's enabled state. canOrder, called back through
 * UpgradePresidentView, then opens PayDialog. A balance payment detours through the pay-password
 * screen and resumes in onActivityResult with the returned password. Every other type calls
 * upgradeMiFlour at once with a null password. The outcome comes back through paySuccess, payFail
 * or payCancel.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.MIFansUpgradeBean
import com.pridelio.mall.pay.PayDialog
import com.pridelio.mall.pay.SelectPayListener
import com.pridelio.mall.shopPlugin.IView.UpgradePresidentView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.UpgradePresidentPresenter
import com.pridelio.mall.shopPlugin.view.adapter.UpgradePresidentGiftAdapter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.router.RouterClient
import kotlinx.android.synthetic.main.activity_upgrade_president.*

/**
 * 开通米粉：赠品列表、大米粉协议和升级支付
 */
class UpgradePresidentActivity : BaseActivity<UpgradePresidentPresenter>(), UpgradePresidentView, View.OnClickListener {
    // Created in initView and null before then; its checkedGoodsId holds the id of the one gift
    // currently chosen.
    private var giftAdapter: UpgradePresidentGiftAdapter? = null

    override fun getLayoutId(): Int = R.layout.activity_upgrade_president
    override fun createPresenter(): UpgradePresidentPresenter = UpgradePresidentPresenter(this)

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("开通米粉")
                .setToolbarListener(this)
    }

    override fun initView() {
        giftAdapter = UpgradePresidentGiftAdapter(this)
        rv_gift.layoutManager = LinearLayoutManager(this)
        rv_gift.adapter = giftAdapter
        giftAdapter?.setItemClickListener(object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // A tap makes that row's goodsId the only checked id, replacing any earlier
                // choice. notifyDataSetChanged rebinds every row so each can draw against the new
                // id.
                giftAdapter?.checkedGoodsId = giftAdapter?.getItem(position)?.goodsId
                giftAdapter?.notifyDataSetChanged()
            }
        })
        tv_agreement.setOnClickListener(this)
        btn_upgrade.setOnClickListener(this)
    }

    override fun initData() {
        mBasePresenter.getMiFansUpgradeGiftList()
    }

    override fun onClick(v: View?) {
        // Views are matched by identity, so a click on any other view does nothing.
        if (v == tv_agreement) {
            mBasePresenter.intoRiceAgreement()
        } else if (v == btn_upgrade) {
            // The callback lets the presenter switch btn_upgrade on or off to whatever state it
            // reports, for example to block repeat taps while the check is pending.
            mBasePresenter.checkIsHaveUnPayOrder(object : DoubleClickListener {
                override fun onEnabledState(isEnable: Boolean) {
                    btn_upgrade.isEnabled = isEnable
                }
            })
        }
    }

    override fun loadGiftList(model: List<MIFansUpgradeBean>) {
        giftAdapter?.setData(model)
    }

    // The chosen payType decides the path below: balance needs a password, while any other type
    // pays at once.
    override fun canOrder() {
        // The upgrade is paid by balance, WeChat or Alipay, not by cash ticket.
        PayDialog(this)
                .hidePayType(PAY_TYPE_COUPON)
                .setSelectPayListener(object : SelectPayListener {
                    override fun onPayType(payType: Int) {
                        // Balance (1) first needs the pay password, so the check screen opens here
                        // and the upgrade continues in onActivityResult.
                        if (payType == PAY_TYPE_YUE) {
                            RouterClient.get(UserRouter::class.java).startCheckPayPwdActivity(this@UpgradePresidentActivity)
                        } else {
                            // Every other allowed type upgrades directly, and no password is sent.
                            mBasePresenter.upgradeMiFlour(payType, null)
                        }
                    }
                })
                .showPayButton()
                .show()
    }

    // The user data is refreshed after the upgrade, then the screen closes.
    override fun paySuccess() {
        showRightToast("升级成功")
        UserManager.getInstance().refresh()
        finish()
    }

    override fun payFail() {
        showErrorToast("支付失败")
    }

    override fun payCancel() {
        showRightToast("支付取消")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 243: result of the pay-password check
        if (requestCode == 243 && resultCode == RESULT_OK) {
            // A cancelled or failed check stops here without calling the presenter. If data is
            // null, the password passed on is null.
            mBasePresenter.upgradeMiFlour(PAY_TYPE_YUE, data?.getStringExtra("payPwd"))
        }
    }

    companion object {
        /**
         * Pay type codes as reported by onPayType and passed to hidePayType: 1 is balance and 2 is
         * the cash ticket, which is hidden on this screen.
         */
        const val PAY_TYPE_YUE = 1
        const val PAY_TYPE_COUPON = 2
    }
}
