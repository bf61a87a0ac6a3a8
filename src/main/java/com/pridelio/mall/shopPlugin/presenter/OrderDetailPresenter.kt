/*
 * Runs the order-detail screen by sending shop and payment requests and passing the results to the
 * IOrderDetailView held by BasePresenter. Each method builds a request bean, gets an observable
 * from HttpApi for ShopAPi or PayApi, and hands it to addApiCallback or addApiCallbackDoubleClick
 * with an ApiCallback. The three order loads all end in view.initOrderDetail, so the view draws
 * each of them the same way. For WeChat and Ali payment, the server's result goes to PayUtils with
 * the presenter's context, and the PayCallBack outcome is sent on to the view. Cancelling an order
 * and confirming receipt both end by asking the view to reload through initData.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.PayApi
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.CommonParam
import com.pridelio.mall.http.bean.UserBean
import com.pridelio.mall.http.bean.WXSignatureBean
import com.pridelio.mall.http.bean.request.CancelOrderRequest
import com.pridelio.mall.http.bean.request.MergePayRequest
import com.pridelio.mall.http.bean.request.SellerDeliveryParam
import com.pridelio.mall.http.bean.response.DeliveryDetail
import com.pridelio.mall.http.bean.response.OrderDetail
import com.pridelio.mall.pay.PayUtils
import com.pridelio.mall.shopPlugin.IView.IOrderDetailView
import com.pridelio.mall.user.UserManager
import com.pridelio.pay.PayCallBack

/**
 * @描述 订单详情的持有者
 */
class OrderDetailPresenter(view: IOrderDetailView) : BasePresenter<IOrderDetailView>(view) {

    /**
     * Seller-side load that puts orderId into the objId of a CommonParam. Unlike getOrderDetail,
     * it shows the server message as an error toast when the request fails.
     */
    fun sellerOrderDetail(orderId: String) {
        val param = CommonParam()
        param.objId = orderId
        val api = HttpApi.get(ShopAPi::class.java).sellerOrderGoodsDetail(param)
        addApiCallback(api, object : ApiCallback<OrderDetail> {
            override fun onSuccess(model: OrderDetail?) {
                // A successful response with a null body is skipped, so the view keeps whatever it
                // showed before.
                if (model != null) {
                    view.initOrderDetail(model)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }

        })
    }

    /**
     * deliveryType 为 0 时是发货，其他值为修改发货
     */
    fun sellerDelivery(orderGoodsId: String, logisticCode: String, deliveryType: Int) {
        // deliveryType is not sent to the server. A first delivery and a changed delivery make the
        // same request, and only the success toast text depends on deliveryType.
        val param = SellerDeliveryParam(logisticCode, orderGoodsId)
        val api = HttpApi.get(ShopAPi::class.java).sellerSendDelivery(param)
        addApiCallback(api, object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                if (deliveryType == 0) {
                    view.showRightToast("发货成功")
                } else {
                    view.showRightToast("修改发货成功")
                }
                // deliverySuccess is called after the toast for every deliveryType value.
                view.deliverySuccess()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }

        })
    }

    /**
     * Buyer-side load through orderDetail. It wraps objId the same way as sellerOrderDetail, but
     * on failure nothing is shown to the user.
     */
    fun getOrderDetail(orderId: String) {
        val orderParam = CommonParam()
        orderParam.objId = orderId
        val addApi = HttpApi.get(ShopAPi::class.java).orderDetail(orderParam)
        addApiCallback(addApi, object : ApiCallback<OrderDetail> {
            override fun onSuccess(model: OrderDetail?) {
                model?.let {
                    view.initOrderDetail(it)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }

            override fun onCompleted() {
            }
        })

    }

    /**
     * orderId may be null and is put into objId unchanged. The result goes to the same
     * initOrderDetail as the other two loads.
     */
    fun getOrderGoodsDetail(orderId:String?) {
        val orderParam = CommonParam()
        orderParam.objId = orderId
        val addApi = HttpApi.get(ShopAPi::class.java).orderGoodsDetail(orderParam)
        addApiCallback(addApi, object : ApiCallback<OrderDetail> {
            override fun onSuccess(model: OrderDetail?) {
                model?.let {
                    view.initOrderDetail(it)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }

            override fun onCompleted() {
            }
        })
    }


    /**
     * 微信合并支付下单
     */
    fun wechatPay(orderId: String,doubleClickListener: DoubleClickListener) {
        // Reads the logged-in user from UserManager. The request carries that user's id, the order
        // id and a payType list with one element.
        val user: UserBean = UserManager.getInstance().get()
        val nativeReq: MergePayRequest = MergePayRequest.builder()
            .userId(user.userId)
            .payType(listOf(3))
            .orderId(orderId)
            .build()
        val addApi = HttpApi.get(PayApi::class.java).orderWxPay(nativeReq)
        addApiCallbackDoubleClick(addApi, object : ApiCallback<WXSignatureBean> {

            override fun onSuccess(model: WXSignatureBean) {
                // The server returns a WXSignatureBean, which PayUtils.wxPay uses with the
                // presenter's context. The view gets paySuccess, payFail or payCancel only from
                // this second stage, never from the order request itself.
                PayUtils.wxPay(context, model, object : PayCallBack {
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

            // If the order request itself fails, the view only gets a toast. payFail comes only
            // from the PayUtils stage.
            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        },doubleClickListener)
    }

    /**
     * 阿里合并支付下单
     */
    fun aliPay(orderId: String,doubleClickListener: DoubleClickListener) {
        val user: UserBean = UserManager.getInstance().get()
        val nativeReq: MergePayRequest = MergePayRequest.builder()
            .userId(user.userId)
            .payType(listOf(4))
            .orderId(orderId)
            .build()
        // Unlike the WeChat path, this goes through orderPay, the same endpoint virtualPay uses.
        // The plain string it returns is handed to PayUtils.aliPayV2.
        val addApi = HttpApi.get(PayApi::class.java).orderPay(nativeReq)
        addApiCallbackDoubleClick(addApi, object : ApiCallback<String> {

            override fun onSuccess(model: String) {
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

            override fun onCompleted() {

            }
        },doubleClickListener)
    }

    /**
     * 余额支付
     */
    fun  virtualPay( payPwd:String,payType : Int , orderId: String) {
        val user: UserBean = UserManager.getInstance().get()
        // The caller supplies both the payment password and the payType code, so this method sends
        // whatever payType the view chooses.
        val nativeReq: MergePayRequest = MergePayRequest.builder()
            .userId(user.userId)
            .payPassword(payPwd)
            .payType(listOf(payType))
            .orderId(orderId)
            .build()

        val addApi = HttpApi.get(PayApi::class.java).orderPay(nativeReq)
        // No double-click listener is passed here.
        addApiCallbackDoubleClick(addApi, object : ApiCallback<String> {

            // There is no PayUtils step here, so the server's success is reported to the view as a
            // completed payment.
            override fun onSuccess(t: String?) {
                view.paySuccess()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        },null)
    }

    /**
     * 取消订单
     */
    fun cancelOrder(orderId: String,info:String){
        // The cancel reason info goes into the request next to objId, built with the
        // CancelOrderRequest builder.
        val addApi = HttpApi.get(ShopAPi::class.java).cancelOrder(CancelOrderRequest.builder().objId(orderId).info(info).build())
        addApiCallbackDoubleClick(addApi,object: ApiCallback<String> {

            override fun onSuccess(t: String?) {
                // Success asks the view to reload its data through initData.
                view.initData()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        },null)
    }

    /**
     * Loads logistics details for the order, keyed by objId. A null result or a failure leaves the
     * view unchanged.
     */
    fun getDeliveryInfo(orderId:String) {
        val param = CommonParam()
        param.objId = orderId
        val api = HttpApi.get(ShopAPi::class.java).deliveryInfo(param)
        addApiCallback(api,object: ApiCallback<DeliveryDetail>{
            override fun onSuccess(model: DeliveryDetail?) {
                model?.let {
                    view.initDeliveryInfo(it)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }

            override fun onCompleted() {
            }

        })
    }

    fun confirmReceive(orderId: String) {
        val param = CommonParam()
        param.objId = orderId
        val api = HttpApi.get(ShopAPi::class.java).confirmReceive(param)
        addApiCallback(api,object: ApiCallback<String>{
            override fun onSuccess(model: String?) {
                // As in cancelOrder, a confirmed receipt makes the view reload through initData.
                view.initData()
            }

            override fun onFailure(code: Int, msg: String?) {
               view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }

        })
    }


}
