/*
 * Loads delivery details for one order id through ShopAPi's deliveryInfo and hands them to the
 * view.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.CommonParam
import com.pridelio.mall.http.bean.response.DeliveryDetail
import com.pridelio.mall.shopPlugin.IView.IDeliveryInfoView

/**
 * 邮寄详情
 */
class DeliveryInfoPresenter(view: IDeliveryInfoView) : BasePresenter<IDeliveryInfoView>(view) {
    fun getDeliveryInfo(orderId: String?) {
        val commonParam: CommonParam = CommonParam()
        // The order id is sent as objId unchanged, so a null orderId goes out as null.
        commonParam.objId = orderId
        addApiCallback(HttpApi.get(ShopAPi::class.java).deliveryInfo(commonParam), object : ApiCallback<DeliveryDetail?> {
            override fun onFailure(code: Int, msg: String?) {
            }

            override fun onSuccess(model: DeliveryDetail?) {
                // Only a non-null DeliveryDetail reaches initDeliveryInfo; a null result or a
                // failure leaves the view unchanged, with no error shown.
                model?.let {
                    this@DeliveryInfoPresenter.view.initDeliveryInfo(it)
                }
            }

            override fun onCompleted() {
            }

        })
    }
}
