/*
 * Backs an add-or-edit address screen, using the view's id as the shared key for every server
 * call. On create it loads the stored address when that id is non-empty and otherwise leaves the
 * form blank. Load, set-default and delete all stop early without an id, while save copies the id
 * into its request so one call serves both new and existing entries. Results go back through view
 * callbacks such as loadData, showDialog, saveSuccess and finish, and each failure shows the
 * server message in a toast.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.os.Bundle
import android.text.TextUtils

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.AddressBean
import com.pridelio.mall.http.bean.request.AddressRequest
import com.pridelio.mall.http.bean.request.CommonRequest
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.shopPlugin.IView.AddAddressView
import com.pridelio.mall.shopPlugin.ShopApp

class AddAddressPresenter(view: AddAddressView) : BasePresenter<AddAddressView>(view) {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getAddress()
    }

    private fun getAddress() {
        // With a null or empty id there is nothing to fetch, so no request is sent; the !! in the
        // next call relies on this check.
        if (TextUtils.isEmpty(view!!.id)) {
            return
        }
        // The trailing null means no DoubleClickListener is passed for this automatic load.
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).getAddress(CommonRequest(view!!.id!!)), object : ApiCallback<AddressBean?> {
            override fun onSuccess(model: AddressBean?) {
                view!!.loadData(model)
            }

            override fun onFailure(code: Int, msg: String?) {
                view!!.showRightToast(msg)
            }

            override fun onCompleted() {}
        },null)
    }

    /**
     * Fetches the region list from ShopApp.getArea and passes the whole list to the view, which
     * shows it in a picker dialog.
     */
    fun showSelectDialog() {
        addApiCallbackDoubleClick(ShopApp.getArea(context), object : ApiCallback<List<AreaBean>> {
            override fun onSuccess(model: List<AreaBean>) {
                view!!.showDialog(model)
            }

            override fun onFailure(code: Int, msg: String?) {
                view!!.showRightToast(msg)
            }

            override fun onCompleted() {}
        },null)
    }

    /**
     * Only a failure is visible to the user; a successful set-default produces no toast or view
     * update.
     */
    fun setDefault() {
        if (TextUtils.isEmpty(view!!.id)) {
            return
        }
        addApiCallback(HttpApi.get(ShopAPi::class.java).setDefault(CommonRequest(view!!.id!!)), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {}
            override fun onFailure(code: Int, msg: String?) {
                view!!.showRightToast(msg)
            }

            override fun onCompleted() {}
        })
    }

    /**
     * 删除
     */
    fun deleteAddress() {
        if (TextUtils.isEmpty(view!!.id)) {
            return
        }
        addApiCallback(HttpApi.get(ShopAPi::class.java).deleteAddress(CommonRequest(view!!.id!!)), object : ApiCallback<String?> {
            override fun onSuccess(model: String?) {
                view!!.showErrorToast("删除成功")
                // The screen closes only after the server confirms the delete; on failure it stays
                // open.
                view!!.finish()
            }

            override fun onFailure(code: Int, msg: String?) {
                view!!.showRightToast(msg)
            }

            override fun onCompleted() {}
        })
    }

    /**
     * 保存地址
     */
    fun saveAddress(acceptName: String?, phone: String?, provinceId: Int, cityId: Int, areaId: Int, address: String?, isDefault: Boolean, doubleClickListener: DoubleClickListener) {
        // Checks run in this order: phone, name, detail address, province, city, then area, and
        // only the first missing field is reported. For example, provinceId 5 with cityId -1 shows
        // the choose-city message and sends nothing.
        if (TextUtils.isEmpty(phone)) {
            view!!.showErrorToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(acceptName)) {
            view!!.showErrorToast("请输入收货人姓名")
            return
        }
        if (TextUtils.isEmpty(address)) {
            view!!.showErrorToast("请输入详细地址")
            return
        }
        // -1 is the value for a region the user has not picked yet.
        if (provinceId == -1) {
            view!!.showErrorToast("请选择省份")
            return
        }
        if (cityId == -1) {
            view!!.showErrorToast("请选择城市")
            return
        }
        if (areaId == -1) {
            view!!.showErrorToast("请选择所属地区")
            return
        }
        val addressRequest = AddressRequest()
        // The id comes from the view, so an edit and a new entry go to the same save endpoint.
        addressRequest.id = view!!.id
        addressRequest.acceptName = acceptName
        addressRequest.phone = phone
        // The one phone value fills both the phone and the mobile fields of the request.
        addressRequest.mobile = phone
        addressRequest.provinceId = provinceId
        addressRequest.cityId = cityId
        addressRequest.areaId = areaId
        // Always sent as 0, because no second-level area is collected here.
        addressRequest.secondAreaId = 0
        addressRequest.address = address
        // The boolean is encoded as the string "1" or "0".
        addressRequest.isDefault = if (isDefault) "1" else "0"
        // Unlike the other calls here, this one passes the caller's DoubleClickListener through.
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).saveAddress(addressRequest), object : ApiCallback<String> {
            override fun onSuccess(id: String) {
                view!!.showErrorToast("保存成功")
                // The id string returned by the server goes to the view before the screen
                // finishes.
                view!!.saveSuccess(id)
                view!!.finish()
            }

            override fun onFailure(code: Int, msg: String?) {
                view!!.showRightToast(msg)
            }

            override fun onCompleted() {}
        },doubleClickListener)
    }

}
