package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView

/**
 * Payment view supplying the order id, the amount as a Float, and nullable payType and couponId
 * values.
 */
interface MergePayView : BaseView {
    val orderId: String
    val amount: Float
    val payType: Int?
    val couponId: String?

    fun paySuccess()
    fun payCancel()
    fun payFail()
}
