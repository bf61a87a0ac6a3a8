/*
 * Lists goods in a RecyclerView under a title chosen by the "site" intent extra, with data fetched
 * through SuperValuePresenter. initData asks the presenter for goods, and the presenter returns
 * them through initGoodsList into the adapter. The view exposes getSite, which returns the stored
 * extra or an empty string, and the site is only set once initView has run. Item taps either add
 * the goods to the cart or open the detail page through the router.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.ISuperValueView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.SuperValuePresenter
import com.pridelio.mall.shopPlugin.view.adapter.GoodsListNoRefreshtAdapter
import com.pridelio.router.RouterClient

import kotlinx.android.synthetic.main.activity_super_value.*

class SuperValueActivity : BaseActivity<SuperValuePresenter>(),ISuperValueView{

    // Kept so that initView can set the title once the site is known.
    private var toolBarHelper: ToolBarHelper?=null
    // Null until initView reads the extra, and stays null if the intent has none.
    private var site : String?=null
    private var goodsListAdapter : GoodsListNoRefreshtAdapter?=null


    override fun initTitleBar() {
        toolBarHelper = ToolBarHelper(this).setToolbarListener(this)
    }

    override fun initView() {
        site = intent.getStringExtra("site")
        // Any value other than "2", including a missing extra, gets the second title.
        toolBarHelper?.setTitle(if (site == "2" ) "超值爆款" else "轻奢好物")
        goodsListAdapter = GoodsListNoRefreshtAdapter(this)
        rlv_goods_list.layoutManager = LinearLayoutManager(this)
        rlv_goods_list.adapter = goodsListAdapter
        goodsListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {

                // If the adapter or its data is null, the bean is null and null ids are passed
                // along below.
                val goodsListBean = goodsListAdapter?.data?.get(position)
                when (view?.id) {
                    // The cart icon adds the goods directly, passing the item id, the fixed "1"
                    // and the item's promotionId.
                    R.id.iv_cart ->
                        mBasePresenter.addToCar(goodsListBean?.id, "1", goodsListBean?.promotionId)
                    else -> {
                        val promotionId = goodsListBean?.promotionId
                        //活动ID
                        val type = if ("0" == promotionId || TextUtils.isEmpty(promotionId)) 0 else 2
                        // The empty string is passed as the last argument.
                        RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(
                            this@SuperValueActivity.context, type,
                            goodsListBean?.id,
                            promotionId, ""
                        )
                    }

                }

            }
        }
    }

    override fun createPresenter(): SuperValuePresenter {
        return SuperValuePresenter(this)
    }

    override fun initData() {
        //获取超值爆款
        mBasePresenter.getSuperValueGoods()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_super_value
    }

    // Replaces the adapter's data with the list delivered by the presenter.
    override fun initGoodsList(goodsList: List<CategoryListBean>) {
        goodsListAdapter?.setData(goodsList)
    }

    // Returns "" when no site extra was given or before initView has run.
    override fun getSite(): String {
        return site?:""
    }
}
