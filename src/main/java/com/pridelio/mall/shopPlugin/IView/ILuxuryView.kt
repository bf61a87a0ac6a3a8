/*
 * View contract with one callback that receives the LuxuryGoods list to show.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.LuxuryGoods

interface ILuxuryView : BaseView {
    fun initLuxuryGoodsList(goodsList: List<LuxuryGoods>)
}
