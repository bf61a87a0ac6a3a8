/*
 * Lists coupons of one usage state. Loading and refresh go through BaseListFragment and
 * CouponUseageStatePresenter. initView reads the "type" argument, builds the adapter with it and
 * wires the XRecyclerView. getAdapter needs initView to have run first, because it dereferences
 * mAdapter with !!.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListFragment
import com.pridelio.mall.http.bean.CouponBean
import com.pridelio.mall.shopPlugin.IView.CouponUseageStateView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.CouponUseageStatePresenter
import com.pridelio.mall.shopPlugin.view.adapter.CouponUseageStateAdapter
import com.pridelio.xrecyclerview.XRecyclerView

/*
* 优惠劵使用states的fragment
*
 */
class CouponUseageStateFragment : BaseListFragment<CouponBean, CouponUseageStatePresenter>(), CouponUseageStateView, BaseAdapter.OnItemClickListener {

    /**
     * Read in initView; it is null when the fragment has no arguments.
     */
    var type: Int? = 0
    var mAdapter: CouponUseageStateAdapter? = null

    /**
     * Returns the same type that the adapter was built with.
     */
    override fun getPageType(): Int? {
        return type
    }

    override fun createPresenter(): CouponUseageStatePresenter {
        return CouponUseageStatePresenter(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_coupon_useage_state
    }

    /**
     * The layout shown when the loaded list is empty.
     */
    override fun getEmptyViewId(): Int
        = R.layout.empty_no_coupon

    override fun getXRefreshView(): XRecyclerView {
        return rootview.findViewById<XRecyclerView>(R.id.xv_coupon_useage_state)
    }

    override fun getAdapter(): BaseAdapter<CouponBean> {
        // Valid only after initView has created the adapter.
        return mAdapter!!
    }

    override fun initView() {
        type = arguments?.getInt("type", 0)
        rootview.findViewById<XRecyclerView>(R.id.xv_coupon_useage_state).layoutManager = LinearLayoutManager(activity)
        mAdapter = CouponUseageStateAdapter(activity!!, type!!)
        rootview.findViewById<XRecyclerView>(R.id.xv_coupon_useage_state).adapter = mAdapter
        // Through BaseListFragment, this fragment receives the list's refresh and load-more
        // callbacks.
        rootview.findViewById<XRecyclerView>(R.id.xv_coupon_useage_state).setLoadingListener(this)
    }

    override fun initData() {
        // Starts the first load through the presenter.
        mBasePresenter.getListData()
        mAdapter?.setItemClickListener(this)
    }

    override fun onItemClick(view: View?, position: Int) {

    }
}
