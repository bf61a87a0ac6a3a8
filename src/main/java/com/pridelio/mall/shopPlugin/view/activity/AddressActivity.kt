/*
 * Lists the user's saved delivery addresses and, when opened for picking, sends the tapped address
 * back to the caller. The list is fetched from the presenter on every onResume, so addresses added
 * or edited in the add-address screen appear on return. initView must run first, because it builds
 * the adapter that the click handlers and the 20-address cap read. Tapping the edit icon opens
 * that screen for the address's id, while the add button opens it empty.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.AddressBean
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.AddressView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.AddressPresenter
import com.pridelio.mall.shopPlugin.view.adapter.AddressAdapter
import com.pridelio.mall.widget.dialog.TipDialog
import com.pridelio.router.RouterClient
import com.pridelio.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_address.*

class AddressActivity : BaseListActivity<AddressBean, AddressPresenter>(), AddressView, BaseAdapter.OnItemClickListener {

    lateinit var adapter: AddressAdapter

    override fun onItemClick(view: View?, position: Int) {
        val addressBean = adapter.getItem(position)
        // Any click other than the edit button selects the address
        if (view?.id != R.id.ivAddressEdit) {
            // When onlyShow is true the list is browse-only, so tapping a row outside the edit
            // icon does nothing.
            val onlyShow = intent.getBooleanExtra("onlyShow", false)
            if (!onlyShow) {
                intent.putExtra("acceptName", addressBean.acceptName)
                intent.putExtra("phone", addressBean.mobile)
                // The parts are joined with no separator, so province, city, area and street read
                // as one string.
                intent.putExtra("address", addressBean.provinceName + addressBean.cityName + addressBean.areaName + addressBean.address)
                intent.putExtra("addressId", addressBean.userAddressId)
                // The result reuses the intent that started this activity, so its original extras
                // go back to the caller along with the address fields.
                setResult(RESULT_OK, intent)
                finish()
            }
        } else {
            RouterClient.get(ShopRouter::class.java).startAddAddressActivity(this@AddressActivity, adapter.getItem(position).userAddressId)
        }

    }

    // Only delegates to the base list handling.
    override fun loadData(data: MutableList<AddressBean>) {
        super.loadData(data)
    }

    override fun getXRefreshView(): XRecyclerView {
        return findViewById(R.id.xRecAddress)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_address
    }

    override fun createPresenter(): AddressPresenter {
        return AddressPresenter(this)
    }

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("收货地址").setToolbarListener(this)
    }

    override fun initView() {

        adapter = AddressAdapter(this)
        adapter.setItemClickListener(this)
        xRecAddress.layoutManager = LinearLayoutManager(this)

        xRecAddress.setAdapter(adapter)

        xRecAddress.setLoadingListener(this)

        // Paging is off, so the whole list comes from one request and only pull-to-refresh reloads
        // it.
        xRecAddress.setLoadingMoreEnabled(false)

        btnAddAddress.setOnClickListener {
            // The cap counts the rows already loaded: with 19 addresses the add screen opens, and
            // with 20 the tip dialog shows instead.
            if (adapter.getData().size < 20)
                RouterClient.get(ShopRouter::class.java).startAddAddressActivity(this@AddressActivity, null)
            else {
                TipDialog(this).setTitle("抱歉").setContent("你当前收货地址已经达到20个了，请删除不常用的收货地址后再创建吧").show()
            }
        }
    }

    override fun initData() {
    }

    override fun onResume() {
        super.onResume()
        // Reloading here also refreshes the list after returning from the add or edit screen.
        mBasePresenter.getListData()
    }
}
