package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseDataView
import com.pridelio.mall.http.bean.AddressBean
import com.pridelio.mall.http.bean.response.AreaBean

/**
 * Add-address screen view, which shows a single AddressBean.
 */
interface AddAddressView : BaseDataView<AddressBean> {
    /**
     * A null id comes back from the view when it has none to give.
     */
    val id: String?
    fun showDialog(model: List<AreaBean>)
    /**
     * Called with the id of the saved address.
     */
    fun saveSuccess(id: String)
}
