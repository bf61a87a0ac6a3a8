/*
 * Contract that receives a MIFansUpgradeBean gift list, a canOrder signal and the three payment
 * outcomes.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.MIFansUpgradeBean

interface UpgradePresidentView : BaseView {
    fun loadGiftList(model: List<MIFansUpgradeBean>)
    fun canOrder()
    fun paySuccess()
    fun payCancel()
    fun payFail()
}
