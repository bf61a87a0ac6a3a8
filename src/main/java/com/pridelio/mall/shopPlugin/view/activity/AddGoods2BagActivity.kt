/*
 * Lets the user pick one shopping bag to add a goods model to. On each onResume the presenter
 * reloads the bags into initPackageList, and the adapter keeps the single selection that item taps
 * toggle. Confirm sends the chosen bag's id with the modelId extra to the presenter. On success
 * the screen opens the bag editor in create mode with the returned id and name.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.ShoppingPackage
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.IPackageListView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.PackageListPresenter
import com.pridelio.mall.shopPlugin.view.adapter.SelectPackageListAdapter
import com.pridelio.router.RouterClient
import kotlinx.android.synthetic.main.activity_select_shopping_bag.*

class AddGoods2BagActivity : BaseActivity<PackageListPresenter>(), IPackageListView, View.OnClickListener {
    // Read once in initView and passed on unchanged, even when null.
    private var modelId: String? = null
    private lateinit var packageListAdapter: SelectPackageListAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_select_shopping_bag
    }

    override fun createPresenter(): PackageListPresenter {
        return PackageListPresenter(this)
    }

    override fun isTransparentTheme(): Boolean {
        return true
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("我的购物包").setToolbarListener(this)
    }

    override fun initView() {
        modelId = intent.getStringExtra("modelId")
        packageListAdapter = SelectPackageListAdapter(this)
        rlv_shopping_pacakge.layoutManager = LinearLayoutManager(this)
        rlv_shopping_pacakge.adapter = packageListAdapter
        packageListAdapter.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                showRightToast(position.toString())
            }

        }
        // Tapping the selected bag clears the selection and tapping another replaces it, so at
        // most one bag is selected; the whole list is then redrawn to update the marks.
        packageListAdapter.onItemclicklistener = object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                val bean =  packageListAdapter.getItem(position)
                if (bean != null) {
                    if (packageListAdapter.getSelect() != null && packageListAdapter.getSelect() == bean) {
                        packageListAdapter.setSelect(null)
                    } else {
                        packageListAdapter.setSelect(bean)
                    }
                    packageListAdapter.notifyDataSetChanged()
                }
            }
        }
        view_dismis.setOnClickListener(this)
        btn_confirm.setOnClickListener(this)
        iv_close_img.setOnClickListener(this)
    }

    override fun initData() {

    }

    // Reloading here also refreshes the list on return to this screen, for example from the bag
    // editor opened by addBagSuccess.
    override fun onResume() {
        super.onResume()
        mBasePresenter.getPackageList()
    }

    override fun initPackageList(model: List<ShoppingPackage>) {
        // An empty result empties the adapter too, so no bag from an earlier load stays shown or
        // selected.
        ll_no_package.visibility = if (model.isEmpty()) View.VISIBLE else View.GONE
        packageListAdapter.setData(model)
    }

    override fun addBagSuccess(bagId: String, bagName: String) {
        RouterClient.get(ShopRouter::class.java).startBagCreateOrEditActivity(this, optionApi = BagCreateOrEditActivity.TYPE_CREATE, liveOldId = bagId, liveBagName = bagName)
    }

    override fun onClick(v: View?) {
        // The dim backdrop and the close icon both dismiss; the isFinishing check skips a second
        // finish when taps repeat.
        if (v == view_dismis || v == iv_close_img) {
            if (!isFinishing) {
                finish()
            }
        } else if (v == btn_confirm) {
            // With no selection, only an error toast appears and nothing is sent.
            if (packageListAdapter.getSelect() == null) {
                showErrorToast("请选择购物包！")
            } else {
                //确认添加操作
                mBasePresenter.addBagGoods(packageListAdapter.select.liveBagId.toString(), modelId, object : DoubleClickListener {
                    // The presenter toggles the confirm button through this callback, for instance
                    // to stop repeated submits.
                    override fun onEnabledState(state: Boolean) {
                        btn_confirm.isEnabled = state
                    }
                })
            }
        }
    }
}
