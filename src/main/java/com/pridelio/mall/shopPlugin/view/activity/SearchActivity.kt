/*
 * Provides a goods search screen whose list contents, add buttons and result paging depend on the
 * "source" extra read in initView. A search or a sort change only updates fields and calls
 * onRefresh. The presenter reads those fields back through the getter overrides and answers with
 * loadData or loadEmpty, which switch between the results list and the search area. Search keys
 * are saved most-recent-first as a fastjson array under "search_history" in shared preferences.
 * SearchHistoryFragment is placed in the header of RecommendContainerFragment once that fragment
 * reports its view is created.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.google.android.material.appbar.AppBarLayout
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.recommend.RecommendContainerFragment
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.ISearchView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.SearchPresenter
import com.pridelio.mall.shopPlugin.view.adapter.SearchGoodsListAdapter
import com.pridelio.mall.shopPlugin.view.fragment.SearchHistoryFragment
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.router.RouterClient
import com.pridelio.utils.CommonUtils
import com.pridelio.utils.SharedPreferenceUtils
import com.pridelio.xrecyclerview.XRecyclerView

import kotlinx.android.synthetic.main.activity_search.*

import java.util.ArrayList

class SearchActivity : BaseListActivity<CategoryListBean, SearchPresenter>(), RecommendContainerFragment.OnContainerViewCreateListener, ISearchView, View.OnClickListener, SearchHistoryFragment.OnSearchListener {

    /**
     * Created in initView and read with !! in getAdapter, so getAdapter must not run before
     * initView.
     */
    private var goodsListAdapter: SearchGoodsListAdapter? = null

    private var searchHistoryFragment: SearchHistoryFragment? = null

    /**
     * Null until the first valid search; getSearchKey turns null into an empty string.
     */
    private var searchKey: String? = null
    /**
     * Sort code sent to the presenter: "1" default, "2" sales, "3" comments, "4" price. Each value
     * is set together with the matching filterType.
     */
    private var orderBy = "1"
    /**
     * Price direction, "0" or "1". onFilterPriceSelected flips it on every price tap, and no other
     * filter resets it.
     */
    private var upordown = "0"

    private var sellerId: String? = null

    /**
     * Tracks which sort is highlighted, so a repeat tap on the same default, sales or comment tab
     * does not reload.
     */
    private var filterType = FILTER_DEFAULT

    private var liveBagId: String? = null

    private var source = SOURCE_HOME//0:首页 1:直播购物车添加 2:直播购物篮添加 3.直播购物篮添加，有篮子无搜索

    override fun getLayoutId() = R.layout.activity_search

    override fun initTitleBar() {

    }

    override fun initView() {
        // source decides what "param" holds. For 1, 2 and 3 it is the live bag id, and for
        // SOURCE_SHOP_INDEX it is the seller id. Any other source reads no param.
        source = intent.getIntExtra("source", SOURCE_HOME)
        when (source) {
            SOURCE_BAG, SOURCE_PACAKGE, SOURCE_PACKAGE_NO_SEARCH -> {
                liveBagId = intent.getStringExtra("param")
            }
            SOURCE_SHOP_INDEX -> {
                sellerId = intent.getStringExtra("param")
            }
        }
        // The adapter is given source as well, so rows can differ by entry point.
        goodsListAdapter = SearchGoodsListAdapter(this, source)
        rlv_goods_list.layoutManager = LinearLayoutManager(this)
        rlv_goods_list.adapter = goodsListAdapter
        goodsListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // The tapped row from the adapter's data. It may be null, and each branch below
                // copes with that through safe calls or a null check.
                val categoryListBean = goodsListAdapter?.data?.get(position)
                when (view.id) {
                    R.id.iv_cart -> {
                        if (UserManager.getInstance().isLogin) {
                            // Adds one unit of the goods to the cart, passing the promotion id as
                            // well; a logged-out user is sent to login instead.
                            mBasePresenter.addToCar(categoryListBean?.id, "1", categoryListBean?.promotionId)
                        } else {
                            RouterClient.get(UserRouter::class.java).startLoginActivity(this@SearchActivity)
                        }
                    }
                    // The add button only acts for the bag and basket sources. Bag adds go to
                    // addBagGoods and basket adds go to addLiveBasketGoods, with a missing id sent
                    // as "".
                    R.id.btn_add -> {
                        if (SOURCE_BAG == source) {
                            mBasePresenter.addBagGoods(liveBagId ?: "", categoryListBean?.modelId ?: "")
                        } else if (SOURCE_PACAKGE == source || SOURCE_PACKAGE_NO_SEARCH == source) {
                            mBasePresenter.addLiveBasketGoods(liveBagId ?: "", categoryListBean?.modelId ?: "")
                        }
                    }
                    else -> {
                        var promotionId: String? = ""
                        var shopType = 0
                        if (categoryListBean != null) {
                            promotionId = categoryListBean.promotionId
                            // Example: promotionId "0", null or "" opens the detail with shopType
                            // 0; a value such as "12" gives shopType 2.
                            shopType = if ("0" == promotionId || TextUtils.isEmpty(promotionId)) 0 else 2
                            RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(context, shopType, categoryListBean.id, promotionId, "")
                        }
                    }
                }
            }
        }
        // Only toggles the hint and the clear icon; typing alone does not start a search.
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val content = p0.toString()
                if (!TextUtils.isEmpty(content)) {
                    ll_search_hint.visibility = View.GONE
                    iv_clear.visibility = View.VISIBLE
                } else {
                    ll_search_hint.visibility = View.VISIBLE
                    iv_clear.visibility = View.GONE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        // Runs a search only for the keyboard search action. Returning false leaves the event
        // unconsumed.
        et_search.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                onSearch(et_search.text.toString())
                CommonUtils.hideKeyBoard(this)
            }
            false
        }
        // Shows the content area only when some history is stored; otherwise it stays INVISIBLE
        // and keeps its space.
        checkSearchHistory()
        iv_clear.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_search.setOnClickListener(this)
        tv_filter_default.setOnClickListener(this)
        tv_filter_comment.setOnClickListener(this)
        tv_filter_sell.setOnClickListener(this)
        ll_filter_price.setOnClickListener(this)
        // Focuses the field and opens the keyboard 200 ms later, after the view has been posted
        // to.
        et_search.postDelayed({
            et_search.isFocusable = true
            et_search.isFocusableInTouchMode = true
            et_search.requestFocus()
            CommonUtils.showKeyBoard(et_search, this)
        }, 200)
        // Only non-shop sources add the recommend container, and that in turn triggers
        // onContainerViewCreate and the history fragment. In the shop index, list pull/load
        // interaction is turned off.
        if (source != SOURCE_SHOP_INDEX) {
            rlv_goods_list.setEnabled(true)
            supportFragmentManager.beginTransaction().add(R.id.fl_container, RecommendContainerFragment.newInstance(false)).commitAllowingStateLoss()
        } else {
            rlv_goods_list.setEnabled(false)
        }
    }

    /**
     * Uses an empty stored string as "no history"; it does not parse the JSON.
     */
    private fun checkSearchHistory() {
        val searchJson = SharedPreferenceUtils.get(getContext(), "search_history")
        rl_content.visibility = if (!TextUtils.isEmpty(searchJson)) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
    }

    override fun initData() {

    }


    /**
     * Called by RecommendContainerFragment with its view. Each call adds a fresh
     * SearchHistoryFragment to the header container and shows the ll_seat spacer.
     */
    override fun onContainerViewCreate(view: View) {
        searchHistoryFragment = SearchHistoryFragment.newInstance()
        supportFragmentManager.beginTransaction().add(R.id.fl_header_container, searchHistoryFragment as Fragment).commitAllowingStateLoss()
        view.findViewById<LinearLayout>(R.id.ll_seat).visibility = View.VISIBLE
    }

    override fun onOffsetChanged(p0: AppBarLayout?, p1: Int) {

    }

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    /**
     * Each sort tab first clears every highlight through resetFilters, then highlights itself,
     * then reloads through onRefresh.
     */
    override fun onClick(v: View?) {
        if (v == tv_filter_default) {
            if (filterType != FILTER_DEFAULT) {
                filterType = FILTER_DEFAULT
                orderBy = "1"
                resetFilters()
                onFilterDefaultSelected()
                onRefresh()
            }
        } else if (v == tv_filter_sell) {
            if (filterType != FILTER_SELL) {
                filterType = FILTER_SELL
                orderBy = "2"
                resetFilters()
                onFilterSellSelected()
                onRefresh()
            }
        } else if (v == tv_filter_comment) {
            if (filterType != FILTER_COMMENT) {
                filterType = FILTER_COMMENT
                orderBy = "3"
                resetFilters()
                onFilterCommentSelected()
                onRefresh()
            }
        } else if (v == ll_filter_price) {
            // Unlike the other tabs, price reloads on every tap, even when already selected,
            // because each tap reverses the direction.
            if (filterType != FILTER_PRICE) {
                filterType = FILTER_PRICE
                orderBy = "4"
            }
            resetFilters()
            // Example: upordown "0", first tap sets "1" with icon jiage2; the next tap sets "0"
            // with icon jiage3.
            onFilterPriceSelected()
            onRefresh()
        } else if (v == tv_search) {
            onSearch(et_search.text.toString())
        } else if (v == iv_back) {
            // Hides the search area and the keyboard before closing the screen.
            fl_search.visibility = View.GONE
            CommonUtils.hideKeyBoard2(et_search, this)
            finish()
        } else if (v == iv_clear) {
            et_search.setText("")
        }
    }

    /**
     * Must run after resetFilters, which sets the neutral price icon, so the direction icon set
     * here is the one shown.
     */
    private fun onFilterPriceSelected() {
        tv_price.paint.isFakeBoldText = true
        tv_price.setTextColor(resources.getColor(R.color.red2))
        ll_filter_price.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
        if ("0" == upordown) {
            upordown = "1"
            iv_price.setImageResource(R.mipmap.icon_shaixuan_jiage2)
        } else {
            upordown = "0"
            iv_price.setImageResource(R.mipmap.icon_shaixuan_jiage3)
        }
    }

    private fun onFilterCommentSelected() {
        tv_filter_comment.paint.isFakeBoldText = true
        tv_filter_comment.setTextColor(resources.getColor(R.color.red2))
        tv_filter_comment.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
    }

    private fun onFilterSellSelected() {
        tv_filter_sell.paint.isFakeBoldText = true
        tv_filter_sell.setTextColor(resources.getColor(R.color.red2))
        tv_filter_sell.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
    }

    private fun onFilterDefaultSelected() {
        tv_filter_default.paint.isFakeBoldText = true
        tv_filter_default.setTextColor(resources.getColor(R.color.red2))
        tv_filter_default.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
    }


    /**
     * Returns all four tabs to the unselected look, including the neutral price icon; it changes
     * no sort fields.
     */
    private fun resetFilters() {
        tv_filter_default.setBackgroundResource(R.drawable.shape_shaixuan)
        tv_filter_sell.setBackgroundResource(R.drawable.shape_shaixuan)
        tv_filter_comment.setBackgroundResource(R.drawable.shape_shaixuan)
        ll_filter_price.setBackgroundResource(R.drawable.shape_shaixuan)
        tv_filter_default.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_filter_default.paint.isFakeBoldText = false
        tv_filter_sell.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_filter_sell.paint.isFakeBoldText = false
        tv_filter_comment.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_filter_comment.paint.isFakeBoldText = false
        tv_price.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_price.paint.isFakeBoldText = false
        iv_price.setImageResource(R.mipmap.icon_shaixuan_jiage1)
    }

    /**
     * Shared by the search button, the keyboard action and SearchHistoryFragment. A blank or
     * whitespace-only key shows an error toast and stops.
     */
    override fun onSearch(key: String) {
        if (TextUtils.isEmpty(key.trim())) {
            showErrorToast("请输入搜索关键字")
            return
        }
        searchKey = key
        // Rewrites the field only when its text differs, such as a history tap, and moves the
        // cursor to the end. A typed search leaves the text as it is.
        if (!TextUtils.isEmpty(et_search.text.toString())) {
            if (!TextUtils.equals(searchKey, et_search.text.toString())) {
                et_search.setText(searchKey)
                et_search.setSelection(key.length)
            }
        } else {
            et_search.setText(searchKey)
            et_search.setSelection(key.length)
        }
        // A new search returns the sort to default, as a tap on the default filter does.
        resetFilters()
        filterType = FILTER_DEFAULT
        orderBy = "1"
        onFilterDefaultSelected()
        onRefresh()
        // Searches made in the shop index are not recorded. The key is stored as given, without
        // trimming.
        if (source != SOURCE_SHOP_INDEX) {
            saveSearchHistory(key)
        }
    }

    /**
     * Keeps a most-recent-first list with no duplicates and at most 20 entries. Example: ["b","a"]
     * plus "a" becomes ["a","b"]. A full list of 20 plus a new key drops the oldest entry.
     */
    private fun saveSearchHistory(key: String) {
        val historyJson = SharedPreferenceUtils.get(getContext(), "search_history")
        if (TextUtils.isEmpty(historyJson)) {
            val historyList = ArrayList<String>()
            historyList.add(key)
            val toJSONString = JSON.toJSONString(historyList)
            SharedPreferenceUtils.putString(getContext(), "search_history", toJSONString)
        } else {
            // If parsing yields null, the history is replaced by a one-item list holding this key.
            val parseArray = JSON.parseArray(historyJson, String::class.java)
            if (parseArray != null) {
                parseArray.remove(key)
                parseArray.add(0, key)
                if (parseArray.size > 20) {
                    parseArray.removeAt(parseArray.size - 1)
                }
                val toJSONString = JSON.toJSONString(parseArray)
                SharedPreferenceUtils.putString(getContext(), "search_history", toJSONString)
            } else {
                val historyList = ArrayList<String>()
                historyList.add(key)
                val toJSONString = JSON.toJSONString(historyList)
                SharedPreferenceUtils.putString(getContext(), "search_history", toJSONString)
            }
        }
    }

    /**
     * Callback from the history fragment after it clears its list. It rechecks preferences, which
     * hides the content area once empty, and tells the fragment to show its empty state.
     */
    override fun onClearHistory() {
        checkSearchHistory()
        searchHistoryFragment?.onLoadEmpty()
    }

    override fun getAdapter(): BaseAdapter<CategoryListBean> {
        return goodsListAdapter!!
    }

    override fun getXRefreshView(): XRecyclerView {
        return rlv_goods_list
    }

    /**
     * The presenter reads these four getters when a reload runs, so fields must be set before
     * onRefresh.
     */
    override fun getSearchKey(): String {
        return searchKey ?: ""
    }

    override fun getOrderBy(): String {
        return orderBy
    }

    override fun getUpdown(): String {
        return upordown
    }

    override fun getSellerId(): String? {
        return sellerId
    }


    /**
     * With no results, non-shop sources show the history and recommend area again rather than an
     * empty view. The shop index shows ll_search_empty.
     */
    override fun loadEmpty() {
        super.loadEmpty()
        if (source != SOURCE_SHOP_INDEX) {
            ll_search_empty.visibility = View.GONE
            rl_content.visibility = View.VISIBLE
            fl_search.visibility = View.VISIBLE
            searchHistoryFragment?.onLoadEmpty()
        } else {
            ll_search_empty.visibility = View.VISIBLE
        }
        CommonUtils.hideKeyBoard2(et_search, this)
    }

    /**
     * Results hide both the search area and the empty view. The loading listener is attached here,
     * so list paging callbacks are set up only after data arrives.
     */
    override fun loadData(data: MutableList<CategoryListBean>?) {
        super.loadData(data)
        rlv_goods_list.setLoadingListener(this)
        fl_search.visibility = View.GONE
        ll_search_empty.visibility = View.GONE
        rl_content.visibility = View.VISIBLE
        CommonUtils.hideKeyBoard2(et_search, this)
    }

    /**
     * The SOURCE values are matched against the "source" intent extra, and the FILTER values are
     * used only inside this screen.
     */
    companion object {
        const val SOURCE_HOME = 0
        const val SOURCE_BAG = 1
        const val SOURCE_PACAKGE = 2
        const val SOURCE_PACKAGE_NO_SEARCH = 3
        const val SOURCE_SHOP_INDEX = 4
        const val FILTER_DEFAULT = 0
        const val FILTER_SELL = 1
        const val FILTER_COMMENT = 2
        const val FILTER_PRICE = 3
    }


}
