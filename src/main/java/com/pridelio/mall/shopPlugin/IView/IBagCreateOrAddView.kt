package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.BagGoods

/**
 * Bag goods list view; liveBagId may be null.
 */
interface IBagCreateOrAddView : BaseListDataProView<BagGoods> {
    val liveBagId: String?
    fun onDeleteGoods(modelId: String?)
}
