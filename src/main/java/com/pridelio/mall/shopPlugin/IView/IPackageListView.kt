/*
 * Package list contract that receives ShoppingPackage items, then a bag's id and name once adding
 * succeeds.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.ShoppingPackage

interface IPackageListView : BaseView {
    fun initPackageList(model: List<ShoppingPackage>)
    fun addBagSuccess(bagId: String, bagName: String)
}
