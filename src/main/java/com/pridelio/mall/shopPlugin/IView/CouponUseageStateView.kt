package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.CouponBean

/**
 * Coupon list view; pageType may be null.
 */
interface CouponUseageStateView : BaseListDataProView<CouponBean> {
    val pageType: Int?
}
