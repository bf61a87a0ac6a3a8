/*
 * Shows a two-column grid of VVMainModel rows for the category named by the intent's "categoryId"
 * extra, and each goods row wraps a CategoryGoodsBean in listBean. The adapter, grid layout and
 * listeners are created lazily on the first loadData call rather than in initView. After that,
 * BaseListActivity's loadData handles the rows. The presenter decides, per position, how many of
 * the two columns a row occupies. Taps are dispatched by view id to open search, share a goods
 * item, or open goods detail.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.http.ApiConfig
import com.pridelio.mall.BaseConfig
import com.pridelio.mall.http.bean.response.CategoryGoodsBean
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.VVMainView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.bean.VVMainModel
import com.pridelio.mall.shopPlugin.presenter.VVMainPresenter
import com.pridelio.mall.shopPlugin.view.adapter.VVMainAdapter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.widget.dialog.ShareDialog
import com.pridelio.router.RouterClient
import com.pridelio.share.media.ShareImage
import com.pridelio.share.media.ShareMini
import com.pridelio.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_vv_main.*

class VVMainActivity : BaseListActivity<VVMainModel, VVMainPresenter>(), VVMainView, BaseAdapter.OnItemClickListener {
    override fun getCateGoryId(): String? {
        return intent.getStringExtra("categoryId")
    }

    override fun getAdapter(): BaseAdapter<VVMainModel> {
        // Throws NullPointerException until the first loadData call has created the adapter.
        return mAdapter!!
    }

    var mAdapter: VVMainAdapter? = null
    override fun createPresenter(): VVMainPresenter {
        return VVMainPresenter(this)
    }

    override fun getXRefreshView(): XRecyclerView {
        return rv_recyclerview
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vv_main
    }

    override fun initTitleBar() {
    }

    override fun initView() {

    }

    override fun initData() {
        mBasePresenter.getListData()
    }

    override fun loadData(data: List<VVMainModel>?) {
        // Only the first delivery of data builds the adapter, so later pages and refreshes reuse
        // it and the listeners are registered only once.
        if (mAdapter == null) {
            mAdapter = VVMainAdapter(this)
            // The grid has 2 columns, so a span size of 2 from getType makes a row full-width and
            // 1 makes it half-width.
            rv_recyclerview.layoutManager = GridLayoutManager(this, 2)
            rv_recyclerview.setSpanSizeLookup(object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Spans are computed against the adapter's rows, so later pages and refreshes
                    // count too.
                    return mBasePresenter.getType(position, mAdapter!!.data)
                }
            })

            rv_recyclerview.adapter = mAdapter
            rv_recyclerview.setLoadingListener(this)
            mAdapter?.setItemClickListener(this)

        }
        // This runs after the setup block, so getAdapter no longer throws by the time the base
        // class handles the data.
        super.loadData(data)
    }

    override fun onItemClick(view: View?, position: Int) {
        var item = mAdapter?.getItem(position)
        item?.let {
            // listBean is read for every tapped row, and only the share and detail branches use
            // it.
            var bean = item.listBean
            when (view?.id) {
                // The search bar is itself a row in the list, so its taps arrive through
                // onItemClick, identified by view id.
                R.id.rl_search -> {
                    RouterClient
                            .get(ShopRouter::class.java)
                            .startVVSearchActivity(this)
                }
                R.id.tv_share -> {
                    toShare(bean)
                }
                else -> {
                    // This uses the same detail-mode rule as the goods list: 2 for a non-empty
                    // promotionId other than "0", and otherwise 0.
                    RouterClient
                            .get(ShopRouter::class.java)
                            .startGoodsDetailActivity(this,if( "0" != bean.promotionId && !TextUtils.isEmpty(bean.promotionId)) 2 else 0,
                                bean.goodsId,bean.promotionId,"")
                }
            }

        }
    }


    private fun toShare(bean: CategoryGoodsBean) {
        val sharemini = ShareMini()
        // Debug API builds send share type 2, and all other builds send 0.
        sharemini.type = if (ApiConfig.isDebug()) 2 else 0
        // A fixed webpage URL is set alongside the mini-program path built below.
        sharemini.webpageUrl = "http://www.qq.com"
        sharemini.title = bean.goodsName
        sharemini.thum = ShareImage(bean.goodsImgurl)
        sharemini.desc = bean.goodsDesc
        sharemini.userName = BaseConfig.get("WX_XCX_GH_ID")
        sharemini.path = "/pages/goods/index?promotionId=${bean.promotionId}&goodsId=${bean.goodsId}&userId=${UserManager.getInstance().get().id}"
        ShareDialog(this).share(sharemini).show()
    }

}
