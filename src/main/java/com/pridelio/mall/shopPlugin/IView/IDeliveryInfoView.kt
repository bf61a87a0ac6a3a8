/*
 * View contract with one callback that receives a DeliveryDetail to display.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.DeliveryDetail

interface IDeliveryInfoView : BaseView {
    fun initDeliveryInfo(deliveryInfo: DeliveryDetail)
}
