/*
 * Shows one order on an Android screen and carries out actions on it. initView reads the extras
 * orderId, orderGoodsId, source and orderForm from the intent, sets up the goods list and links
 * the title bar to scrolling. initData depends on those extras, so initView has to run first.
 * initData then asks the presenter for order-level or goods-level details, and for delivery info.
 * The presenter answers through the IOrderDetailView callbacks. initOrderDetail stores the order
 * and picks a status layout from orderStatus and payStatus. onClick then uses that stored order
 * and orderForm to decide what btn_confirm does. Payment results come back through paySuccess,
 * payFail, payCancel and onActivityResult.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.http.bean.response.DeliveryDetail
import com.pridelio.mall.http.bean.response.OrderDetail
import com.pridelio.mall.http.bean.response.OrderGoods
import com.pridelio.mall.pay.PayDialog
import com.pridelio.mall.pay.SelectPayListener
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.IOrderDetailView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.OrderDetailPresenter
import com.pridelio.mall.shopPlugin.utils.DateUtil
import com.pridelio.mall.shopPlugin.view.adapter.OrderGoodsAdapter
import com.pridelio.mall.shopPlugin.widget.OrderNoInputDialog
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient
import com.pridelio.utils.StatusBarUtil

import io.reactivex.Observable
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import kotlinx.android.synthetic.main.activity_order_detail.*

class OrderDetailActivity : BaseActivity<OrderDetailPresenter>(), IOrderDetailView, View.OnClickListener {

    // Created in initView. Its data list is read by item clicks and by the confirm-receipt action
    // for a whole order.
    private var goodsListAdapter: OrderGoodsAdapter? = null
    // Created on the first cancel click and reused after that. Its left label and right-click
    // listener are set again on every click.
    private var cancelOrderDialog: PromptDialog? = null

    // Holds the DeliveryDetail from the latest initDeliveryInfo callback.
    private var deliveryDetail: DeliveryDetail? = null
    // Taken from the intent. It feeds getOrderDetail, cancelOrder and every payment call, with an
    // empty string used when it is null.
    internal var orderId: String? = null

    // Set only by initOrderDetail. While it is null, a btn_confirm click does nothing.
    internal var orderDetail: OrderDetail? = null

    // When it is non-empty, initData asks for delivery info and shows the delivery row.
    // Confirm-receipt and sellerDelivery also use it.
    private var orderGoodsId: String? = null
    // Values 2 to 5 send initData to the goods-level requests. Every other value, including the
    // default 0, loads the whole order.
    private var source: Int? = 0
    // Value 0 gives the 确认收货 and 点击催单 actions and shows btn_cancel while awaiting receipt. Any
    // other value gives 修改发货 and 我要发货, which open OrderNoInputDialog.
    private var orderForm: Int? = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_order_detail
    }

    override fun createPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter(this)
    }

    override fun initTitleBar() {
    }

    override fun initView() {

        // getStringExtra returns null for a missing key, which is why the later calls add ?: "".
        // The int extras fall back to 0.
        orderId = intent.getStringExtra("orderId")
        orderGoodsId = intent.getStringExtra("orderGoodsId")
        source = intent.getIntExtra("source", 0)
        orderForm = intent.getIntExtra("orderForm", 0)

        setStatusBarDark(false)

        goodsListAdapter = OrderGoodsAdapter(this)

        rlv_goods_list.layoutManager = LinearLayoutManager(this)
        rlv_goods_list.adapter = goodsListAdapter
        goodsListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The position indexes the adapter's current data, and the !! throws if that data
                // is null.
                val orderGoods = goodsListAdapter?.data!![position]
                RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(context, 0, orderGoods.goodsId, "", "", "")
            }
        }

        nsv_order_detail.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val standardHeight = shadow_view.bottom
            // This is float division of scroll offset by the shadow view's bottom edge. For
            // example, a bottom of 300 and a scrollY of 150 give an alpha of 0.5.
            val alpha = scrollY * 1.0f / standardHeight
            shadow_view.alpha = alpha
            // Once the scroll passes the bottom of the shadow view, the title appears and the back
            // icon switches to the black variant. Below that point it reverts.
            if (scrollY >= standardHeight) {
                tv_title.visibility = View.VISIBLE
                iv_back.setImageResource(R.mipmap.icon_back_order_black)
            } else {
                tv_title.visibility = View.GONE
                iv_back.setImageResource(R.mipmap.icon_back_order_white)
            }

            // The same threshold decides the status-bar mode, so the bar turns dark at the same
            // moment the title appears.
            setStatusBarDark(scrollY >= shadow_view.bottom)
        })

        //click
        iv_back.setOnClickListener(this)
        btn_cancel.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        btn_cancel.setOnClickListener(this)
        ll_delivery.setOnClickListener(this)
        tv_copy_order_no.setOnClickListener(this)
    }


    override fun initData() {
        // For example, source 3 with orderForm 1 calls sellerOrderDetail(orderGoodsId). Source 3
        // with orderForm 0 calls getOrderGoodsDetail. Source 0 or 1 calls getOrderDetail(orderId).
        when (source) {
            2, 3, 4, 5 -> if (orderForm == 1) {
                mBasePresenter.sellerOrderDetail(orderGoodsId ?: "")
            } else {
                mBasePresenter.getOrderGoodsDetail(orderGoodsId)
            }
            else -> mBasePresenter.getOrderDetail(orderId ?: "")
        }

        // The row is shown here as soon as orderGoodsId is known. initDeliveryInfo may hide it
        // again when no logistics entries come back.
        if (!TextUtils.isEmpty(orderGoodsId))
            mBasePresenter.getDeliveryInfo(orderGoodsId ?: "")
        ll_delivery.visibility = if (TextUtils.isEmpty(orderGoodsId)) View.GONE else View.VISIBLE
    }


    /**
     * 获取物流信息
     */
    override fun initDeliveryInfo(deliveryDetai: DeliveryDetail) {
        deliveryDetail = deliveryDetai
        // Only the first logistics entry is shown. A null or empty list hides the row.
        if (deliveryDetai.logistics != null && deliveryDetai.logistics.size > 0) {
            ll_delivery.visibility = View.VISIBLE
            tv_delivery.text = deliveryDetai.logistics[0].context
        } else {
            ll_delivery.visibility = View.GONE
        }
    }

    override fun deliverySuccess() {
        // After a seller delivery succeeds, every request is repeated so the status and buttons
        // match the new state.
        initData()
    }


    override fun initOrderDetail(orderDetail: OrderDetail) {
        this.orderDetail = orderDetail

        // Branches are checked in order. Unpaid needs both payStatus 0 and orderStatus 1. An
        // orderStatus of 1 with any other payStatus, or a status not listed, matches no branch and
        // leaves the status views as they were.
        val orderStatus = orderDetail.orderStatus
        val payStatus = orderDetail.payStatus
        //待支付
        if (payStatus == 0 && orderStatus == 1)
            initStatusUnPay(orderDetail)
        //待发货
        else if (orderStatus == 2)
            initStatusUnSend(orderDetail)
        //待收货
        else if (orderStatus == 3)
            initStatusUnReceive(orderDetail)
        //订单完成/已收货
        else if (orderStatus == 5 || orderStatus == 4)
            initStatusComplete()
        //取消
        else if (orderStatus == 20)
            initStatusCanceled()
        //退货退款中
        else if (orderStatus == 11 || orderStatus == 12){
            initStatusRefundVerify(orderStatus)
        }
        //退款成功
        else if (orderStatus == 14){
            initStatusRefundSuccess()
        }
        //取消退款
        else if (orderStatus == 15){
            initStatusRefundCancel()
        }
        //退款失败
        else if (orderStatus == 13){
            initStatusRefundFailed()
        }
        // These four sections are filled for every status, after the status branch.
        initDeliveryAddress(orderDetail)
        initOrderGoods(orderDetail)
        tv_feedback.text = orderDetail.userDesc
        initSettlementInfo(orderDetail)
        initOrderInfo(orderDetail)
    }

    private fun initStatusRefundCancel() {
        tv_status.text = "退款取消"
        tv_status.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_common_order), null, null, null)

        ll_pay.visibility = View.GONE
    }

    private fun initStatusRefundSuccess() {
        tv_status.text = "退款成功"
        tv_status.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_common_order), null, null, null)

        ll_pay.visibility = View.GONE
    }

    private fun initStatusRefundFailed() {
        tv_status.text = "退款申请被驳回"
        tv_status.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_common_order), null, null, null)

        ll_pay.visibility = View.GONE
    }

    // Status 11 shows 退款审核中 and status 12 shows 退款审批成功.
    private fun initStatusRefundVerify(orderStatus: Int) {
        tv_status.text = if (orderStatus == 11) "退款审核中" else "退款审批成功"
        tv_status.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_common_order), null, null, null)

        ll_pay.visibility = View.GONE
    }

    private fun initStatusCanceled() {
        tv_status.text = "已取消"
        tv_status.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_cancel_order), null, null, null)

        // A cancelled order hides the pay bar, pay type, pay time and countdown, and shows the
        // cancel time instead. initOrderDetail assigns the field before this runs, so cancelTime
        // comes from the current order.
        ll_pay.visibility = View.GONE
        ll_pay_type.visibility = View.GONE
        ll_pay_time.visibility = View.GONE
        tv_left_time.visibility = View.GONE
        ll_cancel_time.visibility = View.VISIBLE
        tv_cancel_time.text = orderDetail?.cancelTime
    }

    private fun initStatusComplete() {
        // The local copy lets the null check smart-cast the mutable property. Status 4 shows 已收货,
        // and anything else reaching here (status 5) shows 已完成.
        val orderDetail = orderDetail
        if (orderDetail != null && orderDetail.orderStatus == 4)
            tv_status.text = "已收货"
        else
            tv_status.text = "已完成"
        tv_status.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_complete_order), null, null, null)
        ll_pay.visibility = View.GONE
    }

    private fun initStatusUnReceive(orderDetail: OrderDetail) {
        tv_status.text = "待收货"
        tv_status.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_unreceive), null, null, null)

        // The cancel button is shown only when orderForm is 0. The confirm label follows the same
        // test.
        btn_cancel.visibility = if (orderForm!=null&&orderForm==0) View.VISIBLE else View.GONE

        ll_pay.visibility = View.VISIBLE
        btn_confirm.text = if (orderForm!=null&&orderForm==0) "确认收货" else "修改发货"

        // The LayoutParams object is changed in place rather than reassigned.
        val layoutParams = btn_confirm.layoutParams as LinearLayout.LayoutParams
        layoutParams.leftMargin = 0
    }

    private fun initStatusUnSend(orderDetail: OrderDetail) {
        tv_status.text = "待发货"
        tv_status.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_unsend), null, null, null)



        tv_left_time.visibility = View.GONE
        btn_cancel.visibility = View.GONE
        ll_pay.visibility = View.VISIBLE
        // A null or non-zero orderForm gives 我要发货, and 0 gives 点击催单.
        btn_confirm.text = if (orderForm==null||orderForm!=0) "我要发货" else "点击催单"
        val layoutParams = btn_confirm.layoutParams as LinearLayout.LayoutParams
        layoutParams.leftMargin = 0
    }

    private fun initOrderInfo(orderDetail: OrderDetail) {
        val orderNo = orderDetail.orderNo
        val createTime = orderDetail.createTime
        val payTime = orderDetail.payTime
        val paymentWays = orderDetail.paymentWays
        // Only ways with payStatus 1 are listed, and the pay-type row is hidden when there are
        // none.
        val availableWays = paymentWays.filter { it.payStatus == 1 }
        ll_pay_type.visibility = if (availableWays.isEmpty()) View.GONE else View.VISIBLE
        var payTypes = ""
        for (i in availableWays.indices) {
            var type = ""
            // An unknown paymentType gives an empty name but still takes a separator. Types 3 and
            // 1 give "微信/余额", while 3 and 9 give "微信/".
            when (availableWays[i].paymentType) {
                PAY_TYPE_YUE -> type = "余额"
                PAY_TYPE_COUPON -> type = "现金券"
                PAY_TYPE_WX -> type = "微信"
                PAY_TYPE_ALI -> type = "支付宝"
            }
            // A "/" follows every name except the last.
            payTypes = if (i == availableWays.size - 1) payTypes + type else payTypes + type + "/"
        }
        tv_pay_type.text = payTypes
        tv_order_no.text = orderNo
        tv_order_time.text = createTime
        tv_pay_time.text = payTime
    }

    private fun initSettlementInfo(orderDetail: OrderDetail) {
        val goodsAmount = orderDetail.goodsAmount
        val realFreight = orderDetail.realFreight
        val couponAmount = orderDetail.couponAmount

        tv_money_amount.text = "¥$goodsAmount"
        tv_freight.text = "+¥$realFreight"
        // A null coupon amount is shown as "-¥0.0".
        tv_coupon.text = "-¥" + (couponAmount?:"0.0")
    }

    private fun initOrderGoods(orderDetail: OrderDetail) {
        // Goods from every category are flattened into one list in category order. That list
        // replaces the adapter's data.
        val orderGoods: MutableList<OrderGoods> = ArrayList()

        val categories = orderDetail.categories

        for (i in categories.indices) {
            val goodsLst = categories[i].orderGoods
            goodsLst.indices.forEach { orderGoods.add(goodsLst[it]) }
        }

        goodsListAdapter?.setData(orderGoods)
    }

    private fun initDeliveryAddress(orderDetail: OrderDetail) {
        val address = orderDetail.addressUser
        // With no address, both the address block and its bottom shadow are hidden.
        if (address != null) {
            bottom_shadow.visibility = View.VISIBLE
            ll_address.visibility = View.VISIBLE
            tv_address.text = address.address
            tv_user_and_phone.text = address.acceptName + "  " + address.mobile
        } else {
            bottom_shadow.visibility = View.GONE
            ll_address.visibility = View.GONE
        }
    }


    @SuppressLint("CheckResult")
    private fun initStatusUnPay(orderDetail: OrderDetail) {
        tv_status.text = "待付款"
        tv_status.setCompoundDrawablesWithIntrinsicBounds(context.resources.getDrawable(R.mipmap.icon_unpay), null, null, null)

        ll_pay_time.visibility = View.GONE
        ll_pay_type.visibility = View.GONE
        tv_left_time.visibility = View.VISIBLE
        val remainTime = orderDetail.remainTime
        // remainTime is in milliseconds, and integer division drops the fraction before 2 is
        // added. For example, 65000 gives 67, and interval with take(68) counts down 67 to 0. A
        // value of -5000 gives -3, so no countdown starts, while 0 still counts down from 2.
        val totalTime = remainTime / 1000L + 2
        // interval emits its first tick at once, so the label is filled without waiting a second.
        // The map turns the tick count into the seconds still remaining. A time already run out
        // (no count left) starts no countdown, since its completion would only reload the same
        // answer.
        if (totalTime > 0) Observable.interval(0, 1, TimeUnit.SECONDS).take(totalTime + 1)
                .map { aLong -> totalTime - aLong }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<Long> {
                    override fun onSubscribe(d: Disposable) {
                        // The subscription is handed to the presenter through addSubscription.
                        mBasePresenter.addSubscription(d)
                    }

                    override fun onNext(num: Long) {
                        // Each tick formats the remaining seconds with DateUtil.getLeftTime.
                        // Commas in that result are then shown as colons.
                        val time = DateUtil.getLeftTime(num)
                        val saveTime = time.replace(",", ":")
                        tv_left_time.text = "剩余支付时间：$saveTime"
                    }

                    override fun onError(e: Throwable) {

                    }

                    override fun onComplete() {
                        // When the countdown reaches zero, the whole order is reloaded so the
                        // screen shows its state after the pay window ends.
                        initData()
                    }
                })
        ll_pay.visibility = View.VISIBLE
        btn_confirm.text = "立即支付"
    }


    // True selects the dark status-bar mode from StatusBarUtil, and false selects light mode.
    private fun setStatusBarDark(isStatusDark: Boolean) {
        if (isStatusDark) {
            StatusBarUtil.StatusBarDarkMode(window)
        } else {
            StatusBarUtil.setStatusBarLightMode(window)
        }
    }

    override fun onClick(v: View?) {
        // The handler compares the clicked view against each registered view by equality.
        if (v == tv_copy_order_no) {
            val cm = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // This copies the order number as currently shown, which initOrderInfo set from
            // orderDetail.orderNo.
            val mClipData = ClipData.newPlainText("Label", tv_order_no.text.toString())
            cm.setPrimaryClip(mClipData)
            showRightToast("复制成功")
        } else if (v == ll_delivery) {
            RouterClient.get(ShopRouter::class.java).startDeliveryInfoActivity(this, orderGoodsId, orderDetail?.orderNo)
        } else if (v == btn_cancel) {
            if (cancelOrderDialog == null) {
                cancelOrderDialog = PromptDialog(this).setContent("确认取消订单")
            }
            cancelOrderDialog?.setLeft("点错了")?.setRightClickListener(View.OnClickListener {
                // cancelOrder is called with the order id, or an empty string, and an empty second
                // argument.
                mBasePresenter.cancelOrder(orderId ?: "", "")
            })
            cancelOrderDialog?.show()
        } else if (v == iv_back) {
            finish()
        } else if (v == btn_confirm) {
            // The status tests match the branches in initOrderDetail, so the action fits the label
            // btn_confirm was given.
            orderDetail?.let { detail ->
                if (detail.payStatus == 0 && detail.orderStatus == 1) {
                    PayDialog(this)
                            .setSelectPayListener(object : SelectPayListener {
                                override fun onPayType(payType: Int) {
                                    // The chosen pay type is stored in this activity's own intent.
                                    // onActivityResult reads it back after the password check.
                                    intent?.putExtra("payType", payType)
                                    val userBean = UserManager.getInstance().get()
                                    val ticket = userBean.ticket //现金券
                                    val balance = userBean.balance //余额
                                    // A missing order amount counts as 0.0.
                                    val price = orderDetail?.orderPayAmount ?: 0.0
                                    if (payType == PAY_TYPE_YUE) {
                                        // Only a balance that is positive but below the price goes
                                        // to merged payment. Balance 30 with price 50 merges.
                                        // Balance 80, or 0, goes to the password check.
                                        if (balance > 0 && balance < price) {
                                            RouterClient.get(ShopRouter::class.java).startMergePayActivity(this@OrderDetailActivity, orderId, price.toFloat(), PAY_TYPE_YUE)
                                        } else {
                                            RouterClient.get(UserRouter::class.java).startCheckPayPwdActivity(this@OrderDetailActivity)
                                        }
                                    } else if (payType == PAY_TYPE_COUPON) {
                                        // Cash coupons follow the same rule as balance. Ticket 20
                                        // with price 50 merges, while 0 or 60 goes to the password
                                        // check.
                                        if (ticket > 0 && ticket < price) {
                                            RouterClient.get(ShopRouter::class.java).startMergePayActivity(this@OrderDetailActivity, orderId, price.toFloat(), PAY_TYPE_COUPON)
                                        } else {
                                            RouterClient.get(UserRouter::class.java).startCheckPayPwdActivity(this@OrderDetailActivity)
                                        }
                                    } else if (payType == PAY_TYPE_WX) {
                                        mBasePresenter.wechatPay(orderId ?: "", object : DoubleClickListener {
                                            override fun onEnabledState(state: Boolean) {
                                                // The presenter toggles btn_confirm through this
                                                // listener, so the pay button can be disabled while
                                                // a WeChat payment runs.
                                                btn_confirm.isEnabled = state
                                            }
                                        })
                                    } else if (payType == PAY_TYPE_ALI) {
                                        mBasePresenter.aliPay(orderId ?: "", object : DoubleClickListener {
                                            override fun onEnabledState(state: Boolean) {
                                                btn_confirm.isEnabled = state
                                            }
                                        })
                                    }
                                }
                            })
                            .showPayButton()
                            .show()
                } else if (detail.orderStatus == 2) {
                    // With orderForm 0, this only shows a toast and returns before the shipping
                    // dialog.
                    if (orderForm!=null&&orderForm==0) {
                        showRightToast("已经为您催单")
                        return
                    }
                    //我要发货
                    OrderNoInputDialog(this, R.layout.dialog_order_no, object : OrderNoInputDialog.OnConfirmClickListener {
                        override fun onConfirmClick(orderNo: String) {
                            // The entered tracking number goes to sellerDelivery with flag 0. The
                            // 修改发货 path below passes 1.
                            mBasePresenter.sellerDelivery(orderGoodsId ?: "", orderNo, 0)
                        }
                    }).show()
                } else if (detail.orderStatus == 3) {
                    //确认收货
                    if (orderForm!=null&&orderForm==0) {
                        // A whole order, opened without a goods line, confirms each of its lines
                        // still awaiting receipt.
                        if (TextUtils.isEmpty(orderGoodsId)) goodsListAdapter?.data?.filter { it.orderGoodsStatus == "3" }?.forEach { mBasePresenter.confirmReceive(it.orderGoodsId) }
                        else mBasePresenter.confirmReceive(orderGoodsId ?: "")
                        // This return skips the OrderNoInputDialog meant for the other orderForm
                        // values.
                        return
                    }
                    OrderNoInputDialog(this, R.layout.dialog_order_no, object : OrderNoInputDialog.OnConfirmClickListener {
                        override fun onConfirmClick(orderNo: String) {
                            mBasePresenter.sellerDelivery(orderGoodsId ?: "", orderNo, 1)
                        }
                    }).show()
                }
            }
        }
    }

    override fun paySuccess() {
        // The success screen gets the order pay amount as text, and this screen then closes.
        RouterClient.get(ShopRouter::class.java).startPaySuccessActivity(this, orderDetail?.orderPayAmount.toString())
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
            // A missing password becomes an empty string. The pay type is the one stored at
            // PayDialog selection, or -1 if none was stored.
            val payPwd = data?.getStringExtra("payPwd") ?: ""
            val payType = intent.getIntExtra("payType", -1)
            // virtualPay runs only when the password check came back with RESULT_OK.
            mBasePresenter.virtualPay(payPwd, payType, orderId ?: "")
        }
    }

    // These codes are matched against paymentWays entries, the PayDialog callback and the payType
    // passed to virtualPay.
    companion object {
        const val PAY_TYPE_YUE = 1
        const val PAY_TYPE_COUPON = 2
        const val PAY_TYPE_WX = 3
        const val PAY_TYPE_ALI = 4
    }

}
