package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.shopPlugin.bean.OrderModel

/**
 * Order list view; orderType and orderForm may be null.
 */
interface MyOrderView : BaseListDataProView<OrderModel> {
    val orderType: Int?
    val orderForm: Int?

    fun paySuccess()
    fun payCancel()
    fun payFail()
    /**
     * Called once a delivery action succeeds.
     */
    fun deliverySuccess()
}
