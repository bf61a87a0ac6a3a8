/*
 * Lists the user's shopping bags and lets them create, edit or delete one. Each onResume asks the
 * presenter for the list, and the presenter answers through initPackageList, which fills the
 * adapter and toggles the empty placeholder. A tap on a row's delete icon asks for confirmation
 * and then calls deleteBag. Any other tap on a row opens the edit screen. The create button calls
 * addBag, and addBagSuccess then opens the same screen in create mode with the new bag's id and
 * name.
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
import com.pridelio.mall.shopPlugin.view.adapter.PackageListAdapter
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient
import kotlinx.android.synthetic.main.activity_shopping_pakcage_list.*

class BagListActivity : BaseActivity<PackageListPresenter>(), IPackageListView, View.OnClickListener {

    // Created in initView, and every use goes through ?., so calls made before initView do
    // nothing.
    private var packageListAdapter: PackageListAdapter? = null


    override fun getLayoutId(): Int = R.layout.activity_shopping_pakcage_list
    override fun createPresenter(): PackageListPresenter = PackageListPresenter(this)

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("我的购物包")
                .setToolbarListener(this)
    }


    override fun initView() {
        packageListAdapter = PackageListAdapter(this)
        rlv_shopping_pacakge.layoutManager = LinearLayoutManager(this)
        rlv_shopping_pacakge.adapter = packageListAdapter
        packageListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                showRightToast(position.toString())
            }
        }
        // Assigning onItemclicklistener again replaces the listener set just above, so this one
        // handles row taps. The tapped view's id tells a delete tap from a tap on the rest of the
        // row.
        packageListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The row is looked up when the tap happens, so it is the bag at that position in
                // the adapter's current data.
                val bagInfo = packageListAdapter?.data?.get(position)
                when {
                    view?.id == R.id.iv_delete -> {
                        PromptDialog(this@BagListActivity)
                                .setRight("删除")
                                .setContent("确认要删除该购物包吗？")
                                .setRightClickListener(object : View.OnClickListener {
                                    override fun onClick(it: View?) {
                                        // Runs only when the dialog's right button is pressed,
                                        // using the bag captured when the row was tapped.
                                        mBasePresenter.deleteBag(bagInfo?.liveBagId.toString())
                                    }
                                }).show()
                    }
                    else -> {
                        // Nothing opens when no bag was found at the tapped position.
                        bagInfo?.let {
                            RouterClient.get(ShopRouter::class.java)
                                    .startBagCreateOrEditActivity(context, BagCreateOrEditActivity.TYPE_EDIT, bagInfo.liveBagId.toString(), it.bagName)
                        }
                    }
                }
            }
        }
        // Clicks are routed to this activity's onClick, which matches the view against
        // btn_create_package.
        btn_create_package.setOnClickListener(this@BagListActivity)
    }

    override fun initData() {

    }

    // The list is reloaded every time the screen returns to the foreground, including after coming
    // back from the create or edit screen opened here.
    override fun onResume() {
        super.onResume()
        mBasePresenter.getPackageList()
    }

    // Presenter callback with the fetched bags. An empty list shows ll_no_package, and any other
    // list hides it.
    override fun initPackageList(model: List<ShoppingPackage>) {
        ll_no_package.visibility = if (model.isEmpty()) View.VISIBLE else View.GONE
        // An empty result shows the placeholder and empties the adapter's old rows.
        packageListAdapter?.setData(model)
    }

    // Called by the presenter after a bag is created. It opens the editor in create mode for that
    // bag.
    override fun addBagSuccess(bagId: String, bagName: String) {
        RouterClient.get(ShopRouter::class.java).startBagCreateOrEditActivity(this, BagCreateOrEditActivity.TYPE_CREATE, bagId, bagName)
    }

    override fun onClick(v: View?) {
        when (v) {
            btn_create_package -> {
                // The presenter drives the button's enabled state through onEnabledState, so it
                // decides when repeated taps are blocked.
                mBasePresenter.addBag(object : DoubleClickListener {
                    override fun onEnabledState(state: Boolean) {
                        btn_create_package.isEnabled = state
                    }
                })
            }
        }
    }
}
