package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.FirstMenu

/**
 * Category screen view. The sellerId may be null, but categoryId and source are always present.
 */
interface ICategoryView : BaseListDataProView<CategoryListBean> {
    val categoryId: String
    val sellerId: String?
    val source: Int
    /**
     * Fills the first-level menu from the given list.
     */
    fun initMenuList(menuList: List<FirstMenu>)
}
