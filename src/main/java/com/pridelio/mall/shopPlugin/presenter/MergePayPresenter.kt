/*
 * Pays an order with one or two selected pay types, building a MergePayRequest from the current
 * user, pay password, coupon and order id. The first two entries of payTypes choose the route.
 * Types 1 and 2 together use a direct orderPay. If either entry is 3, orderWxPay runs and is
 * followed by PayUtils.wxPay. If either entry is 4, orderPay runs and is followed by
 * PayUtils.aliPayV2. Each route is registered through addApiCallbackDoubleClick with the caller's
 * DoubleClickListener, and outcomes reach the MergePayView as paySuccess, payFail, payCancel or an
 * error toast.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.PayApi
import com.pridelio.mall.http.bean.WXSignatureBean
import com.pridelio.mall.http.bean.request.MergePayRequest
import com.pridelio.mall.pay.PayUtils
import com.pridelio.mall.shopPlugin.IView.MergePayView
import com.pridelio.mall.user.UserManager
import com.pridelio.pay.PayCallBack

class MergePayPresenter(view: MergePayView) : BasePresenter<MergePayView>(view) {

    fun orderPay(orderId: String,  payTypes: Array<Int>, payPwd: String,couponId:String?, doubleClickListener: DoubleClickListener) {
        val user = UserManager.getInstance().get()
        val builder = MergePayRequest.builder()
                .userId(user.userId)
                .payPassword(payPwd)

        // A zero marks an unselected slot and is dropped, so [3, 0] sends the pay type list [3]
        // and [1, 2] sends [1, 2].
        val selectedPayTypes = ArrayList<Int>()

        for (payType in payTypes) {
            if (payType!=0){
                selectedPayTypes.add(payType)
            }
        }
        val mergePayRequest = builder.payType(selectedPayTypes)
                .couponId(couponId).orderId(orderId).build()

        // payTypes must hold at least two entries, because both indexes are read. && binds tighter
        // than ||, so this matches only [1, 2] or [2, 1] in the first two slots. The checks run in
        // order, so [3, 4] takes the 3 branch, and a pair such as [1, 0] matches none and sends no
        // request.
        if(payTypes[0]==1 && payTypes[1]==2 || payTypes[0]==2 && payTypes[1]==1){
            addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java)
                    .orderPay(mergePayRequest), object : ApiCallback<String> {
                override fun onSuccess(model: String?) {
                    // No client SDK step follows here, so a successful orderPay response is
                    // reported as paid.
                    view.paySuccess()
                }

                override fun onFailure(code: Int, msg: String?) {
                    view.showErrorToast(msg)
                }
                override fun onCompleted() {}
            }, doubleClickListener)
        }else if(payTypes[0]==3 || payTypes[1]==3){
            addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java)
                    .orderWxPay(mergePayRequest), object : ApiCallback<WXSignatureBean> {
                override fun onSuccess(model: WXSignatureBean) {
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

                override fun onCompleted() {}
            }, doubleClickListener)
        }else if(payTypes[0]==4 || payTypes[1]==4){
            addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java)
                    .orderPay(mergePayRequest), object : ApiCallback<String> {
                // The string returned by orderPay is passed unchanged to PayUtils.aliPayV2, and
                // only that SDK callback decides success, failure or cancel.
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

                override fun onCompleted() {}
            }, doubleClickListener)
        }
    }


}
