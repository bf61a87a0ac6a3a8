/*
 * Builds a cart screen from nested child fragments. initView shows or hides the banner and title
 * based on the "source" argument and adds a RecommendContainerFragment into fl_content. It also
 * wires the check-all icon, the settlement button and pull-to-refresh. When that container reports
 * its view through onContainerViewCreate, a CartListFragment is added into its header. The list
 * calls back through onCartListInit and onCartListSelectChange, which keep isSelectAll,
 * selectList, the settlement bar and the total price in step. The status bar mode is reapplied on
 * every resume and whenever the fragment is shown again.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.pridelio.base.BaseFragment
import com.pridelio.mall.http.bean.response.CartGoods
import com.pridelio.mall.recommend.RecommendContainerFragment
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.CartPresenter
import com.pridelio.mall.shopPlugin.utils.DoubleUtils
import com.pridelio.router.RouterClient
import com.pridelio.utils.StatusBarUtil

//购物车界面
class CartFragment : BaseFragment<CartPresenter>(), RecommendContainerFragment.OnContainerViewCreateListener, View.OnClickListener, CartListFragment.CartListener {

    /**
     * Stays null until onContainerViewCreate runs, so a refresh or check-all tap before then
     * reaches no list.
     */
    private var cartListFragment: CartListFragment? = null
    /**
     * Toggled by the check-all icon and overwritten with each selection report from the list.
     */
    private var isSelectAll: Boolean = false
    /**
     * Latest selection reported by the list; it stays null until the first report and is read by
     * settlement.
     */
    private var selectList: List<CartGoods>? = null
    private var isStatusDark: Boolean = true

    override fun createPresenter() = CartPresenter(this)
    override fun getLayoutId(): Int {
        return R.layout.fragment_cart
    }

    override fun initView() {
        // A missing argument reads as null, which fails the comparison and shows the banner and
        // title.
        if (arguments?.get("source") == "goods_detail") {
            rootview.findViewById<View>(R.id.bannerBgView).visibility = View.GONE
            rootview.findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        } else {
            rootview.findViewById<View>(R.id.bannerBgView).visibility = View.VISIBLE
            rootview.findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE
        }
        // The container calls back onContainerViewCreate once its view exists, which is where the
        // cart list gets attached.
        childFragmentManager.beginTransaction().add(R.id.fl_content, RecommendContainerFragment.newInstance(false)).commitAllowingStateLoss()
        rootview.findViewById<ImageView>(R.id.iv_check_all).setOnClickListener(this)
        rootview.findViewById<Button>(R.id.btn_settlement).setOnClickListener(this)
        rootview.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setColorSchemeResources(R.color.colorAccent,R.color.colorPrimary,R.color.colorPrimaryDark)
        rootview.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                cartListFragment?.refreshData()
            }
        })
    }

    fun onRefreshComplete() {
        rootview.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isRefreshing = false
    }

    override fun initData() {

    }

    /**
     * Each call creates and adds a new CartListFragment into the container's fl_header_container
     * and replaces the stored reference.
     */
    override fun onContainerViewCreate(view: View) {
        view.findViewById<LinearLayout>(R.id.ll_seat).visibility = View.VISIBLE
        cartListFragment = CartListFragment.newInstance()
        childFragmentManager.beginTransaction().add(R.id.fl_header_container, cartListFragment!!).commitAllowingStateLoss()
    }

    override fun onResume() {
        super.onResume()
        setStatusBarDark()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setStatusBarDark()
        }
    }

    /**
     * Picks dark or light mode from isStatusDark rather than always applying dark.
     */
    private fun setStatusBarDark() {
        if (isStatusDark) {
            StatusBarUtil.StatusBarDarkMode(requireActivity().window)
        } else {
            StatusBarUtil.setStatusBarLightMode(requireActivity().window)
        }
    }

    /**
     * Pull-to-refresh is enabled only at offset 0, when the app bar is fully expanded. At any
     * other offset it is disabled and fl_content takes focus, so a scroll gesture there does not
     * start a refresh.
     */
    override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
        if (verticalOffset == 0) {
            rootview.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = true
            rootview.findViewById<FrameLayout>(R.id.fl_content).isEnabled = false
        } else {
            rootview.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout).isEnabled = false
            rootview.findViewById<FrameLayout>(R.id.fl_content).isEnabled = true
            rootview.findViewById<FrameLayout>(R.id.fl_content).requestFocus()
        }
    }

    override fun onClick(v: View?) {
        // Each branch matches v by comparing it with the view looked up by id at click time.
        when (v) {
            rootview.findViewById<Button>(R.id.btn_settlement) //结账点击
            -> {
                // Stays empty when no selection has been reported yet; the order route below still
                // runs with that empty list.
                val ids = ArrayList<String>()
                if (selectList != null && selectList!!.isNotEmpty()) {
                    for (i in selectList!!.indices) {
                        ids.add(selectList!![i].goodsCarId)
                    }
                }
                RouterClient.get(ShopRouter::class.java).startOrderConfirmActivity(context, 2, "", "", "", ids)
            }
            rootview.findViewById<ImageView>(R.id.iv_check_all) // check all
            -> {
                isSelectAll = !isSelectAll
                cartListFragment?.checkAll(isSelectAll)
                rootview.findViewById<ImageView>(R.id.iv_check_all).setImageResource(if (isSelectAll) R.mipmap.icon_checked else R.mipmap.icon_uncheck)
            }
        }
    }

    /**
     *fragment create end
     */
    override fun onCartListInit(isEmpty: Boolean) {
        // Hides the whole settlement bar when the list reports no items.
        rootview.findViewById<RelativeLayout>(R.id.rl_settlement).visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    override fun onCartListSelectChange(selectList: List<CartGoods>, isAll: Boolean) {
        isSelectAll = isAll
        this.selectList = selectList
        rootview.findViewById<ImageView>(R.id.iv_check_all).setImageResource(if (isAll) R.mipmap.icon_checked else R.mipmap.icon_uncheck)
        // An empty selection disables settlement, so the button cannot send an empty id list once
        // a report has arrived.
        rootview.findViewById<Button>(R.id.btn_settlement).isEnabled = !selectList.isEmpty()
        if (selectList.isEmpty()) {
            // The empty case shows a bare "0" and does not pass through DoubleUtils.DF.
            rootview.findViewById<TextView>(R.id.tv_price).text = "0"
        } else {
            // Sums price times quantity for each item: price 12.5 with quantity 2, plus price 3.0
            // with quantity 1, gives 28.0 before formatting.
            var priceCount = 0.0
            for (cart in selectList) {
                priceCount += cart.goodsPrice * cart.goodsNum
            }
            rootview.findViewById<TextView>(R.id.tv_price).text = DoubleUtils.DF(priceCount)
        }
    }

    companion object {
        /**
         * Stores the source under "source"; the value "goods_detail" makes initView hide the
         * banner and title.
         */
        fun newInstance(source: String): CartFragment {
            val cartFragment = CartFragment()
            val bundle = Bundle()
            bundle.putString("source", source)
            cartFragment.arguments = bundle
            return cartFragment
        }
    }

}
