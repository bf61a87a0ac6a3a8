/*
 * Lists orders awaiting review in an XRecyclerView. initView builds the WaitForEvaluateAdapter and
 * attaches it with a linear layout manager. initData asks WaitForEvaluatePresenter for the list
 * data and registers the activity as the item click listener. The presenter is created with this
 * activity as its WaitForEvaluateView. mAdapter is shared by getAdapter and initData, so initView
 * has to run before either of them reads it.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.GoodsOrderBean
import com.pridelio.mall.shopPlugin.IView.WaitForEvaluateView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.WaitForEvaluatePresenter
import com.pridelio.mall.shopPlugin.view.adapter.WaitForEvaluateAdapter
import com.pridelio.xrecyclerview.XRecyclerView

/**
 * 待评价
 */
class WaitForEvaluateActivity : BaseListActivity<GoodsOrderBean, WaitForEvaluatePresenter>(), WaitForEvaluateView, BaseAdapter.OnItemClickListener {
    override fun getAdapter(): BaseAdapter<GoodsOrderBean> {
        // The non-null assertion throws if this is called before initView has created mAdapter.
        return mAdapter!!
    }

    override fun createPresenter(): WaitForEvaluatePresenter {
        return WaitForEvaluatePresenter(this)
    }

    var mAdapter: WaitForEvaluateAdapter? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_wait_for_evaluate
    }

    override fun getXRefreshView(): XRecyclerView {
        return findViewById(R.id.xv_wait_for_evaluate)
    }

    override fun getEmptyViewId(): Int {
        return R.layout.empty_no_evaluate
    }

    override fun initTitleBar() {
        ToolBarHelper(this).setTitle("待评价").setToolbarListener(this)
    }

    override fun initView() {
        findViewById<XRecyclerView>(R.id.xv_wait_for_evaluate).layoutManager = LinearLayoutManager(this)
        mAdapter = WaitForEvaluateAdapter(this)
        findViewById<XRecyclerView>(R.id.xv_wait_for_evaluate).adapter = mAdapter
        // The activity itself is passed as the list's loading listener.
        findViewById<XRecyclerView>(R.id.xv_wait_for_evaluate).setLoadingListener(this)

    }

    override fun initData() {
        mBasePresenter.getListData()
        // The safe call means that if mAdapter is still null, the click listener is skipped
        // silently instead of throwing.
        mAdapter?.setItemClickListener(this)
    }


    override fun onItemClick(v: View?, position: Int) {
        // Only the two buttons below are handled, and each just shows a toast; a null view or any
        // other id does nothing.
        when (v?.id) {
            //去评价
            R.id.tv_to_evaluate -> {
                showRightToast("去评价")
            }
            //再次购买
            R.id.tv_re_buy -> {
                showRightToast("再次购买")
            }
        }
    }

}
