package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.CategoryListBean

/**
 * Search result list view; only sellerId may be null.
 */
interface ISearchView : BaseListDataProView<CategoryListBean> {
    val searchKey: String
    val sellerId: String?
    val orderBy: String
    val updown: String
}
