/*
 * Cart screen contract that receives cart goods, quantity change results, deletions by list
 * position, and list and refresh signals.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.CartGoodsInfo

interface ICartListView : BaseView {
    fun refreshCartList()
    fun modifyNumComplete(num: String)
    fun initCartGoods(cartGoodsInfo: CartGoodsInfo)
    fun onCartGoodsDelete(position: Int)
    fun onRefreshComplete()
}
