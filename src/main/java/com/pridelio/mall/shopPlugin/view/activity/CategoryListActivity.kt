/*
 * Shows the goods of one category, whose id and title come from the intent, with a horizontal row
 * and a three-column grid of sub-categories above a goods list with four sort buttons. initData
 * asks the presenter for the sub-categories, and initSecondCatList puts the same list into both
 * the row and the grid, so a position means the same sub-category in each. A tap on a sub-category
 * or a sort button first updates secondId, filterType, orderBy or upordown and then calls
 * onRefresh. The presenter can read that state through getId, getOrderBy and getUpdown.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.SecondMenu
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.ICategoryListView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.CategoryListPresenter
import com.pridelio.mall.shopPlugin.view.adapter.CategorySecondAdapter
import com.pridelio.mall.shopPlugin.view.adapter.CategoryThirdLevelAdapter
import com.pridelio.mall.shopPlugin.view.adapter.RecommendGoodsListAdapter
import com.pridelio.router.RouterClient
import com.pridelio.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_category_list.*

class CategoryListActivity : BaseListActivity<CategoryListBean, CategoryListPresenter>(), View.OnClickListener,
        ICategoryListView {

    // The filter constants run 0 to 3, and each maps to orderBy as its value plus one:
    // FILTER_PRICE (3) sets orderBy "4".
    companion object {
        const val FILTER_DEFAULT = 0
        const val FILTER_SELL = 1
        const val FILTER_COMMENT = 2
        const val FILTER_PRICE = 3
    }

    // Comes from the "id" extra and is null when the extra is absent.
    private var firstLevelId: String? = null
    private var title: String? = null
    // The sub-category whose goods are listed. It is null until initSecondCatList runs, and getId
    // reports it as "".
    private var secondId: String? = null

    // Kept in step with orderBy by every code path that changes either one.
    private var filterType = FILTER_DEFAULT
    // True while the sub-category grid is shown. Both the arrow and the shadow update it.
    private var isExpend: Boolean = false

    private var secondLevelAdapter: CategorySecondAdapter? = null
    private var thirdLevelAdapter: CategoryThirdLevelAdapter? = null
    private var cateListAdapter: RecommendGoodsListAdapter? = null

    private var orderBy = "1"//排序规则,1 默认，2 销量，3 评论，4 价格,
    // Holds "0" or "1" and is flipped only by onFilterPriceSelected. It keeps its value while
    // another sort is chosen, so a return to price flips from the last direction.
    private var upordown = "0"

    // initTitleBar must run before initView, because initView calls setTitle on this lateinit
    // field.
    lateinit var toolBarHelper :ToolBarHelper

    override fun initTitleBar() {
        toolBarHelper = ToolBarHelper(this)
        toolBarHelper.setToolbarListener(this)
    }

    override fun initView() {
        firstLevelId = intent.getStringExtra("id")
        title = intent.getStringExtra("title")
        toolBarHelper.setTitle(title)
        secondLevelAdapter = CategorySecondAdapter(this)
        rlv_level2.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        rlv_level2.adapter = secondLevelAdapter
        secondLevelAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                rlv_level2.smoothScrollToPosition(position)
                // A tap on the sub-category that is already selected only scrolls the row and does
                // not reload.
                if (secondLevelAdapter == null || secondLevelAdapter!!.selectPosition != position) {
                    secondLevelAdapter?.setSelect(position)
                    // Both adapters hold the same list, so the same position selects the same
                    // sub-category in the grid.
                    thirdLevelAdapter?.setSelect(position)

                    // Changing category returns the sort to default, as a tap on the default
                    // filter does.
                    resetFilters()
                    filterType = FILTER_DEFAULT
                    orderBy = "1"
                    onFilterDefaultSelected()
                    secondId = secondLevelAdapter?.data?.get(position)?.id
                    onRefresh()
                }
            }
        }


        thirdLevelAdapter = CategoryThirdLevelAdapter(this)
        rlv_cat_level3.layoutManager = GridLayoutManager(this, 3)
        rlv_cat_level3.adapter = thirdLevelAdapter
        thirdLevelAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // Scrolls the horizontal row rather than the grid, so the row shows the
                // sub-category picked in the grid.
                rlv_level2.smoothScrollToPosition(position)
                if (thirdLevelAdapter == null || thirdLevelAdapter!!.selectPosition != position) {
                    thirdLevelAdapter?.setSelect(position)
                    secondLevelAdapter?.setSelect(position)

                    resetFilters()
                    filterType = FILTER_DEFAULT
                    orderBy = "1"
                    onFilterDefaultSelected()
                    secondId = thirdLevelAdapter?.data?.get(position)?.id
                    onRefresh()
                }
            }
        }

        cateListAdapter = RecommendGoodsListAdapter(this)
        rlv_home_cat.layoutManager = LinearLayoutManager(this)
        rlv_home_cat.adapter = cateListAdapter
        cateListAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The cart button always adds a quantity of one.
                var cartNum = "1"
                val categoryListBean: CategoryListBean? = cateListAdapter?.data?.get(position)
                when (view?.id) {
                    // A tap on the item's cart icon adds the item with its own promotionId. A tap
                    // anywhere else opens the detail page.
                    R.id.iv_cart -> mBasePresenter.addToCar(categoryListBean?.id, cartNum, categoryListBean?.promotionId)
                    else -> {
                        var isPromotion = 0
                        val promotionId = categoryListBean?.promotionId
                        // isPromotion becomes 2 only for a promotionId that is neither "0" nor
                        // empty. For example, "15" gives 2, while "0", "" or null give 0.
                        if ("0" != promotionId && !TextUtils.isEmpty(promotionId)) {
                            isPromotion = 2
                        }
                        RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(context, isPromotion, categoryListBean?.id, promotionId, "")
                    }
                }
            }
        }
        // Sends the list's refresh and load-more events back to this activity.
        rlv_home_cat.setLoadingListener(this)

        iv_expend.setOnClickListener(this)
        view_shadow.setOnClickListener(this)
        tv_filter_default.setOnClickListener(this)
        tv_filter_sell.setOnClickListener(this)
        tv_filter_comment.setOnClickListener(this)
        ll_filter_price.setOnClickListener(this)
    }

    override fun initData() {
        // With no "id" extra, the presenter is asked with an empty string.
        mBasePresenter.categoryByFirst(firstLevelId ?: "")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_category_list
    }

    //排序规则,1 默认，2 销量，3 评论，4 价格,
    override fun getOrderBy() = orderBy


    override fun getUpdown() = upordown


    override fun onClick(v: View?) {
        // The default, sales and comment buttons ignore a repeat tap on the sort that is already
        // active.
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
            if (filterType != FILTER_PRICE) {
                filterType = FILTER_PRICE
                orderBy = "4"
            }
            resetFilters()
            onFilterPriceSelected()
            onRefresh()
        } else if (v == view_shadow) {
            // This hides the grid and turns the expand arrow down, as a tap on the arrow does.
            iv_expend.setImageResource(R.mipmap.icon_arraw_down)
            rl_third_cat.visibility = View.GONE
            isExpend = false
        } else if (v == iv_expend) {
            if (isExpend) {
                iv_expend.setImageResource(R.mipmap.icon_arraw_down)
                rl_third_cat.visibility = View.GONE
            } else {
                iv_expend.setImageResource(R.mipmap.icon_arraw_up)
                rl_third_cat.visibility = View.VISIBLE
            }
            isExpend = !isExpend
        }
    }

    // Must run after resetFilters, which puts the neutral price icon back. This method then sets
    // the icon and flips upordown for the new direction.
    private fun onFilterPriceSelected() {
        tv_price.paint.setFakeBoldText(true)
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
        tv_filter_comment.paint.setFakeBoldText(true)
        tv_filter_comment.setTextColor(resources.getColor(R.color.red2))
        tv_filter_comment.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
    }

    private fun onFilterSellSelected() {
        tv_filter_sell.paint.setFakeBoldText(true)
        tv_filter_sell.setTextColor(resources.getColor(R.color.red2))
        tv_filter_sell.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
    }

    private fun onFilterDefaultSelected() {
        tv_filter_default.paint.setFakeBoldText(true)
        tv_filter_default.setTextColor(resources.getColor(R.color.red2))
        tv_filter_default.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
    }

    // Uses !!, so it may be called only after initView has created the adapter.
    override fun getAdapter(): BaseAdapter<CategoryListBean> = cateListAdapter!!

    override fun createPresenter(): CategoryListPresenter {
        return CategoryListPresenter(this)
    }

    override fun getXRefreshView(): XRecyclerView = rlv_home_cat

    override fun getId(): String {
        // Returns "" before the sub-category list arrives, and also when there is neither a
        // sub-category nor a first-level id.
        return secondId ?: ""
    }

    // Fills both category views from one list and loads the first category; with no second level
    // it loads the first-level category itself.
    override fun initSecondCatList(list: List<SecondMenu>) {
        secondLevelAdapter?.data = list
        thirdLevelAdapter?.data = list
        secondId = list.firstOrNull()?.id ?: firstLevelId

        // Only highlights the default button; it does not call resetFilters or change filterType
        // and orderBy.
        onFilterDefaultSelected()
        onRefresh()
    }


    // Resets only the look of the four sort controls. Each caller sets filterType, orderBy and the
    // new highlight itself, and upordown is left alone.
    private fun resetFilters() {
        tv_filter_default.setBackgroundResource(R.drawable.shape_shaixuan)
        tv_filter_sell.setBackgroundResource(R.drawable.shape_shaixuan)
        tv_filter_comment.setBackgroundResource(R.drawable.shape_shaixuan)
        ll_filter_price.setBackgroundResource(R.drawable.shape_shaixuan)

        tv_filter_default.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_filter_default.paint.setFakeBoldText(false)
        tv_filter_sell.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_filter_sell.paint.setFakeBoldText(false)
        tv_filter_comment.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_filter_comment.paint.setFakeBoldText(false)

        tv_price.setTextColor(resources.getColor(R.color.app_textcolor))
        tv_price.paint.setFakeBoldText(false)
        iv_price.setImageResource(R.mipmap.icon_shaixuan_jiage1)

    }


}
