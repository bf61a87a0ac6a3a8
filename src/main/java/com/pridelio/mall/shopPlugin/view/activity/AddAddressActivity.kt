/*
 * Edits one delivery address, or creates one when no id extra is given, while the presenter does
 * the loading, saving, deleting and fetching of the region list. The activity's own intent extras
 * hold the shared region state. loadData and onAddressSelect write the province, city and area ids
 * and names there, saving reads the ids, showDialog presets the picker from them, and saveSuccess
 * reads the names back. The result for the caller goes into that same intent.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.app.Activity
import android.text.TextUtils
import com.pridelio.base.BaseActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.mall.http.bean.AddressBean
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.shopPlugin.IView.AddAddressView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.AddAddressPresenter
import com.pridelio.mall.shopPlugin.widget.AddressDialog
import com.pridelio.mall.widget.dialog.PromptDialog
import kotlinx.android.synthetic.main.activity_add_address.*

class AddAddressActivity : BaseActivity<AddAddressPresenter>(), AddAddressView,
        AddressDialog.AddressSelectListener {
    // Null when there is no id extra; the title treats null or empty as create mode, while the
    // delete action needs only a non-null id.
    override fun getId(): String? {
        return intent.getStringExtra("id")
    }

    override fun getLayoutId(): Int = R.layout.activity_add_address

    override fun createPresenter(): AddAddressPresenter = AddAddressPresenter(this)

    override fun initTitleBar() {
        val helper = ToolBarHelper(this)
                .setTitle(if (TextUtils.isEmpty(getId()))
                    "创建收货地址"
                else
                    "修改收货地址")
                .setToolbarListener(this)
        if (getId() != null) {
            helper.setRightText("删除")
        }
    }

    override fun initData() {
    }

    override fun onRightClick() {
        super.onRightClick()
        // The presenter deletes only after the user confirms with the prompt's right button.
        PromptDialog(this).setContent("确认删除收货地址？").setRightClickListener {
            mBasePresenter.deleteAddress()
        }.show()
    }

    override fun initView() {
        btnAddressSave.setOnClickListener {
            // Each region id reads -1 when nothing was ever chosen or loaded; the listener lets
            // the presenter set the button's enabled state, so it can block repeated taps.
            mBasePresenter.saveAddress(edAddressName.text.toString(), edAddressPhone.text.toString(),
                    intent.getIntExtra("provinceId", -1), intent.getIntExtra("cityId", -1),
                    intent.getIntExtra("areaId", -1), edAddressContent.text.toString(),
                    swDefault.isChecked, object : DoubleClickListener {
                override fun onEnabledState(it: Boolean) {
                    btnAddressSave.isEnabled = it
                }
            })
        }
        llAddressDialog.setOnClickListener {
            mBasePresenter.showSelectDialog()
        }
        edAddress.setOnClickListener {
            mBasePresenter.showSelectDialog()
        }
        // Only switching on calls setDefault; switching off does nothing until save, which sends
        // the switch state anyway.
        swDefault.setOnClickListener {
            if (swDefault.isChecked) {
                mBasePresenter.setDefault()
            }
        }
    }

    override fun showDialog(model: List<AreaBean>) {
        val dialog = AddressDialog(this)
        dialog.setProvinceBeans(model)
        dialog.addressSelectListener = this
        val provinceId = intent.getIntExtra("provinceId", -1)
        // Read before the presets, whose steps report each lower level as unchosen on the way.
        val cityId = intent.getIntExtra("cityId", -1)
        val areaId = intent.getIntExtra("areaId", -1)
        // City and area presets are skipped while no province is stored, since -1 marks an
        // unchosen level.
        dialog.setProvinceId(provinceId)
        if (provinceId != -1) {
            dialog.setCityId(cityId)
            dialog.setAreaId(areaId)
        }
        dialog.show()
    }

    // A null bean leaves the form as it is. Otherwise the ids and names are copied into the
    // extras, so saving, the picker and saveSuccess use the loaded region until the user picks
    // another. An isDefault of 1 turns the switch on; any other value turns it off.
    override fun loadData(addressBean: AddressBean?) {
        if (addressBean != null) {
            edAddressName.setText(addressBean.acceptName)
            edAddressPhone.setText(addressBean.mobile)
            edAddressContent.setText(addressBean.address)
            swDefault.isChecked = (addressBean.isDefault == 1)
            edAddress.setText(addressBean.getProvinceName() + addressBean.getCityName() + addressBean.getAreaName())
            intent.putExtra("provinceId", addressBean.getProvinceId())
            intent.putExtra("cityId", addressBean.getCityId())
            intent.putExtra("areaId", addressBean.getAreaId())
            intent.putExtra("provinceName", addressBean.getProvinceName())
            intent.putExtra("cityName", addressBean.getCityName())
            intent.putExtra("areaName", addressBean.getAreaName())

        }
    }

    // Hands back the phone, the new id and an address made of the three stored names and the
    // street text, with no separators: names A, B, C and street D give ABCD. It sets the result
    // but does not call finish here.
    override fun saveSuccess(id: String) {
        intent.putExtra("phone", edAddressPhone.text.toString())
        intent.putExtra("address", getIntent().getStringExtra("provinceName")
                + getIntent().getStringExtra("cityName") + getIntent().getStringExtra("areaName") + edAddressContent.text.toString())
        intent.putExtra("addressId", id)
        setResult(Activity.RESULT_OK, intent)
    }

    override fun onAddressSelect(provinceId: Int, cityId: Int, areaId: Int, provinceName: String, cityName: String, areaName: String) {
        var address = ""
        // A level is appended only when it and every level above it are chosen, so province P with
        // the city still on the placeholder gives just P.
        if (provinceName != "请选择") {
            address = address + provinceName
            if (cityName != "请选择") {
                address = address + cityName
                if (areaName != "请选择") {
                    address = address + areaName
                }
            }
        }
        edAddress.setText(address)
        // An unchosen level is stored as -1, as its name is overwritten, so no id of an earlier
        // pick stays beside a new province.
        intent.putExtra("provinceId", provinceId)
        intent.putExtra("cityId", cityId)
        intent.putExtra("areaId", areaId)
        intent.putExtra("provinceName", provinceName)
        intent.putExtra("cityName", cityName)
        intent.putExtra("areaName", areaName)
    }
}
