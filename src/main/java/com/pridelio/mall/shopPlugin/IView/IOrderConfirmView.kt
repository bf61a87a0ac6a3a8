/*
 * Order confirmation contract that covers settlement data, created and saved ids, area choices for
 * an address dialog, and three payment outcomes.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.http.bean.response.GoodsSettlement

interface IOrderConfirmView : BaseView {
    fun initOrderOnfirm(goodsSettlement: GoodsSettlement)
    fun orderSuccess(orderId: String)
    fun onModifyGoodsNumComplete()
    fun showSelectAdressDialog(model: List<AreaBean>)
    fun saveSuccess(id: String)
    fun paySuccess()
    fun payCancel()
    fun payFail()
}
