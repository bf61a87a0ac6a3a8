/*
 * Redeems a gift-pack code. An empty code is rejected with a toast before any request is made.
 * Otherwise the code is wrapped in a CommonRequest and sent through the exchange call, with the
 * DoubleClickListener passed along to addApiCallbackDoubleClick. A successful response opens a
 * CouponHomeAlertDialog listing the returned coupons, and a failure shows the server message.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.text.TextUtils
import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopUseApi
import com.pridelio.mall.http.bean.request.CommonRequest
import com.pridelio.mall.http.bean.response.ExchangeBean
import com.pridelio.mall.shopPlugin.IView.GiftRedemptionView
import com.pridelio.mall.shopPlugin.widget.CouponHomeAlertDialog

/**
 * desc   : 礼包兑换
 */
class GiftRedemptionPresenter(view: GiftRedemptionView) : BasePresenter<GiftRedemptionView>(view) {

    fun codeExchange(code: String, doubleClickListener: DoubleClickListener) {
        if (TextUtils.isEmpty(code)) {
            view.showErrorToast("请输入礼包兑换码")
        } else {
            addApiCallbackDoubleClick(HttpApi.get(ShopUseApi::class.java).exchange(CommonRequest(code)),
                    object : ApiCallback<ExchangeBean> {
                        override fun onSuccess(model: ExchangeBean?) {
                            // A null response body shows nothing, so the user sees neither the
                            // dialog nor a toast.
                            model?.let {
                                CouponHomeAlertDialog(context, it.coupons).show()
                            }
                        }

                        override fun onFailure(code: Int, msg: String?) {
                            view.showErrorToast(msg)
                        }

                        override fun onCompleted() {

                        }

                    }, doubleClickListener)
        }
    }


}
