/*
 * Drives the upgrade screen: it sends upgrade payment requests, fetches the agreement page and the
 * gift list, and checks for an unpaid order. Each request goes through addApiCallbackDoubleClick
 * with a callback that reports back to the UpgradePresidentView. Payment outcomes reach the view
 * as paySuccess, payFail or payCancel, while server errors reach it through showErrorToast. The
 * presenter declares no fields, so the calls share no state and may run in any order.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.PayApi
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.UrlBean
import com.pridelio.mall.http.bean.WXSignatureBean
import com.pridelio.mall.http.bean.request.MicroPayRequest
import com.pridelio.mall.http.bean.request.UrlTypeRequest
import com.pridelio.mall.http.bean.response.MIFansUpgradeBean
import com.pridelio.mall.pay.PayUtils
import com.pridelio.mall.router.CommonRouter
import com.pridelio.mall.shopPlugin.IView.UpgradePresidentView
import com.pridelio.pay.PayCallBack
import com.pridelio.router.RouterClient

/**
<b>功能描述</b>：成为总裁<br>
 */
class UpgradePresidentPresenter(view: UpgradePresidentView) : BasePresenter<UpgradePresidentView>(view) {

    /**
     * 小米粉升级支付
     */
    fun upgradeMiFlour(payType: Int, payPassWord: String?) {
        // One request carries the password and pay type for both endpoints: payType 4 or 1 goes to
        // microPay and 3 goes to microWxPay. Any other value sends nothing and leaves the view
        // unchanged.
        val request = MicroPayRequest.builder().payPassword(payPassWord).payType(payType).build()
        if (payType == 4 || payType == 1) {
            addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java).microPay(request), object : ApiCallback<String> {
                override fun onSuccess(model: String?) {
                    // For payType 4 the returned string is handed to PayUtils.aliPayV2, so the
                    // view hears the outcome only when that SDK call reports back, not when the
                    // server answers.
                    if (payType == 4) {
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
                    } else {
                        // For payType 1 the server's successful answer is the final result, and
                        // the returned string is not used.
                        view.paySuccess()
                    }
                }

                // A server failure shows its message as a toast, whereas an SDK failure only calls
                // payFail without any text.
                override fun onFailure(code: Int, msg: String?) {
                    view.showErrorToast(msg)
                }

                override fun onCompleted() {

                }

            }, null)
        } else if (payType == 3) {
            addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java).microWxPay(request), object : ApiCallback<WXSignatureBean> {
                override fun onSuccess(model: WXSignatureBean) {
                    // The signature bean from the server is passed unchanged to PayUtils.wxPay,
                    // and each of the three SDK outcomes maps onto one pay callback of the view.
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

                override fun onFailure(code: Int, msg: String?) {
                    view.showErrorToast(msg)
                }

                override fun onCompleted() {

                }

            }, null)
        }

    }

    /**
     * 查看大米粉协议
     */
    fun intoRiceAgreement() {
        addApiCallbackDoubleClick(HttpApi.get(AppApi::class.java).getUrl(UrlTypeRequest.RICE_AGREEMENT), object : ApiCallback<UrlBean> {
            override fun onSuccess(model: UrlBean) {
                // The URL and title both come from the server, and on failure nothing is shown and
                // no page opens.
                RouterClient.get(CommonRouter::class.java).startWebActivity(context, model.url,model.titleCn)
            }

            override fun onFailure(code: Int, msg: String?) {
            }

            override fun onCompleted() {

            }

        }, null);
    }

    /***
     * 获取小米粉赠送的商品列表
     */
    fun getMiFansUpgradeGiftList() {
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).miFansUpgradeGiftList, object : ApiCallback<List<MIFansUpgradeBean>> {
            override fun onSuccess(model: List<MIFansUpgradeBean>) {
                // The list goes to the view as received, and a failed request is silent, so the
                // view keeps what it showed before.
                view.loadGiftList(model)
            }

            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onCompleted() {

            }

        }, null)
    }

    fun checkIsHaveUnPayOrder(doubleClickListener: DoubleClickListener) {
        // Unlike the other requests here, this one passes the caller's DoubleClickListener instead
        // of null.
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).checkMiFansOrder(),
                object : ApiCallback<String> {
                    override fun onSuccess(model: String?) {
                        // Any successful response lets the user order and the string body is
                        // ignored, while a failure shows the server message instead.
                        view.canOrder()
                    }

                    override fun onFailure(code: Int, msg: String?) {
                        view.showErrorToast(msg)
                    }

                    override fun onCompleted() {

                    }

                }, doubleClickListener)
    }
}
