/*
 * Shows the comments for one goods item as a refreshable list built on BaseListActivity. The base
 * class gets the adapter and the XRecyclerView from the overrides here. CommentListPresenter reads
 * the item id back through getGoodsId. initView must run before getAdapter is used, because the
 * adapter is created there.
 */
package com.pridelio.mall.shopPlugin.view.activity

import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.CommentListBean
import com.pridelio.mall.shopPlugin.IView.ICommentListView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.CommentListPresenter
import com.pridelio.mall.shopPlugin.view.adapter.GoodsCommentAdapter
import com.pridelio.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_comment_list.*

class CommentListActivity : BaseListActivity<CommentListBean, CommentListPresenter>(), ICommentListView {

    private var goodsCommentAdapter: GoodsCommentAdapter? = null
    private var goodsId: String? = null

    // Throws NullPointerException if called before initView assigns the adapter.
    override fun getAdapter(): BaseAdapter<CommentListBean> = goodsCommentAdapter!!
    override fun getLayoutId(): Int = R.layout.activity_comment_list
    // Null until initView reads the "goodsId" extra.
    override fun getGoodsId(): String? = goodsId
    override fun getXRefreshView(): XRecyclerView = rlv_comment

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("商品评论")
                .setToolbarListener(this)
    }

    override fun initView() {
        goodsId = intent.getStringExtra("goodsId")

        goodsCommentAdapter = GoodsCommentAdapter(this)
        rlv_comment.layoutManager = LinearLayoutManager(this)
        rlv_comment.adapter = goodsCommentAdapter
        // Refresh and load-more events from the list go to this activity, through the listener its
        // base class implements.
        rlv_comment.setLoadingListener(this)
    }

    override fun initData() {
        // Requests the first data set. It relies on goodsId already having been read in initView.
        mBasePresenter.getListData()
    }

    override fun createPresenter(): CommentListPresenter = CommentListPresenter(this)
}
