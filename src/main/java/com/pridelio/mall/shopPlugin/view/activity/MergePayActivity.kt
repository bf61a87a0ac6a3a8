/*
 * Screen for paying one order with two payment methods combined. The order id, amount, coupon id
 * and starting pay type come from the launching intent. initTitleBar checks that the user is
 * real-name verified, then setFirstType fills the first row and picks a default second method;
 * setSecondType fills the second row and the pay button label. Both methods are kept in
 * firstPayType and secondPayType. The change link reopens the choice of second method through
 * PayDialog, and the pay button leads to a pay-password check whose result, in onActivityResult,
 * sends both types to the presenter's orderPay.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.pridelio.base.BaseActivity
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.pay.PayDialog
import com.pridelio.mall.pay.SelectPayListener
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.MergePayView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.MergePayPresenter
import com.pridelio.mall.shopPlugin.utils.DoubleUtils
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.router.RouterClient

class MergePayActivity : BaseActivity<MergePayPresenter>(), MergePayView {
    /**
     * Pay type codes as used throughout: 1 balance, 2 cash coupon, 3 WeChat, 4 Alipay; this field
     * holds the first method and secondPayType the second.
     */
    var firstPayType = 0
    var secondPayType = 0
    override fun payFail() {
        showErrorToast("支付失败")
    }

    override fun payCancel() {
        showErrorToast("取消支付")
    }

    override fun getPayType(): Int {
        // Without a "payType" extra the first method defaults to 1, balance.
        return intent.getIntExtra("payType", 1)
    }

    override fun getOrderId(): String {
        return intent.getStringExtra("orderId")
    }

    override fun getAmount(): Float {
        // Defaults to 0f when the caller passes no amount.
        return intent.getFloatExtra("amount", 0f)
    }

    override fun getCouponId(): String? {
        return intent.getStringExtra("couponId")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_merge_pay
    }

    override fun createPresenter(): MergePayPresenter {
        return MergePayPresenter(this)
    }

    override fun paySuccess() {
        showErrorToast("支付成功")
        // The user is refreshed before leaving, so later screens do not start from the balance and
        // coupon values read here.
        UserManager.getInstance().refresh()
        // The amount is passed on as text, for example 100.0f becomes "100.0".
        RouterClient.get(ShopRouter::class.java).startPaySuccessActivity(this, amount.toString())
        finish()
    }

    override fun initData() {
    }

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("组合支付")
                .setToolbarListener(this)
        val bean = UserManager.getInstance().get()
        // Only isRealName == 2 counts as verified; anything else shows an error toast and closes
        // the screen.
        if (bean.isRealName != 2) {
            showErrorToast("身份未认证！！")
            finish()
        }
        setFirstType(payType)
    }

    /**
     * 设置第一支付方式
     */
    private fun setFirstType(payType: Int) {
        // Only codes 1 and 2 are handled below; any other code just records firstPayType and
        // leaves the rows and button as they are.
        firstPayType = payType
        val bean = UserManager.getInstance().get()
        val balance = bean.balance
        val ticket = bean.ticket
        if (payType == 1) {
            val ivFirst = findViewById<ImageView>(R.id.ivFirst)
            ivFirst.setImageResource(R.mipmap.ic_merge_pay_overage)
            val tvFirst = findViewById<TextView>(R.id.tvFirst)
            tvFirst.text = "余额支付"
            val tvFirstMoney = findViewById<TextView>(R.id.tvFirstMoney)
            tvFirstMoney.text = "${balance}元"
            val tvFirstLeft = findViewById<TextView>(R.id.tvFirstLeft)
            tvFirstLeft.text = "可用余额" + balance + "元"
            // If balance plus coupon covers the amount, the other internal method is chosen as the
            // second method; otherwise WeChat (3) is chosen. Example: amount 100, balance 30,
            // coupon 50 gives 100-30-50 = 20 > 0, so WeChat.
            if (amount - balance - ticket <= 0) {
                setSecondType(2)
            } else {
                setSecondType(3)
            }
        } else if (payType == 2) {
            val ivFirst = findViewById<ImageView>(R.id.ivFirst)
            ivFirst.setImageResource(R.mipmap.ic_merge_pay_cash)
            val tvFirst = findViewById<TextView>(R.id.tvFirst)
            tvFirst.text = "现金券支付"
            val tvFirstMoney = findViewById<TextView>(R.id.tvFirstMoney)
            tvFirstMoney.text = "${ticket}元"
            val tvFirstLeft = findViewById<TextView>(R.id.tvFirstLeft)
            tvFirstLeft.text = "可用余额$ticket"
            if (amount - balance - ticket <= 0) {
                setSecondType(1)
            } else {
                setSecondType(3)
            }
        }
    }

    /**
     * 设置第二支付方式
     */
    fun setSecondType(payType: Int) {
        // Only the WeChat and Alipay branches assign money.
        var money: Double
        secondPayType = payType
        val bean = UserManager.getInstance().get()
        val balance = bean.balance
        val ticket = bean.ticket
        if (payType == 1) { //余额
            val ivSecond = findViewById<ImageView>(R.id.ivSecond)
            ivSecond.setImageResource(R.mipmap.ic_merge_pay_overage)
            val tvSecond = findViewById<TextView>(R.id.tvSecond)
            tvSecond.text = "余额支付"
            val tvSecondLeft = findViewById<TextView>(R.id.tvSecondLeft)
            tvSecondLeft.text = "可用余额" + balance + "元"
            val tvSecondMoney = findViewById<TextView>(R.id.tvSecondMoney)
            // The balance row shows the amount minus the coupon, because here the first method is
            // the coupon. Example: amount 60, coupon 50 gives 10.0.
            tvSecondMoney.text = DoubleUtils.sub(java.lang.Double.parseDouble(amount.toString()), ticket).toString() + "元"
        } else if (payType == 2) { //现金券
            val ivSecond = findViewById<ImageView>(R.id.ivSecond)
            ivSecond.setImageResource(R.mipmap.ic_merge_pay_cash)
            val tvSecond = findViewById<TextView>(R.id.tvSecond)
            tvSecond.text = "现金券支付"
            val tvSecondLeft = findViewById<TextView>(R.id.tvSecondLeft)
            tvSecondLeft.text = "可用余额" + ticket + "元"
            val tvSecondMoney = findViewById<TextView>(R.id.tvSecondMoney)
            // The coupon row shows the amount minus the balance, because here the first method is
            // balance. Example: amount 60, balance 30 gives 30.0.
            tvSecondMoney.text = DoubleUtils.sub(java.lang.Double.parseDouble(amount.toString()), balance).toString() + "元"
        } else if (payType == 3) { //微信
            val ivSecond = findViewById<ImageView>(R.id.ivSecond)
            ivSecond.setImageResource(R.mipmap.ic_pay_wx)
            val tvSecond = findViewById<TextView>(R.id.tvSecond)
            tvSecond.text = "微信支付"
            val tvSecondLeft = findViewById<TextView>(R.id.tvSecondLeft)
            tvSecondLeft.text = "使用微信支付"
            // Going through the Float's text keeps its short decimal form: 0.1f becomes 0.1, where
            // plain widening would give 0.10000000149…
            val amountValue = java.lang.Double.parseDouble(amount.toString())
            // The external method pays whatever the first method leaves. Example: amount 100 with
            // first method balance 30 gives 70.0.
            val firstMoney = if (firstPayType == 1) balance else ticket  //第一步支付方式
            money = DoubleUtils.sub(amountValue, firstMoney)
            val tvSecondMoney = findViewById<TextView>(R.id.tvSecondMoney)
            tvSecondMoney.text = "${money}元"
        } else if (payType == 4) { //支付宝
            val ivSecond = findViewById<ImageView>(R.id.ivSecond)
            ivSecond.setImageResource(R.mipmap.pay_alipay)
            val tvSecond = findViewById<TextView>(R.id.tvSecond)
            tvSecond.text = "支付宝支付"
            val tvSecondLeft = findViewById<TextView>(R.id.tvSecondLeft)
            tvSecondLeft.text = "使用支付宝支付"
            val amountValue = java.lang.Double.parseDouble(amount.toString())
            val firstMoney = if (firstPayType == 1) balance else ticket
            money = DoubleUtils.sub(amountValue, firstMoney)
            val tvSecondMoney = findViewById<TextView>(R.id.tvSecondMoney)
            tvSecondMoney.text = "${money}元"
        }
        val btnPay = findViewById<Button>(R.id.btnPay)
        // Example label for balance plus WeChat on 100.0: "余额+微信支付100.0元".
        btnPay.text = getPayTypeStr(firstPayType) + "+" + getPayTypeStr(secondPayType) + "支付" + amount + "元"
    }

    override fun onBackPressed() {
        // Reports a cancelled result to the caller and closes without paying.
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun initView() {
        val tvChange = findViewById<TextView>(R.id.tvChange) //切换支付方式
        tvChange.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                val bean = UserManager.getInstance().get()
                val balance = bean.balance
                val ticket = bean.ticket
                val dialog = PayDialog(this@MergePayActivity)
                // When balance plus coupon cannot cover the amount, the other internal method is
                // hidden, so only external methods remain to cover the rest.
                if (firstPayType == 1) {
                    if (java.lang.Double.parseDouble(amount.toString()) - balance - ticket > 0) dialog.hidePayType(2)
                } else if (firstPayType == 2) {
                    if (java.lang.Double.parseDouble(amount.toString()) - balance - ticket > 0) dialog.hidePayType(1)
                }
                // The first method is always hidden so it cannot also be chosen as the second.
                dialog.hidePayType(firstPayType)
                dialog.setSelectPayListener(object : SelectPayListener {
                    override fun onPayType(payType: Int) {
                        // Choosing in the dialog only redraws the second row and the button label;
                        // payment starts from the pay button.
                        setSecondType(payType)
                    }
                }).show()
            }
        })
        val btnPay = findViewById<Button>(R.id.btnPay) //支付
        btnPay.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // The password screen's answer comes back through onActivityResult.
                RouterClient.get(UserRouter::class.java).startCheckPayPwdActivity(this@MergePayActivity)
            }
        })
    }

    /**
     * Unknown codes give an empty string, leaving only "+" in the button label.
     */
    private fun getPayTypeStr(payType: Int): String {
        var payTypeStr = ""
        when (payType) {
            1 -> payTypeStr = "余额"
            2 -> payTypeStr = "现金券"
            3 -> payTypeStr = "微信"
            4 -> payTypeStr = "支付宝"
        }
        return payTypeStr
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 243 with RESULT_OK and a non-null "payPwd" extra leads to payment.
        if (requestCode == 243 && resultCode == Activity.RESULT_OK) {
            val payPwd = data?.getStringExtra("payPwd")
            if (payPwd != null) {
                // Both methods go to the presenter in order, first then second, together with the
                // password and the optional coupon.
                mBasePresenter.orderPay(orderId, arrayOf(firstPayType, secondPayType), payPwd, couponId
                     , object : DoubleClickListener {
                    // Lets the presenter turn the pay button on and off while the order payment is
                    // in progress.
                    override fun onEnabledState(enabled: Boolean) {
                        val btnPay = findViewById<Button>(R.id.btnPay)
                        btnPay.isEnabled = enabled
                    }
                })
            }
        }
    }
}
