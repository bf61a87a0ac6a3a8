/*
 * Drives the order list screen and the actions a buyer or seller can take on an order: shipping,
 * deleting, confirming receipt, refund and cancel requests, and paying. Each action builds one
 * request through HttpApi and hands it to addApiCallback or addApiCallbackDoubleClick from
 * BaseListPresenter. Results come back through MyOrderView toasts and callbacks, and the delete,
 * receipt, refund and cancel actions then reload the list with getListData. getListObservable
 * reads the view's order form and order type to pick a list endpoint. It maps each page of
 * OrderBean or GoodsOrderBean into a page of OrderModel, so the base list code sees one item type.
 * Payments build a MergePayRequest from the current user; for WeChat and Alipay the server's
 * answer goes on to PayUtils, whose outcome is forwarded to paySuccess, payFail or payCancel.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.view.View
import com.pridelio.base.BaseListPresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.PayApi
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.BasePageResponse
import com.pridelio.mall.http.bean.PageBean
import com.pridelio.mall.http.bean.WXSignatureBean
import com.pridelio.mall.http.bean.request.CancelOrderRequest
import com.pridelio.mall.http.bean.request.CommonRequest
import com.pridelio.mall.http.bean.request.MergePayRequest
import com.pridelio.mall.http.bean.request.OrderPageRequest
import com.pridelio.mall.http.bean.request.RefundOrderRequest
import com.pridelio.mall.http.bean.request.SellerDeliveryParam
import com.pridelio.mall.http.bean.response.GoodsOrderBean
import com.pridelio.mall.http.bean.response.OrderBean
import com.pridelio.mall.shopPlugin.IView.MyOrderView
import com.pridelio.mall.shopPlugin.bean.OrderModel
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.mall.pay.PayUtils
import com.pridelio.pay.PayCallBack
import io.reactivex.Observable

/**
 * The list item type is OrderModel, so every endpoint used by getListObservable must be converted
 * to OrderModel pages before the base class sees them.
 */
class MyOrderPresenter(view: MyOrderView) : BaseListPresenter<OrderModel, MyOrderView>(view) {

    /**
     * 发货
     */
    fun sellerDelivery(orderGoodsId: String, logisticCode: String, deliveryType: Int) {
        // Unlike the other actions, this goes through addApiCallback rather than
        // addApiCallbackDoubleClick, and it takes no DoubleClickListener.
        addApiCallback(HttpApi.get(ShopAPi::class.java).sellerSendDelivery(
                SellerDeliveryParam(logisticCode, orderGoodsId)), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                // The same request is sent for every deliveryType; only the toast differs. Value 0
                // gets the plain shipped message, and any other value gets the modified-shipment
                // message.
                if (deliveryType == 0) {
                    view.showRightToast("发货成功")
                } else {
                    view.showRightToast("修改发货成功")
                }
                // Success does not call getListData here; the view is told through deliverySuccess
                // instead.
                view.deliverySuccess()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        })
    }

    /**
     * 删除订单
     */

    fun deleteOrder(orderId: String) {
        // The request is built and sent only inside the right-button listener, so no network call
        // happens unless the user taps the confirm button.
        PromptDialog(context).setContent("确认删除该订单吗")
                .setRight("确认删除").setLeft("我再想想")
                .setRightClickListener(View.OnClickListener {
                    addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).deleteOrder(CommonRequest(orderId)),
                            object : ApiCallback<String> {
                                override fun onSuccess(model: String?) {
                                    view.showRightToast("删除订单成功")
                                    // Reloads the list so that it reflects the order after
                                    // deletion.
                                    getListData()
                                }

                                override fun onFailure(code: Int, msg: String?) {
                                    view.showErrorToast(msg)
                                }

                                override fun onCompleted() {}
                            }, null)
                }).show()
    }

    /**
     * 确认收货
     */

    fun confirmReceiptOrder(goodsOrderId: String) {
        // Only the content text is set here, so the button labels are whatever PromptDialog uses
        // by default, unlike deleteOrder.
        PromptDialog(context).setContent("确认已收到该商品吗")
                .setRightClickListener(View.OnClickListener {
                    addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).confirmReceiptOrder(CommonRequest(goodsOrderId)),
                            object : ApiCallback<String> {
                                override fun onSuccess(model: String?) {
                                    view.showRightToast("已确认收货")
                                    getListData()
                                }

                                override fun onFailure(code: Int, msg: String?) {
                                    view.showErrorToast(msg)
                                }

                                override fun onCompleted() {}
                            }, null)
                }).show()
    }

    /**
     * 退货
     */
    fun refundOrder(orderId: String, info: String) {
        // There is no confirmation dialog here. The request is sent at once, carrying the order id
        // as objId and the caller's info text.
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).refundOrder(
                RefundOrderRequest.builder()
                        .objId(orderId)
                        .info(info)
                        .build()), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("您的退款申请已经提交成功")
                getListData()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        }, null)
    }

    /**
     * 撤销退货
     */

    fun cancelRefundOrder(orderId: String) {
        // Sends only the order id in a CommonRequest and reloads the list on success.
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).cancelRefundOrder(CommonRequest(orderId)),
                object : ApiCallback<String> {
                    override fun onSuccess(model: String?) {
                        view.showRightToast("您的退款申请已经提交成功")
                        getListData()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                    override fun onCompleted() {}
                }, null)
    }

    /**
     * 取消订单
     */

    fun cancelOrder(orderId: String, info: String) {
        // Has the same request shape as refundOrder: objId plus info, built with
        // CancelOrderRequest's builder.
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).cancelOrder(
                CancelOrderRequest.builder()
                        .objId(orderId)
                        .info(info)
                        .build())
                , object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("您的订单已取消")
                getListData()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        }, null)
    }

    /**
     * Chooses an endpoint from two view values: the order form (0 for buyer, 1 for seller) and the
     * order type. Endpoints that return OrderBean pages use orderToOrderModel, and those returning
     * GoodsOrderBean pages use goodsOrderToOrderModel. For example, form 0 with type 3 calls
     * getWaitReceiveOrder and maps through goodsOrderToOrderModel. The page number is passed
     * through unchanged in OrderPageRequest.
     */
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<OrderModel>> {
        // orderForm 0: buyer orders, 1: seller orders
        if (view.getOrderForm() == 0) {
            // For buyers, types 0, 1, 6 and 7 yield whole-order pages and types 2 to 5 yield
            // goods-order pages. Any other type falls back to the all-orders list.
            return when (view.getOrderType()) {
                0 ->
                    HttpApi.get(ShopAPi::class.java).getAllOrder(OrderPageRequest(page)).map { orderToOrderModel(it) }
                1 ->
                    HttpApi.get(ShopAPi::class.java).getNoPayOrder(OrderPageRequest(page)).map { orderToOrderModel(it) }
                2 ->
                    HttpApi.get(ShopAPi::class.java).getWaitDeliveryOrder(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
                3 ->
                    HttpApi.get(ShopAPi::class.java).getWaitReceiveOrder(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
                4 ->
                    HttpApi.get(ShopAPi::class.java).getWaitEvaluate(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
                5 ->
                    HttpApi.get(ShopAPi::class.java).getHasFinish(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
                6 ->
                    HttpApi.get(ShopAPi::class.java).getCanceledOrder(OrderPageRequest(page)).map { orderToOrderModel(it) }
                7 ->
                    HttpApi.get(ShopAPi::class.java).getRefundOrder(OrderPageRequest(page)).map { orderToOrderModel(it) }
                else ->
                    HttpApi.get(ShopAPi::class.java).getAllOrder(OrderPageRequest(page)).map { orderToOrderModel(it) }
            }
        } else if (view.getOrderForm() == 1) {
            // The seller side has no case for types 1 or 6. Those types, along with 0, 5 and any
            // unknown value, all load sellerHasFinish. Type 7 is the only seller type mapped with
            // orderToOrderModel.
            return when (view.getOrderType()) {
                0, 5 ->
                    HttpApi.get(ShopAPi::class.java).sellerHasFinish(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
                2 ->
                    HttpApi.get(ShopAPi::class.java).sellerWaitDelivery(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
                3 ->
                    HttpApi.get(ShopAPi::class.java).sellerWaitReceive(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
                4 ->
                    HttpApi.get(ShopAPi::class.java).sellerWaitEvaluate(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
                7 ->
                    HttpApi.get(ShopAPi::class.java).sellerRefund(OrderPageRequest(page)).map { orderToOrderModel(it) }
                else ->
                    HttpApi.get(ShopAPi::class.java).sellerHasFinish(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
            }
        }
        // Reached when the order form is neither 0 nor 1, which loads the seller finished list.
        return HttpApi.get(ShopAPi::class.java).sellerHasFinish(OrderPageRequest(page)).map { goodsOrderToOrderModel(it) }
    }

    /**
     * Throwing here, inside the Rx map, turns a failed response into an error on the stream
     * instead of an empty page. A successful page is copied field by field into a new
     * BasePageResponse. For example, count 25, pageNo 2 and pageSize 10 with ten beans become the
     * same numbers with ten OrderModel items.
     */
    private fun orderToOrderModel(response: BasePageResponse<OrderBean>): BasePageResponse<OrderModel> {
        if (!response.isSuccess()) {
            throw ApiException(response)
        }
        val pageResponse = BasePageResponse<OrderModel>()
        pageResponse.code = response.code
        pageResponse.data = PageBean()
        pageResponse.data.count = response.data.count
        pageResponse.data.pageNo = response.data.pageNo
        pageResponse.data.pageSize = response.data.pageSize
        // Each element is wrapped in its own OrderModel, in the same order, so the item count
        // equals the source list size.
        pageResponse.data.list = response.data.list.map { OrderModel(it) }

        return pageResponse
    }

    /**
     * Works the same way as orderToOrderModel but for GoodsOrderBean pages. The only difference is
     * which OrderModel constructor wraps each element.
     */
    private fun goodsOrderToOrderModel(response: BasePageResponse<GoodsOrderBean>): BasePageResponse<OrderModel> {
        if (!response.isSuccess()) {
            throw ApiException(response)
        }
        val pageResponse = BasePageResponse<OrderModel>()
        pageResponse.code = response.code
        pageResponse.data = PageBean()
        pageResponse.data.count = response.data.count
        pageResponse.data.pageNo = response.data.pageNo
        pageResponse.data.pageSize = response.data.pageSize
        pageResponse.data.list = response.data.list.map { OrderModel(it) }
        return pageResponse
    }

    /**
     * The request carries the current user's id, the order id and a payType list holding the
     * single code 3.
     */
    fun wechatPay(orderId: String, doubleClickListener: DoubleClickListener?) {
        val user = UserManager.getInstance().get()
        val mergePayRequest = MergePayRequest.builder()
                .userId(user.userId)
                .payType(listOf<Int>(3))
                .orderId(orderId)
                .build()
        // The caller's DoubleClickListener is passed through here, whereas the order actions above
        // pass null.
        addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java).orderWxPay(mergePayRequest),
                object : ApiCallback<WXSignatureBean> {
                    // The model is the signature data returned by orderWxPay. A successful request
                    // only starts payment through PayUtils.wxPay; the view hears paySuccess only
                    // when PayCallBack.onSuccess fires.
                    override fun onSuccess(model: WXSignatureBean) {
                        PayUtils.wxPay(context, model, object : PayCallBack {
                            override fun onSuccess() {
                                view.paySuccess()
                            }

                            // The throwable and message are not forwarded; the view only learns
                            // that the payment failed.
                            override fun onFail(throwable: Throwable?, msg: String?) {
                                view.payFail()
                            }

                            override fun onCancel() {
                                view.payCancel()
                            }
                        })
                    }

                    // This handles the signature request failing, before any payment starts. The
                    // server message is shown, and payFail is not called.
                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                    override fun onCompleted() {}
                }, doubleClickListener)
    }

    /**
     * Mirrors wechatPay with payType code 4, but uses the orderPay endpoint, which returns a
     * String.
     */
    fun aliPay(orderId: String, doubleClickListener: DoubleClickListener?) {
        val user = UserManager.getInstance().get()
        val mergePayRequest = MergePayRequest.builder()
                .userId(user.userId)
                .payType(listOf<Int>(4))
                .orderId(orderId)
                .build()
        addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java).orderPay(mergePayRequest),object : ApiCallback<String> {
            override fun onSuccess(model: String) {
                // The returned String is passed unchanged to PayUtils.aliPayV2, and its three
                // outcomes map to the same view callbacks as in wechatPay.
                PayUtils.aliPayV2(context, model, object : PayCallBack {
                    override fun onSuccess() {
                        view.paySuccess()
                    }

                    override fun onFail(throwable: Throwable?, msg: String?) {
                        view.payFail()
                    }

                    override fun onCancel() {
                        view.payCancel()
                    }
                })
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        }, doubleClickListener)
    }

    /**
     * 余额/钱包虚拟币支付
     */
    fun virtualPay(payPwd: String, payType: Int, orderId: String) {
        // Unlike the other two payment methods, payType comes from the caller, and the payment
        // password is included in the request.
        val user = UserManager.getInstance().get()
        val mergePayRequest = MergePayRequest.builder()
                .userId(user.userId)
                .payPassword(payPwd)
                .payType(listOf(payType))
                .orderId(orderId)
                .build()
        // No client payment step follows here: success of orderPay itself counts as payment
        // success.
        addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java).orderPay(mergePayRequest), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.paySuccess()
            }

            override fun onFailure(code: Int, msg: String?) {
                // A rejected payment shows only the server message as a toast; payFail and
                // payCancel are never called from this method.
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        }, null)
    }
}
