/*
 * Shows one tab of an order list and turns taps on an order row into navigation, dialogs or
 * presenter requests. The "type" and "orderType" arguments are read in initView; they shape the
 * adapter and decide whether getListData asks MyOrderPresenter for data or shows the empty view.
 * Tapping a TextView inside a row dispatches on its label text, and tapping anywhere else opens
 * the order detail screen. Presenter callbacks arrive through MyOrderView and either reload the
 * list or show a toast. For balance or ticket payments, the pay type and order id are stored in
 * the fragment arguments before the password screen opens, and onActivityResult reads them back
 * for virtualPay.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListFragment
import com.pridelio.mall.pay.PayDialog
import com.pridelio.mall.pay.SelectPayListener
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.MyOrderView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.bean.OrderModel
import com.pridelio.mall.shopPlugin.presenter.MyOrderPresenter
import com.pridelio.mall.shopPlugin.view.activity.MyOrderActivity
import com.pridelio.mall.shopPlugin.view.adapter.MyOrderAdapter
import com.pridelio.mall.shopPlugin.widget.CancelDeleteOrderDialog
import com.pridelio.mall.shopPlugin.widget.OrderNoInputDialog
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient
import com.pridelio.xrecyclerview.XRecyclerView

/**
 * The fragment is its own presenter view and its own adapter click listener, so
 * setItemClickListener(this) in initData sends row taps to onItemClick.
 */
class MyOrderFragment : BaseListFragment<OrderModel, MyOrderPresenter>(), MyOrderView, BaseAdapter.OnItemClickListener {

    override fun getAdapter(): BaseAdapter<OrderModel> {
        // mAdapter is only assigned in initView, so calling this earlier throws a
        // NullPointerException from the !! operator.
        return mAdapter!!
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_wait_for_evaluate
    }


    override fun createPresenter(): MyOrderPresenter {
        return MyOrderPresenter(this)
    }

    override fun getXRefreshView(): XRecyclerView {
        // Looks the recycler view up again on every call instead of caching it.
        return rootview.findViewById(R.id.xv_wait_for_evaluate)
    }

    /**
     * Created once in initView and shared by the refund and cancel actions, which replace its
     * arguments and callback before each show.
     */
    lateinit var cancelDeleteOrderDialog: CancelDeleteOrderDialog

    override fun initView() {
        cancelDeleteOrderDialog = CancelDeleteOrderDialog()
        // Missing keys give 0, but with no arguments bundle both values stay null, and getListData
        // then matches no branch and loads nothing.
        type = arguments?.getInt("type", 0)
        orderForm = arguments?.getInt("orderType", 0)
        rootview.findViewById<XRecyclerView>(R.id.xv_wait_for_evaluate).layoutManager = LinearLayoutManager(activity)
        // The adapter receives type and form when it is built, so the two argument reads above
        // must run before this line.
        mAdapter = MyOrderAdapter(activity!!, getOrderType(), getOrderForm())
        rootview.findViewById<XRecyclerView>(R.id.xv_wait_for_evaluate).adapter = mAdapter
        rootview.findViewById<XRecyclerView>(R.id.xv_wait_for_evaluate).setLoadingListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list reflects changes made on screens opened from this
        // one.
        getListData()
    }

    override fun getEmptyViewId(): Int {
        return R.layout.empty_no_order
    }

    override fun initData() {
        getListData()
        mAdapter?.setItemClickListener(this)
    }

    private fun getListData() {
        when {
            // Form 0 always requests data; under form 1, types 0, 1 and 6 show the empty view with
            // no request, and any other type requests data.
            getOrderForm() == 0 -> mBasePresenter.getListData()
            1 == getOrderForm() -> when {
                getOrderType() == 0 || getOrderType() == 1 || getOrderType() == 6 -> loadEmpty()
                else -> mBasePresenter.getListData()
            }
        }
    }

    var mAdapter: MyOrderAdapter? = null
    var type: Int? = 0
    private var orderForm: Int? = 0
    override fun getOrderType(): Int? {
        return type
    }

    override fun getOrderForm(): Int? {
        return orderForm
    }

    override fun onItemClick(view: View?, position: Int) {
        val bean = mAdapter?.getItem(position)
        bean?.let { item ->
            if (view != null && view is TextView) {
                if (item.type == OrderModel.GOODS_ORDER_TYPE) {
                    val orderBean = item.goodsOrderBean
                    when (view.text.toString()) {
                        "去评价" -> {
                            RouterClient.get(ShopRouter::class.java).startCommentOrderActivity(
                                    context,
                                    orderBean.orderGoodsId,
                                    orderBean.goodsImgurl)
                        }
                        "我要发货" -> {
                            OrderNoInputDialog(requireContext(), R.layout.dialog_order_no, object : OrderNoInputDialog.OnConfirmClickListener {
                                override fun onConfirmClick(orderNo: String) {
                                    // Both shipping labels open the same order-number dialog; this
                                    // one passes 0 as the last argument, and the other passes 1.
                                    mBasePresenter.sellerDelivery(orderBean.orderGoodsId, orderNo, 0)
                                }
                            }).show()
                        }
                        "修改发货" -> {
                            OrderNoInputDialog(requireContext(), R.layout.dialog_order_no, object : OrderNoInputDialog.OnConfirmClickListener {
                                override fun onConfirmClick(orderNo: String) {
                                    mBasePresenter.sellerDelivery(orderBean.orderGoodsId, orderNo, 1)
                                }
                            }).show()
                        }
                        "查看物流" -> {
                            RouterClient.get(ShopRouter::class.java).startDeliveryInfoActivity(
                                    requireContext(),
                                    orderBean.orderGoodsId,
                                    orderBean.orderGoodsNo)
                        }
                        "提醒发货" -> {
                            // Only shows a toast after a 100 ms delay through the presenter; no
                            // request is sent.
                            mBasePresenter.addDelaYed(Runnable { showRightToast("已为您催单") }, 100L)
                        }
                        "确认收货" -> {

                            mBasePresenter.confirmReceiptOrder(orderBean.orderGoodsId)
                        }
                    }
                } else {
                    val orderBean = item.orderBean

                    when (view.text.toString()) {
                        "去付款" -> {
                            PayDialog(requireContext()).setSelectPayListener(object : SelectPayListener {
                                override fun onPayType(payType: Int) {
                                    val userBean = UserManager.getInstance().get()
                                    // Kept in the arguments because the password screen returns
                                    // through onActivityResult, which reads these values back; if
                                    // arguments is null, nothing is stored and the later call gets
                                    // -1 and "".
                                    arguments?.putInt("payType", payType)
                                    arguments?.putString("orderId", orderBean?.orderId)
                                    val ticket = userBean.ticket
                                    val balance = userBean.balance
                                    var orderAmount = 0.0
                                    try {
                                        // For example, "12.50" gives 12.5, while text that fails
                                        // to parse leaves the amount at 0.0.
                                        orderAmount = orderBean.orderPayAmount.toDouble()
                                    } catch (e: Exception) {
                                        // an unparsable amount is treated as 0
                                    }
                                    when (payType) {
                                        1 -> {
                                            // Balance 30 with an amount of 50 goes to merge pay
                                            // for 50.0f. Balance 80, or any balance of 0 or less,
                                            // goes to the password check. An amount of 0.0 always
                                            // takes the password path.
                                            if (balance <= 0 || balance >= orderAmount) {
                                                RouterClient.get(UserRouter::class.java).startCheckPayPwdActivity(requireContext())
                                            } else {
                                                RouterClient.get(ShopRouter::class.java).startMergePayActivity(requireContext(), orderBean.orderId, orderAmount.toFloat(), 1)
                                            }
                                        }
                                        2 -> {
                                            // The reverse test of pay type 1: ticket 20 against an
                                            // amount of 50 goes to merge pay, while a zero ticket
                                            // or one that covers the amount goes to the password
                                            // check.
                                            if (ticket > 0 && ticket < orderAmount) {
                                                RouterClient.get(ShopRouter::class.java).startMergePayActivity(requireContext(), orderBean.orderId, orderAmount.toFloat(), 2)
                                            } else {
                                                RouterClient.get(UserRouter::class.java).startCheckPayPwdActivity(requireContext())
                                            }
                                        }
                                        3 -> {
                                            // A null order id is sent as an empty string; the
                                            // second argument is null here.
                                            mBasePresenter.wechatPay(orderBean.orderId ?: "", null)
                                        }
                                        4 -> {
                                            mBasePresenter.aliPay(orderBean.orderId ?: "", null)
                                        }
                                    }
                                }
                            }).showPayButton().show()
                        }
                        "我要退款" -> {
                            val bundle = Bundle()
                            bundle.putBoolean("refund", true)
                            cancelDeleteOrderDialog.arguments = bundle
                            // The boolean the dialog passes back is ignored; only the reason text
                            // reaches the presenter.
                            cancelDeleteOrderDialog.setCallReason { _: Boolean, reasons: String -> mBasePresenter.refundOrder(orderBean.orderId, reasons) }
                            cancelDeleteOrderDialog.show(childFragmentManager, "")
                        }
                        "取消订单" -> {
                            val bundle = Bundle()
                            bundle.putBoolean("refund", false)
                            cancelDeleteOrderDialog.arguments = bundle
                            cancelDeleteOrderDialog.setCallReason { _: Boolean, reasons: String -> mBasePresenter.cancelOrder(orderBean.orderId, reasons) }
                            cancelDeleteOrderDialog.show(childFragmentManager, "")
                        }
                        "删除订单" -> {
                            // Deletes right away, with no confirmation dialog.
                            mBasePresenter.deleteOrder(orderBean.orderId)
                        }
                        "取消退款" -> {
                            mBasePresenter.cancelRefundOrder(orderBean.orderId)
                        }
                        "联系客服" -> {
                            // The dialer opens only after the right button is tapped, and
                            // ACTION_DIAL pre-fills the number without placing the call.
                            PromptDialog(requireContext())
                                    .setContent("是否拨打客服电话？")
                                    .setRightClickListener(View.OnClickListener { startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:4000000000"))) })
                                    .show()
                        }
                    }
                }
            } else {
                // Goods orders pass their own order id and orderGoodsId; other orders pass an
                // empty goods id. A null type or form is sent as 0.
                RouterClient.get(ShopRouter::class.java).startOrderDetailActivity(
                        context,
                        if (item.type == OrderModel.GOODS_ORDER_TYPE) item.goodsOrderBean.orderId else item.orderBean.orderId,
                        if (item.type == OrderModel.GOODS_ORDER_TYPE) item.goodsOrderBean.orderGoodsId else "",
                        type ?: 0,
                        orderForm ?: 0)
            }
        }
    }

    override fun paySuccess() {
        // A successful payment reloads the list through the same path as a pull-to-refresh.
        onRefresh()
    }

    override fun payFail() {
        showErrorToast("支付失败")

    }

    override fun payCancel() {
        showRightToast("支付取消")
    }

    override fun deliverySuccess() {
        // Skips the refresh when the fragment is detached or hosted by another activity, so the
        // list may stay stale in those cases.
        if (isAdded && activity is MyOrderActivity) {
            (activity as MyOrderActivity).refreshOrderList()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 243 && resultCode == Activity.RESULT_OK) {
            // Only a result that matches this request code and is RESULT_OK triggers payment,
            // using the password from the result and the values stored when the pay type was
            // chosen.
            mBasePresenter.virtualPay(data?.getStringExtra("payPwd") ?: "", arguments?.getInt("payType", -1)
                    ?: -1, arguments?.getString("orderId") ?: "")
        }
    }

    override fun onRefresh() {
        // The refresh reuses getListData, so the same form and type rules decide whether a request
        // is made.
        getListData()
    }

}
