/*
 * Order detail contract with an initData hook, order and delivery details, the three payment
 * outcomes and a delivery success signal.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.DeliveryDetail
import com.pridelio.mall.http.bean.response.OrderDetail

interface IOrderDetailView : BaseView {
    fun initData()
    fun initOrderDetail(orderDetail: OrderDetail)
    fun initDeliveryInfo(deliveryInfo: DeliveryDetail)
    fun paySuccess()
    fun payCancel()
    fun payFail()
    fun deliverySuccess()
}
