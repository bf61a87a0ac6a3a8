package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.SecondMenu

/**
 * Category goods list. The id, updown and orderBy values are non-null strings read by the caller.
 */
interface ICategoryListView : BaseListDataProView<CategoryListBean> {
    val id: String
    val updown: String
    val orderBy: String
    /**
     * Fills the second-level menu from the given list.
     */
    fun initSecondCatList(list: List<SecondMenu>)
}
