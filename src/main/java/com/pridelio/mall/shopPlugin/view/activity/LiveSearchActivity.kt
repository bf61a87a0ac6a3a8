/*
 * Runs a goods search from live-selling screens: a typed keyword sets `searchKey` and calls
 * `onRefresh`, and the `ISearchView` getters below expose the key, sort code and price direction
 * for that refresh. The filter taps change `orderBy` and `upordown`, restyle the filter bar and
 * refresh again. Each accepted keyword is saved to a JSON array in shared preferences under
 * "search_history", newest first and capped at 20. Taps on result items add to the cart, add to a
 * bag or basket depending on `source`, or open goods detail. `loadData` and `loadEmpty` switch
 * between the result list and the `fl_search` history overlay.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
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
import kotlinx.android.synthetic.main.activity_live_search.*

/**
 * 直播搜索商品
 */
class LiveSearchActivity : BaseListActivity<CategoryListBean, SearchPresenter>(), RecommendContainerFragment.OnContainerViewCreateListener, ISearchView, View.OnClickListener, SearchHistoryFragment.OnSearchListener {

    //0默认1销量2综合评价
    private var filterType = FILTER_DEFAULT
    // Sort code returned by `getOrderBy`: "1" default, "2" sales, "3" comment, "4" price, set only
    // in `onClick` and `onSearch`.
    private var orderBy = "1"
    // Price direction returned by `getUpdown`. Only `onFilterPriceSelected` flips it between "0"
    // and "1". The other filters and new searches leave it as it is, so the next price tap
    // continues from its last value.
    private var upordown = "0"
    private var goodsListAdapter: SearchGoodsListAdapter? = null
    private var searchHistoryFragment: SearchHistoryFragment? = null

    // Stays null until the first non-blank search, and `getSearchKey` turns that null into "".
    private var searchKey: String? = null

    // Read from the intent in `initView`. It is handed to the adapter and decides which presenter
    // call `btn_add` makes.
    private var source = SOURCE_HOME
    private var liveBagId:String? = null

    companion object {
        const val SOURCE_HOME = 0 // 首页搜索
        const val SOURCE_BAG = 1  //直播购物袋
        const val SOURCE_PACAKGE = 2 //继续打包
        const val SOURCE_PACKAGE_NO_SEARCH = 3 //包货无搜索存在

        const val FILTER_DEFAULT = 0
        const val FILTER_SELL = 1
        const val FILTER_COMMENT = 2
        const val FILTER_PRICE = 3

        /**
         * The source arrives as a string and is parsed to an int. Null or non-numeric text falls
         * back to `SOURCE_HOME`, so "2" gives `SOURCE_PACAKGE` and "abc" gives 0.
         */
        fun startActivity(context : Context, liveBagId: String?, source: String?) {
            val intent = Intent(context, LiveSearchActivity::class.java)
            intent.putExtra("source", source?.toIntOrNull() ?: SOURCE_HOME)
            intent.putExtra("liveBagId", liveBagId)
            context.startActivity(intent)
        }
    }

    override fun isTransparentTheme(): Boolean {
        return true
    }

    override fun initTitleBar() {

    }

    override fun initView() {
        // The extras must be read before the adapter is built, because the adapter takes `source`
        // in its constructor.
        source = intent.getIntExtra("source",SOURCE_HOME)
        liveBagId = intent.getStringExtra("liveBagId")
        goodsListAdapter = SearchGoodsListAdapter(this,source)
        rlv_goods_list.layoutManager = LinearLayoutManager(this)
        rlv_goods_list.adapter = goodsListAdapter
        goodsListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View, position: Int) {
                // This is null when the adapter has no data, and the calls below then pass null or
                // empty ids.
                val item = goodsListAdapter?.data?.get(position)
                when (view.id) {
                    //添加进购物车
                    R.id.iv_cart -> {
                        val isLogin = UserManager.getInstance().isLogin
                        if (isLogin) {
                            // The quantity is always one, passed as the string "1". Users who are
                            // not logged in go to the login screen and nothing is added.
                            mBasePresenter.addToCar(item?.id, "1", item?.promotionId)
                        } else {
                            RouterClient.get(UserRouter::class.java).startLoginActivity(this@LiveSearchActivity)
                        }
                    }
                    //包货操作
                    R.id.btn_add -> {
                        // With `SOURCE_HOME` neither branch matches, so `btn_add` does nothing.
                        if (SOURCE_BAG == source) {
                            // A missing bag id or model id is sent as an empty string rather than
                            // null.
                            mBasePresenter.addBagGoods(liveBagId?:"", item?.modelId?:"")
                        } else if(SOURCE_PACAKGE == source || SOURCE_PACKAGE_NO_SEARCH == source) {
                            mBasePresenter.addLiveBasketGoods(liveBagId?:"", item?.modelId?:"")
                        }
                    }
                    else -> {
                        item?.run {
                            var itemType = 0
                            // The detail type is 0 when `promotionId` is "0", null or empty, and 2
                            // otherwise. For example, a `promotionId` of "15" opens type 2.
                            if (("0" == promotionId) || TextUtils.isEmpty(promotionId)) {
                                itemType = 0
                            } else {
                                itemType = 2
                            }
                            RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(context, itemType, id, promotionId,"")
                        }
                    }
                }
            }
        }
        et_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString()
                // The clear icon is visible in both branches; only the search hint follows the
                // emptiness of the text.
                if (TextUtils.isEmpty(text)) {
                    ll_search_hint.visibility = View.VISIBLE
                    iv_clear.visibility = View.VISIBLE
                } else {
                    ll_search_hint.visibility = View.GONE
                    iv_clear.visibility = View.VISIBLE
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
        })
        et_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(p0: TextView?, actionId: Int, p2: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch(et_search.text.toString())
                    CommonUtils.hideKeyBoard(this@LiveSearchActivity)
                }

                // Returning false does not consume the action, even after a search has run.
                return false
            }
        })
        rlv_goods_list.setLoadingListener(this)
        checkSearchHistory()
        iv_clear.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        tv_search.setOnClickListener(this)
        tv_filter_default.setOnClickListener(this)
        tv_filter_comment.setOnClickListener(this)
        tv_filter_sell.setOnClickListener(this)
        ll_filter_price.setOnClickListener(this)
        // Focusing the field and showing the keyboard are posted to run 200 ms after `initView`,
        // not inline.
        et_search.postDelayed(
                object : Runnable {
                    override fun run() {
                        et_search.isFocusable = true
                        et_search.isFocusableInTouchMode = true
                        et_search.requestFocus()
                        CommonUtils.showKeyBoard(et_search, this@LiveSearchActivity)
                    }
                }, 200)
        // The activity implements this fragment's `OnContainerViewCreateListener`, and
        // `onContainerViewCreate` is where the history fragment is added to the header container.
        supportFragmentManager.beginTransaction().add(R.id.rl_recommend_content, RecommendContainerFragment.newInstance(false)).commitAllowingStateLoss()


    }

    // `rl_content` is shown only when a history string is stored. INVISIBLE, unlike GONE, keeps
    // its layout space.
    private fun checkSearchHistory() {
        val searchJson = SharedPreferenceUtils.get(context, "search_history")
        if (!TextUtils.isEmpty(searchJson)) {
            rl_content.visibility = View.VISIBLE
        } else {
            rl_content.visibility = View.INVISIBLE
        }
    }

    override fun initData() {

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_live_search
    }

    // The `!!` on the next line cannot fail, because the fragment was assigned just above.
    override fun onContainerViewCreate(view: View) {
        searchHistoryFragment = SearchHistoryFragment.newInstance()
        supportFragmentManager.beginTransaction().add(R.id.fl_header_container, searchHistoryFragment!!).commitAllowingStateLoss()
        view.findViewById<LinearLayout>(R.id.ll_seat).visibility = View.VISIBLE
    }

    override fun onOffsetChanged(p0: AppBarLayout?, p1: Int) {

    }

    override fun createPresenter(): SearchPresenter {
        return SearchPresenter(this)
    }

    override fun onClick(v: View?) {
        // Branches match by comparing the clicked view with each synthetic view reference.
        when (v) {
            tv_filter_default -> {
                // Tapping the already active filter does nothing here, and the same holds for
                // sales and comment.
                if (filterType != FILTER_DEFAULT) {
                    filterType = FILTER_DEFAULT
                    orderBy = "1"
                    resetFilters()
                    onFilterDefaultSelected()
                    onRefresh()
                }
            }
            tv_filter_sell -> {
                if (filterType != FILTER_SELL) {
                    filterType = FILTER_SELL
                    orderBy = "2"
                    resetFilters()
                    onFilterSellSelected()
                    onRefresh()
                }

            }
            tv_filter_comment -> {
                if (filterType != FILTER_COMMENT) {
                    filterType = FILTER_COMMENT
                    orderBy = "3"
                    resetFilters()
                    onFilterCommentSelected()
                    onRefresh()
                }

            }
            // The price branch has no such guard. Each tap resets styles, flips direction and
            // refreshes. The first tap sets orderBy "4" and upordown "0"→"1", and the next tap
            // gives "1"→"0".
            ll_filter_price -> {
                if (filterType != FILTER_PRICE) {
                    filterType = FILTER_PRICE
                    orderBy = "4"
                }
                resetFilters()
                onFilterPriceSelected()
                onRefresh()
            }
            tv_search -> {
                onSearch(et_search.text.toString())
            }
            iv_back -> {
                // The overlay and keyboard are hidden before `finish`, so they are not visible
                // while the activity closes.
                fl_search.visibility = View.GONE
                CommonUtils.hideKeyBoard2(et_search, this)
                finish()
            }
            iv_clear -> {
                // Emptying the text fires `afterTextChanged`, which shows the search hint again.
                et_search.setText("")
            }
        }
    }
    // This must run after `resetFilters`, which sets the neutral price icon that this method then
    // replaces with the icon for the new direction.
    private fun onFilterPriceSelected() {
        tv_price.paint.isFakeBoldText = true
        tv_price.setTextColor(resources.getColor(R.color.red2))
        ll_filter_price.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
        when (upordown) {
            "0" -> {
                upordown = "1"
                iv_price.setImageResource(R.mipmap.icon_shaixuan_jiage2)

            }
            else -> {
                upordown = "0"
                iv_price.setImageResource(R.mipmap.icon_shaixuan_jiage3)

            }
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

    // Returns all four filters to their unselected look. It does not touch `filterType`, `orderBy`
    // or `upordown`.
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

    override fun onSearch(key: String) {
        // A blank or whitespace-only key is rejected with a toast and `searchKey` keeps its old
        // value. An accepted key is stored untrimmed, in both the field and the history.
        if (TextUtils.isEmpty(key.trim())) {
            showErrorToast("请输入搜索关键字")
            return
        }
        searchKey = key
        // A new search returns the sort to default, as a tap on the default filter does.
        resetFilters()
        filterType = FILTER_DEFAULT
        orderBy = "1"
        onFilterDefaultSelected()
        // The refresh runs before the history is written, so a failure while saving history does
        // not block the search.
        onRefresh()
        // When nothing is stored yet, a one-item list is written.
        val historyJson = SharedPreferenceUtils.get(context, "search_history")
        if (TextUtils.isEmpty(historyJson)) {
            val list = ArrayList<String>()
            list.add(key)
            val searchJson = JSON.toJSONString(list)
            SharedPreferenceUtils.putString(context, "search_history", searchJson)
        } else {
            // If the stored text parses to null, the else branch writes a fresh one-item list in
            // its place.
            val history = JSON.parseArray(historyJson, String::class.java)
            if (null != history) {
                // Removing before inserting keeps entries unique and moves a repeated key to the
                // front. For example, ["a","b"] searched with "b" becomes ["b","a"]. When a 21st
                // entry is added, the oldest one at the end is dropped.
                history.remove(key)
                history.add(0, key)
                if (history.size > 20) {
                    history.removeAt(history.size - 1)
                }
                val searchJson = JSON.toJSONString(history)
                SharedPreferenceUtils.putString(context, "search_history", searchJson)
            } else {
                val list = ArrayList<String>()
                list.add(key)
                val searchJson = JSON.toJSONString(list)
                SharedPreferenceUtils.putString(context, "search_history", searchJson)
            }
        }
    }

    // Stored history is checked again so that `rl_content` hides once it has been cleared.
    override fun onClearHistory() {
        checkSearchHistory()
    }

    override fun getAdapter(): BaseAdapter<CategoryListBean> {
        // The adapter is created in `initView`, so calling this earlier throws on the `!!`.
        return goodsListAdapter!!
    }

    override fun getXRefreshView(): XRecyclerView {
        return rlv_goods_list
    }

    override fun getSearchKey(): String {
        return searchKey ?: ""
    }

    override fun getOrderBy(): String {
        return orderBy
    }

    override fun getUpdown(): String {
        return upordown
    }

    // Null means results are not limited to one seller.
    override fun getSellerId(): String? = null

    // With no results, the history overlay is shown again and the history fragment is told the
    // search came back empty.
    override fun loadEmpty() {
        super.loadEmpty()
        rl_content.visibility = View.VISIBLE
        fl_search.visibility = View.VISIBLE
        searchHistoryFragment?.onLoadEmpty()
        CommonUtils.hideKeyBoard2(et_search, this)


    }

    // With results, the history overlay is hidden so the list shows, and the keyboard is closed.
    override fun loadData(data: MutableList<CategoryListBean>?) {
        super.loadData(data)
        fl_search.visibility = View.GONE
        rl_content.visibility = View.VISIBLE
        CommonUtils.hideKeyBoard2(et_search, this)

    }

}
