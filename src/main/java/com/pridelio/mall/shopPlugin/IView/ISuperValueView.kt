package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.CategoryListBean

/**
 * The site string is read from the view, and goods arrive as one list.
 */
interface ISuperValueView : BaseView {
    val site: String
    fun initGoodsList(goodsList: List<CategoryListBean>)
}
