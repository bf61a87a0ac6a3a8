package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.ShopIndex

/**
 * Shop home goods list; seller, sort direction and order are all nullable.
 */
interface ShopIndexView : BaseListDataProView<CategoryListBean> {
    val sellerId: String?
    val updown: String?
    val orderBy: String?
    fun initShopInfo(model: ShopIndex)
}
