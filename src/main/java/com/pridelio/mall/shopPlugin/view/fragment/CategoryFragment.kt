/*
 * Shows a three-level category browser above a goods list, with behaviour that depends on where
 * the screen was opened from. newInstance packs a source code and an optional id into the
 * arguments, and initView reads them back, wires four adapters and adjusts the search bar for that
 * source. initData asks the presenter for the menu, and initMenuList fills the first level and
 * selects the first entries. Choosing a first-level entry loads its sub-menus into both the second
 * and third levels. Choosing a sub-menu stores its id as categoryId and calls onRefresh when the
 * id changed. Taps on a goods row add to cart, add to a live bag or basket, or open the detail
 * page, depending on the tapped view and the source.
 */
package com.pridelio.mall.shopPlugin.view.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListFragment
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.FirstMenu
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.ICategoryView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.CategoryPresenter
import com.pridelio.mall.shopPlugin.view.activity.GoodsDetailActivity
import com.pridelio.mall.shopPlugin.view.adapter.CategoryFirstLevelAdapter
import com.pridelio.mall.shopPlugin.view.adapter.CategorySecondAdapter
import com.pridelio.mall.shopPlugin.view.adapter.CategoryThirdLevelAdapter
import com.pridelio.mall.shopPlugin.view.adapter.GoodsListAdapter
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.router.RouterClient
import com.pridelio.utils.StatusBarUtil
import com.pridelio.xrecyclerview.XRecyclerView

class CategoryFragment : BaseListFragment<CategoryListBean,CategoryPresenter>(),
        View.OnClickListener,
        ICategoryView {

    /**
     * Source codes passed to newInstance. They decide which id is stored, whether the search bar
     * is shown, and what goods-row taps do.
     */
    companion object {
        const val SOURCE_HOME = 0   // 来自首页 或 商城
        const val SOURCE_BAG = 1    // 来自直播间 选购包
        const val SOURCE_PACKAGE = 2        // 来自直播间 修改选购包 挂篮
        const val SOURCE_PACKAGE_NO_SEARCH = 3     // 来自直播间 修改购物包，直播间购物列表点击购物包
        const val SOURCE_SHOP_INDEX = 4     // 店铺首页


        fun newInstance(source: Int, param: String?): CategoryFragment {
            val fragment = CategoryFragment()
            val bundle = Bundle()
            // Source is always written, and initView falls back to SOURCE_HOME if the key or the
            // whole arguments bundle is missing.
            bundle.putInt("source", source)
            // The live-room sources store param as liveBagId and SOURCE_SHOP_INDEX stores it as
            // sellerId; for SOURCE_HOME param is dropped.
            when (source) {
                SOURCE_BAG, SOURCE_PACKAGE, SOURCE_PACKAGE_NO_SEARCH -> {
                    bundle.putString("liveBagId", param)
                }
                SOURCE_SHOP_INDEX -> {
                    bundle.putString("sellerId", param)
                }
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Stays SOURCE_HOME until initView reads the arguments, so getSource returns SOURCE_HOME if it
     * is called before initView.
     */
    private var source: Int = SOURCE_HOME
    private var liveBagId: String? = null
    private var sellerId: String? = null
    private var firstLevelAdapter: CategoryFirstLevelAdapter? = null
    private var secondLevelAdapter: CategorySecondAdapter? = null
    private var thirdLevelAdapter: CategoryThirdLevelAdapter? = null
    private var goodsListAdapter: GoodsListAdapter? = null

    /**
     * True while the third-level panel rl_third_level is visible. The iv_expend button flips it,
     * and every sub-menu selection resets it to false.
     */
    private var isExpend: Boolean = false

    /**
     * Id of the selected sub-menu, or null before the first selection. getCategoryId reports null
     * as "". onSecondMenuClick compares against it to avoid reloading the same category.
     */
    private var categoryId:String?=null


    override fun getSource(): Int = source

    override fun getSellerId(): String? = sellerId

    override fun createPresenter(): CategoryPresenter {
        return CategoryPresenter(this)
    }

    /**
     * The menu result comes back through initMenuList, which selects the first entries.
     */
    override fun initData() {
        mBasePresenter.getMenu()
        rootview.findViewById<ImageView>(R.id.iv_message).setOnClickListener(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_category
    }

    override fun initView() {
        // A null arguments bundle and a missing key both give SOURCE_HOME.
        source = arguments?.getInt("source", SOURCE_HOME) ?: SOURCE_HOME
        liveBagId = arguments?.getString("liveBagId")
        sellerId = arguments?.getString("sellerId")

        rootview.findViewById<ImageView>(R.id.iv_expend).setOnClickListener(this)

        //一级菜单
        firstLevelAdapter = CategoryFirstLevelAdapter(requireContext())
        // The first level is a vertical list. Tapping an entry marks it selected, scrolls to it,
        // and then loads its sub-menus into the lower levels.
        rootview.findViewById<RecyclerView>(R.id.rlv_level1).layoutManager = LinearLayoutManager(requireContext())
        rootview.findViewById<RecyclerView>(R.id.rlv_level1).adapter = firstLevelAdapter
        firstLevelAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                firstLevelAdapter?.setSelect(position)
                rootview.findViewById<RecyclerView>(R.id.rlv_level1).smoothScrollToPosition(position)
                onFistMenuClick(position)
            }
        }

        //二级菜单
        secondLevelAdapter = CategorySecondAdapter(requireContext())
        // The second level is a horizontal strip of the selected entry's sub-menus.
        rootview.findViewById<RecyclerView>(R.id.rlv_level2).layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)
        rootview.findViewById<RecyclerView>(R.id.rlv_level2).adapter = secondLevelAdapter
        secondLevelAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                onSecondMenuClick(position)
            }
        }

        //三级菜单
        thirdLevelAdapter = CategoryThirdLevelAdapter(requireContext())
        // The third level is a two-column grid holding the same sub-menu list as the second level.
        // A grid position therefore equals the strip position, which is why its taps also go to
        // onSecondMenuClick.
        rootview.findViewById<RecyclerView>(R.id.rlv_cat_level3).layoutManager = GridLayoutManager(requireContext(),2)
        rootview.findViewById<RecyclerView>(R.id.rlv_cat_level3).adapter = thirdLevelAdapter
        thirdLevelAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View?, position: Int) {
                onSecondMenuClick(position)
            }
        }


        //商品列表
        goodsListAdapter = GoodsListAdapter(requireContext(), source)
        rootview.findViewById<XRecyclerView>(R.id.rlv_goods_list).layoutManager = LinearLayoutManager(requireContext())
        rootview.findViewById<XRecyclerView>(R.id.rlv_goods_list).adapter = goodsListAdapter
        // Passing this means the fragment or its base class implements the XRecyclerView loading
        // listener for pull-to-refresh and load-more.
        rootview.findViewById<XRecyclerView>(R.id.rlv_goods_list).setLoadingListener(this)
        goodsListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                val data = goodsListAdapter?.data ?: throw NullPointerException()
                val cat = data[position]
                // The id of the tapped child view picks the action. The cart icon adds quantity
                // "1" with the item's promotion id. The add button adds the item's model to the
                // live bag or basket. Any other view opens the detail page.
                when (view?.id) {
                    R.id.iv_cart -> {
                        mBasePresenter.addToCar(cat?.id, "1", cat?.promotionId)
                    }
                    R.id.btn_add -> {
                        // Only the three live-room sources act on btn_add; for SOURCE_HOME and
                        // SOURCE_SHOP_INDEX nothing happens. A missing liveBagId is sent as "".
                        if (SOURCE_BAG==source) {
                            mBasePresenter.addBagGoods(liveBagId ?: "", cat.modelId)
                        } else if (SOURCE_PACKAGE==source || SOURCE_PACKAGE_NO_SEARCH == source) {
                            mBasePresenter.addLiveBasketGoods(liveBagId
                                    ?: "", cat.modelId)
                        }
                    }
                    else -> {
                        // SOURCE_BAG and SOURCE_PACKAGE pass the source and liveBagId to the
                        // detail page. Every other source, including SOURCE_PACKAGE_NO_SEARCH,
                        // passes the item's promotionId and "".
                        if (SOURCE_BAG == source || SOURCE_PACKAGE == source) {
                            RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(context, GoodsDetailActivity.TYPE_COMMON_GOODS, cat.id, source,liveBagId)
                        }
                        else{
                            RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(context, GoodsDetailActivity.TYPE_COMMON_GOODS, cat.id, cat.promotionId,"")
                        }

                    }

                }
            }
        }
        // Live-room sources remove the top margin of the search title. This only happens when its
        // layout params are LinearLayout params.
        if (SOURCE_BAG==source || SOURCE_PACKAGE==source || SOURCE_PACKAGE_NO_SEARCH==source) {
            val viewParams = rootview.findViewById<View>(R.id.layout_search_title).layoutParams
            if (viewParams is LinearLayout.LayoutParams) {
                viewParams.topMargin = 0
            }
        }
        rootview.findViewById<LinearLayout>(R.id.ll_search).setOnClickListener(this)

        //隐藏搜索栏
        if (source==SOURCE_PACKAGE_NO_SEARCH||source==SOURCE_SHOP_INDEX) {
            rootview.findViewById<View>(R.id.layout_search_title).visibility = View.GONE
        }
    }

    /**
     * 二级菜单被选择
     *
     * @param position 位置
     */
    private fun onSecondMenuClick(position: Int) {
        // Returns early when the second level has no list or an empty one. For example, a
        // first-level entry with no sub-menus makes the default onSecondMenuClick(0) do nothing. A
        // position past the end is not checked.
        if (secondLevelAdapter?.data == null || ((secondLevelAdapter != null && secondLevelAdapter!!.data != null) && secondLevelAdapter!!.data!!.size == 0)) {
            return
        }
        val id = secondLevelAdapter?.data?.get(position)?.id
        secondLevelAdapter?.setSelect(position)
        rootview.findViewById<RecyclerView>(R.id.rlv_level2).smoothScrollToPosition(position)
        // The third level is selected at the same position, which only lines up because both
        // adapters hold the same list.
        thirdLevelAdapter?.setSelect(position)
        rootview.findViewById<RecyclerView>(R.id.rlv_cat_level3).smoothScrollToPosition(position)
        // Kotlin's nullable equals treats two nulls as equal. Reselecting the current category,
        // for example id "12" while categoryId is "12", only scrolls and collapses the panel
        // without reloading goods.
        if (!id.equals(categoryId)) {
            categoryId = secondLevelAdapter?.data?.get(position)?.id
            onRefresh()
        }
        // Any sub-menu choice collapses the third-level panel and restores the down arrow, so the
        // panel and the arrow icon stay in step with isExpend.
        if (isExpend) {
            rootview.findViewById<ImageView>(R.id.iv_expend).setImageResource(R.mipmap.icon_arraw_down)
            rootview.findViewById<RelativeLayout>(R.id.rl_third_level).visibility = View.GONE
        }
        isExpend = false
    }

    /**
     * 一级菜单被选择
     *
     * @param position 位置
     */
    private fun onFistMenuClick(position: Int) {
        // Position is not bounds-checked; it comes from a click on this same adapter.
        val data = firstLevelAdapter?.data
        if (data != null) {
            val subMenu = data[position].subMenus
            secondLevelAdapter?.setData(subMenu)
            thirdLevelAdapter?.setData(subMenu)
            //默认点击二级目录第一条
            onSecondMenuClick(0)
        }
    }

    override fun getCategoryId(): String = categoryId ?: ""

    override fun getAdapter(): BaseAdapter<CategoryListBean> {
        // goodsListAdapter is only assigned in initView, so calling this earlier throws.
        return goodsListAdapter!!
    }

    override fun getXRefreshView(): XRecyclerView {
        return rootview.findViewById(R.id.rlv_goods_list)
    }

    /**
     * Fragments shown again through hide and show do not get onResume, so onHiddenChanged applies
     * the dark status bar as well.
     */
    override fun onResume() {
        super.onResume()
        setStatusBarDark()
    }

    private fun setStatusBarDark() {
       StatusBarUtil.StatusBarDarkMode(requireActivity().window)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            setStatusBarDark()
        }
    }

    override fun onClick(v: View?) {
        // Views are matched by comparing against fresh findViewById lookups rather than by id.
        if (v == rootview.findViewById<LinearLayout>(R.id.ll_search)) {
            // Only SOURCE_PACKAGE opens the live search. All other sources open the general
            // search, which receives liveBagId even when it is null.
            if (source==SOURCE_PACKAGE) {
                RouterClient.get(ShopRouter::class.java).startLiveSearchActivity(context, source,liveBagId)
            } else {
                RouterClient.get(ShopRouter::class.java).startSearchActivity(context, source, liveBagId)
            }
        } else if (v == rootview.findViewById<ImageView>(R.id.iv_expend)) {
            // The arrow and the panel visibility are switched before the flag flips, so isExpend
            // describes the state before this tap.
            if (isExpend) {
                rootview.findViewById<ImageView>(R.id.iv_expend).setImageResource(R.mipmap.icon_arraw_down)
                rootview.findViewById<RelativeLayout>(R.id.rl_third_level).visibility = View.GONE
            } else {
                rootview.findViewById<ImageView>(R.id.iv_expend).setImageResource(R.mipmap.icon_arraw_up)
                rootview.findViewById<RelativeLayout>(R.id.rl_third_level).visibility = View.VISIBLE
            }
            isExpend = !isExpend
        } else if (v == rootview.findViewById<ImageView>(R.id.iv_message)) {
            RouterClient.get(UserRouter::class.java).startMessageActivity(context)
        }
    }
    /**
     * An empty list leaves all adapters untouched. Otherwise the first entry and its first
     * sub-menu are selected, and onSecondMenuClick(0) sets the third-level selection and triggers
     * the first goods load.
     */
    override fun initMenuList(menuList: List<FirstMenu>) {
        if (menuList.isNotEmpty()) {
            firstLevelAdapter?.setData(menuList)
            firstLevelAdapter?.setSelect(0)

            secondLevelAdapter?.setData(menuList[0].subMenus)
            secondLevelAdapter?.setSelect(0)

            thirdLevelAdapter?.setData(menuList[0].subMenus)
            onSecondMenuClick(0)
        }
    }

}
