/*
 * View contract with one callback that receives a whole GoodsListBean rather than a list.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.GoodsListBean

interface IRecommandView : BaseView {
    fun initGoodsList(model: GoodsListBean)
}
