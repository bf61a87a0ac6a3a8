/*
 * View contract with one callback that receives a list of BagGoods.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.BagGoods

interface ILiveBagGoodsListView : BaseView {
    fun initGoodsList(model: List<BagGoods>)
}
