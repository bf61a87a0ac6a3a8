/*
 * Order list contract over OrderModel items that supplies a nullable order type and form and takes
 * payment and delivery outcomes.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.shopPlugin.bean.OrderModel

interface MyOrderView : BaseListDataProView<OrderModel> {
    fun getOrderType(): Int?
    fun getOrderForm(): Int?

    fun paySuccess()
    fun payCancel()
    fun payFail()
    fun deliverySuccess()
}
