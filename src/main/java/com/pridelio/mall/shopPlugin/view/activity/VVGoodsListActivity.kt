/*
 * Shows a vertical, pageable list of goods for one category, where the category id comes from the
 * launching intent's "id" extra and is handed to the presenter through getCategory. initView
 * builds the adapter and wires the recycler view. initData then asks the presenter for the first
 * page and attaches the click listeners. BaseListActivity drives paging through the adapter
 * returned by getAdapter. A tap on a goods row either opens a mini-program share dialog, for the
 * share button, or routes to the goods detail page through ShopRouter.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.http.ApiConfig
import com.pridelio.mall.BaseConfig
import com.pridelio.mall.http.bean.response.CategoryGoodsBean
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.VVGoodsListView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.VVGoodsListPresenter
import com.pridelio.mall.shopPlugin.view.adapter.VVGoodsAdapter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.widget.dialog.ShareDialog
import com.pridelio.router.RouterClient
import com.pridelio.share.media.ShareImage
import com.pridelio.share.media.ShareMini
import com.pridelio.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_vv_goods_list.*

class VVGoodsListActivity : BaseListActivity<CategoryGoodsBean, VVGoodsListPresenter>(), VVGoodsListView, View.OnClickListener, BaseAdapter.OnItemClickListener {

    var mAdapter: VVGoodsAdapter? = null
    override fun getAdapter(): BaseAdapter<CategoryGoodsBean> {
        // Throws NullPointerException if anything calls this before initView has assigned
        // mAdapter.
        return mAdapter!!
    }

    override fun createPresenter(): VVGoodsListPresenter {
        return VVGoodsListPresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_vv_goods_list
    }

    override fun getXRefreshView(): XRecyclerView {
        return rv_goods_list
    }

    override fun getCategory(): String? {
        // Returns null when the launching intent has no "id" extra.
        return intent.getStringExtra("id")
    }

    override fun initTitleBar() {

    }

    override fun initView() {
        rv_goods_list.layoutManager = LinearLayoutManager(this)

        mAdapter = VVGoodsAdapter(this@VVGoodsListActivity)

        rv_goods_list.adapter = mAdapter

        // The activity itself is the loading listener, so BaseListActivity receives the
        // pull-to-refresh and load-more callbacks.
        rv_goods_list.setLoadingListener(this)
    }

    override fun initData() {
        mBasePresenter.getListData()
        mAdapter?.setItemClickListener(this)
        rl_search.setOnClickListener(this)
        topBack.setOnClickListener(this)
    }

    override fun onItemClick(view: View?, position: Int) {
        val bean = mAdapter?.getItem(position)
        bean?.let {
            when (view?.id) {
                R.id.tv_share_earn_ic -> {
                    toShare(bean)
                }
                else -> {
                    // The detail mode is 2 when promotionId is non-empty and not "0", and 0
                    // otherwise. For example, promotionId "15" gives 2, while "0" or "" gives 0.
                    // The last argument is always an empty string.
                    RouterClient
                            .get(ShopRouter::class.java)
                            .startGoodsDetailActivity(this,if( "0" != bean.promotionId && !TextUtils.isEmpty(bean.promotionId)) 2 else 0,
                                    bean.goodsId,bean.promotionId,"")
                }
            }
        }
    }

    override fun onClick(v: View?) {
        when (v) {
            topBack -> {
                if (!isFinishing) {
                    finish()
                }
            }
            rl_search -> {
                RouterClient
                        .get(ShopRouter::class.java)
                        .startVVSearchActivity(this)
            }
        }
    }

    private fun toShare(bean: CategoryGoodsBean) {
        val shareMini = ShareMini()
        // Debug API builds send share type 2, and all other builds send 0.
        shareMini.type = if (ApiConfig.isDebug()) 2 else 0
        shareMini.title = bean.goodsName
        shareMini.thum = ShareImage(bean.goodsImgurl)
        shareMini.desc = bean.goodsDesc
        shareMini.userName = BaseConfig.get("WX_XCX_GH_ID")
        // The mini-program path carries the goods' promotionId and goodsId plus the logged-in
        // user's id, so the shared page is tied to the sharer.
        shareMini.path = "/pages/goods/index?promotionId=${bean.promotionId}&goodsId=${bean.goodsId}&userId=${UserManager.getInstance().get().id}"
        ShareDialog(this).share(shareMini).show()
    }


}
