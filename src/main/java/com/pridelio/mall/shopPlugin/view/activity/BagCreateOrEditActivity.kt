/*
 * Lets the user create or edit a shopping bag: it lists the bag's goods, edits the bag name and
 * sends renames, goods deletions and bag deletion through PackageCreateOrAddPresenter. In
 * initView, the intent extras "type", "liveBagId" and "bagName" set the mode, the target bag and
 * the starting name. The presenter reads the bag id back through getLiveBagId and reports a
 * removed item through onDeleteGoods. onRestart reloads the list through onRefresh.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.base.toolbar.ToolBarListener
import com.pridelio.mall.http.bean.response.BagGoods
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.IBagCreateOrAddView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.PackageCreateOrAddPresenter
import com.pridelio.mall.shopPlugin.view.adapter.BagGoodsListAdapter
import com.pridelio.mall.shopPlugin.widget.CommissionDialog
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient
import com.pridelio.xrecyclerview.XRecyclerView

class BagCreateOrEditActivity : BaseListActivity<BagGoods, PackageCreateOrAddPresenter>(), IBagCreateOrAddView, TextWatcher, View.OnClickListener {

    /**
     * Values for the "type" extra. Any other value leaves the title unset and makes the back
     * confirmation do nothing.
     */
    companion object {
        const val TYPE_CREATE = 1
        const val TYPE_EDIT = 2
    }

    private var bagName: String? = null

    private var type = TYPE_CREATE

    lateinit var toolBarHelper: ToolBarHelper

    private var liveBagId: String? = null

    private var bagGoodsListAdapter: BagGoodsListAdapter? = null

    override fun getXRefreshView(): XRecyclerView = findViewById(R.id.rlv_goods_list)

    override fun getLayoutId(): Int = R.layout.activity_package_detail

    /**
     * The non-null assertion throws if this is called before initView creates the adapter.
     */
    override fun getAdapter(): BaseAdapter<BagGoods> = bagGoodsListAdapter!!

    override fun createPresenter() = PackageCreateOrAddPresenter(this)

    override fun getEmptyViewId(): Int = R.layout.empty_bag_goods

    override fun initTitleBar() {
        toolBarHelper = ToolBarHelper(this)
                .setToolbarListener(object : ToolBarListener {
                    override fun onLeftClick() {
                        // Back asks for confirmation first. Confirming in create mode deletes the
                        // bag through the presenter; in edit mode it only finishes, so the edited
                        // name is not saved.
                        PromptDialog(this@BagCreateOrEditActivity)
                                .setContent(if (type == TYPE_CREATE) "返回后您操作的购物包记录将不会被保存，请确认你的操作" else "返回后您修改的购物包名称不会被保存，请确认你的操作")
                                .setRightClickListener(View.OnClickListener {
                                    if (type == TYPE_CREATE) mBasePresenter.deleteBag() else if (type == TYPE_EDIT) finish()
                                }).show()
                    }

                    override fun onRightClick() {
                        val bagName = findViewById<EditText>(R.id.et_bag_name).text.toString()
                        // The name must be 2 to 20 UTF-16 chars. For example, "A" (length 1) or a
                        // 21-char name shows the error toast and nothing is sent.
                        if (TextUtils.isEmpty(bagName) || bagName.length < 2 || bagName.length > 20) {
                            showErrorToast("购物包名称长度限制2到20")
                            return
                        }
                        // A null bag id is sent as an empty string.
                        mBasePresenter.updateBagName(findViewById<EditText>(R.id.et_bag_name).text.toString(), liveBagId ?: "")
                    }
                })
        toolBarHelper.setRightText("保存")
        // ToolBarHelper does not expose its right text view, so it is tinted through reflection
        val declaredField = toolBarHelper.javaClass.getDeclaredField("right_text")
        declaredField.isAccessible = true
        val obj = declaredField.get(toolBarHelper)
        if (obj is TextView) {
            obj.setTextColor(resources.getColor(R.color.red2))
        }
    }

    override fun initView() {
        // Without the extra, the screen runs in create mode.
        type = intent.getIntExtra("type", TYPE_CREATE)

        liveBagId = intent.getStringExtra("liveBagId")

        bagName = intent.getStringExtra("bagName")

        if (type == TYPE_CREATE) {
            toolBarHelper.setTitle("新建购物包")
        } else if (type == TYPE_EDIT) {
            toolBarHelper.setTitle("编辑购物包")
        }

        bagGoodsListAdapter = BagGoodsListAdapter(this)
        findViewById<XRecyclerView>(R.id.rlv_goods_list).layoutManager = LinearLayoutManager(this)
        findViewById<XRecyclerView>(R.id.rlv_goods_list).adapter = bagGoodsListAdapter
        findViewById<XRecyclerView>(R.id.rlv_goods_list).setLoadingListener(this)
        // Pull-to-refresh is off, but this activity stays the loading listener for load-more.
        findViewById<XRecyclerView>(R.id.rlv_goods_list).isPullRefreshEnabled = false

        findViewById<EditText>(R.id.et_bag_name).addTextChangedListener(this)
        // The text is set after the watcher is added, so afterTextChanged also runs for a
        // prefilled name and bolds it.
        findViewById<EditText>(R.id.et_bag_name).setText(bagName)
        bagGoodsListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The tapped item is looked up once and shared by all three branches; it is null
                // when the adapter has no data.
                val bagGoods = if (bagGoodsListAdapter == null || bagGoodsListAdapter?.data == null)
                    null else bagGoodsListAdapter?.data?.get(position)
                when (view?.id) {
                    R.id.btn_delete -> {
                        PromptDialog(this@BagCreateOrEditActivity)
                                .setContent("你将要删除购物包中的这个商品？")
                                .setLeft("点错了").setRight("删除")
                                .setRightClickListener(View.OnClickListener { mBasePresenter.deleteBagGoods(liveBagId, bagGoods?.modelId) })
                                .show()
                    }
                    R.id.btn_commission -> {
                        // The commission dialog opens only when the item has a subList; a list
                        // copy of it is passed.
                        bagGoods?.subList?.let {
                            CommissionDialog(this@BagCreateOrEditActivity, R.layout.dialog_commission)
                                    .initCommission(it.toList()).show()
                        }
                    }
                    else -> RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(this@BagCreateOrEditActivity, 0, bagGoods?.goodsId, "", "")
                }
            }
        }
        findViewById<Button>(R.id.btn_add_goods).setOnClickListener(this)
    }

    override fun initData() {
        mBasePresenter.getListData()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back to this screen, for example from the add-goods screen, reloads the list.
        onRefresh()
    }

    override fun getLiveBagId() = liveBagId

    override fun onDeleteGoods(modelId: String?) {
        // Removes only the first row whose modelId matches. With no match, the index is -1 and
        // nothing is removed.
        val index = bagGoodsListAdapter?.data?.indexOfFirst { it.modelId == modelId } ?: -1
        if (index >= 0) bagGoodsListAdapter?.remove(index)
        // When the last row is gone, the list is refreshed instead of being left empty in place.
        if (bagGoodsListAdapter?.data?.size == 0) onRefresh()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

    }

    override fun afterTextChanged(s: Editable?) {
        // The name is drawn bold only while the field holds text; clearing it returns to normal
        // weight.
        findViewById<EditText>(R.id.et_bag_name).paint.isFakeBoldText = !TextUtils.isEmpty(findViewById<EditText>(R.id.et_bag_name).text.toString())
    }

    override fun onClick(v: View?) {
        // Only the add-goods button is handled. It opens the add screen for this bag with
        // SOURCE_BAG, passing an empty id when liveBagId is null.
        if (v == findViewById<Button>(R.id.btn_add_goods))
            RouterClient.get(ShopRouter::class.java).startAddBagGoodsActivity(this, liveBagId ?: "", AddBagGoodsActivity.SOURCE_BAG)
    }
}
