/*
 * Displays one seller's storefront: a header with logo, name and product count, and a goods list
 * that can be sorted by default, sales, comments or price. initData asks the presenter for the
 * shop info, which initShopInfo puts into the header, and for the list. Each sort tap updates
 * filterType, orderBy and upordown, restyles the filter bar through resetFilters and one highlight
 * method, and reloads the list. The getter overrides expose the current sort state and seller id.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseAdapter
import com.pridelio.base.BaseListActivity
import com.pridelio.image.ImageLoader
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.ShopIndex
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.ShopIndexView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.ShopIndexPresenter
import com.pridelio.mall.shopPlugin.view.adapter.ShopIndexGoodsListAdapter
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.userPlugin.UserRouter
import com.pridelio.router.RouterClient
import com.pridelio.utils.DensityUtils
import com.pridelio.xrecyclerview.XRecyclerView
import kotlinx.android.synthetic.main.activity_shop_index.*

class ShopIndexActivity : BaseListActivity<CategoryListBean, ShopIndexPresenter>(), View.OnClickListener, ShopIndexView {

    // Each constant marks the active sort control and maps to the orderBy code set in onClick:
    // default "1", sales "2", comments "3", price "4".
    companion object {
        const val FILTER_DEFAULT = 0
        const val FILTER_SELL = 1
        const val FILTER_COMMENT = 2
        const val FILTER_PRICE = 3
    }

    // Starts as FILTER_DEFAULT, so a first tap on the default control changes nothing, because
    // that branch runs only when the type differs.
    private var filterType = FILTER_DEFAULT
    lateinit var goodsListAdapter :ShopIndexGoodsListAdapter
    private var sellerId: String? = null
    private var orderBy: String = "1"
    // Only onFilterPriceSelected changes upordown, and it keeps its value while another filter is
    // active, so returning to price flips from the last direction.
    private var upordown: String = "0"
    override fun getLayoutId(): Int {
        return R.layout.activity_shop_index
    }

    override fun getXRefreshView():XRecyclerView {
        return rlv_goods_list
    }

    override fun createPresenter(): ShopIndexPresenter {
        return ShopIndexPresenter( this)
    }

    override fun getAdapter():BaseAdapter<CategoryListBean> {
        return goodsListAdapter
    }

    override fun getOrderBy(): String? {
        return orderBy
    }

    override fun getUpdown(): String? {
        return  upordown
    }

    override fun getSellerId(): String? {
        return sellerId
    }

    override fun initTitleBar() {
    }

    override fun initView() {
        sellerId = intent.getStringExtra("sellerId")
        iv_back.setOnClickListener(this)
        rl_search.setOnClickListener(this)
        iv_cat.setOnClickListener(this)
        tv_filter_default.setOnClickListener(this)
        tv_filter_comment.setOnClickListener(this)
        tv_filter_sell.setOnClickListener(this)
        ll_filter_price.setOnClickListener(this)
        var radius = DensityUtils.dip2px(this,6f)
        iv_shop_icon.setRadius(radius,radius,radius,radius)

        // getAdapter returns this lateinit property, so reading it before initView assigns it
        // would throw.
        goodsListAdapter = ShopIndexGoodsListAdapter(this, 0)
        rlv_goods_list.layoutManager = LinearLayoutManager(this)
        rlv_goods_list.adapter = goodsListAdapter
        rlv_goods_list.setLoadingListener(this)
        goodsListAdapter.onItemclicklistener = object :BaseAdapter.OnItemClickListener{
            override fun onItemClick(view: View, position: Int) {
                var data = goodsListAdapter.data
                // item is null when the adapter holds no data, and in that case the detail branch
                // does nothing.
                var item = data?.get(position)
                // The cart icon adds one unit of the item with its promotion id when a user is
                // logged in, otherwise it opens login. Any other clicked view opens the goods
                // detail for the item id.
                when(view.id){
                    R.id.iv_cart->{
                        if (UserManager.getInstance().isLogin) {
                            mBasePresenter.addToCar(item?.id, "1",item?.promotionId)
                        } else {
                            RouterClient.get(UserRouter::class.java).startLoginActivity(this@ShopIndexActivity)
                        }
                    }
                    else->{
                        item?.let { RouterClient.get(ShopRouter::class.java).startGoodsDetailActivity(context, 0, it.id,"","") }
                    }
                }
            }

        }
    }

    override fun initData() {
       mBasePresenter.getShopInfo(sellerId)
        mBasePresenter.getListData()
    }




    // The default, sales and comment branches act only when their filter isn't already active.
    // They set filterType and orderBy, clear all styling, highlight their own control, then call
    // onRefresh, so the new values are in place before the reload.
    override fun onClick(v: View?) {
        if (v === tv_filter_default) {
            if (filterType != FILTER_DEFAULT) {
                filterType = FILTER_DEFAULT
                orderBy = "1"
                resetFilters()
                onFilterDefaultSelected()
                onRefresh()
            }
        } else if (v === tv_filter_sell) {
            if (filterType != FILTER_SELL) {
                filterType = FILTER_SELL
                orderBy = "2"
                resetFilters()
                onFilterSellSelected()
                onRefresh()
            }
        } else if (v === tv_filter_comment) {
            if (filterType != FILTER_COMMENT) {
                filterType = FILTER_COMMENT
                orderBy = "3"
                resetFilters()
                onFilterCommentSelected()
                onRefresh()
            }
        } else if (v === ll_filter_price) {
            // Price restyles and refreshes on every tap, even when it is already active, because
            // each onFilterPriceSelected call flips the direction. For example, the first tap from
            // default sets orderBy "4" and upordown "0"→"1"; the next tap sets upordown back to
            // "0".
            if (filterType != FILTER_PRICE) {
                filterType = FILTER_PRICE
                orderBy = "4"
            }
            // resetFilters first restores the neutral icon_shaixuan_jiage1 arrow, which
            // onFilterPriceSelected then replaces with jiage2 for "1" or jiage3 for "0".
            resetFilters()
            onFilterPriceSelected()
            onRefresh()
        } else if (v === iv_back) {
            finish()
        } else if (v === rl_search) {
            RouterClient.get(ShopRouter::class.java).startSearchActivity(this,SearchActivity.SOURCE_SHOP_INDEX,sellerId)
        } else if (v === iv_cat) {
            RouterClient.get(ShopRouter::class.java).startShopCategoryActivity(this,sellerId)
        }
    }

    private fun onFilterPriceSelected() {
        val paint = tv_price!!.paint
        paint.isFakeBoldText = true
        tv_price!!.setTextColor(resources.getColor(R.color.red2))
        ll_filter_price!!.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
        // each tap on the price filter flips the sort direction
        if ("0" == upordown) {
            upordown = "1"
            iv_price!!.setImageResource(R.mipmap.icon_shaixuan_jiage2)
        } else {
            upordown = "0"
            iv_price!!.setImageResource(R.mipmap.icon_shaixuan_jiage3)
        }
    }

    // Highlight helpers apply bold text, red2 and the selected background. They only add styling,
    // so resetFilters must run first to clear the previous selection.
    private fun onFilterCommentSelected() {
        val paint = tv_filter_comment!!.paint
        paint.isFakeBoldText = true
        tv_filter_comment!!.setTextColor(resources.getColor(R.color.red2))
        tv_filter_comment!!.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
    }

    private fun onFilterSellSelected() {
        val paint = tv_filter_sell!!.paint
        paint.isFakeBoldText = true
        tv_filter_sell!!.setTextColor(resources.getColor(R.color.red2))
        tv_filter_sell!!.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
    }

    private fun onFilterDefaultSelected() {
        val paint = tv_filter_default!!.paint
        paint.isFakeBoldText = true
        tv_filter_default!!.setTextColor(resources.getColor(R.color.red2))
        tv_filter_default!!.setBackgroundResource(R.drawable.shape_shaixuan_xuanzhong)
    }

    // Returns all four controls to the unselected background, normal colour and non-bold text, and
    // leaves filterType, orderBy and upordown untouched.
    private fun resetFilters() {
        tv_filter_default!!.setBackgroundResource(R.drawable.shape_shaixuan)
        tv_filter_sell!!.setBackgroundResource(R.drawable.shape_shaixuan)
        tv_filter_comment!!.setBackgroundResource(R.drawable.shape_shaixuan)
        ll_filter_price!!.setBackgroundResource(R.drawable.shape_shaixuan)
        tv_filter_default!!.setTextColor(resources.getColor(R.color.app_textcolor))
        var paint = tv_filter_default!!.getPaint()
        paint.isFakeBoldText = false
        tv_filter_sell!!.setTextColor(resources.getColor(R.color.app_textcolor))
        paint = tv_filter_sell!!.getPaint()
        paint.isFakeBoldText = false
        tv_filter_comment!!.setTextColor(resources.getColor(R.color.app_textcolor))
        paint = tv_filter_comment!!.getPaint()
        paint.isFakeBoldText = false
        tv_price!!.setTextColor(resources.getColor(R.color.app_textcolor))
        paint = tv_price!!.getPaint()
        paint.isFakeBoldText = false
        iv_price!!.setImageResource(R.mipmap.icon_shaixuan_jiage1)

    }

    override fun initShopInfo(model: ShopIndex) {
        // TextUtils.isEmpty is true for null as well as empty, so either case falls back to the
        // launcher icon.
        if(TextUtils.isEmpty(model.sellerLogo)){
            iv_shop_icon.setImageResource(R.mipmap.ic_launcher_round)
        }else{
            ImageLoader.image().setImage(iv_shop_icon,model.sellerLogo)
        }
        // Only sellerType 1 gets a right-side badge; other types clear the compound drawables so
        // that a badge from an earlier call does not remain.
        if (model.sellerType==1){
            var drawableRight = getResources().getDrawable(R.mipmap.icon_midian)
            tv_shop_name.setCompoundDrawablesWithIntrinsicBounds(null,null,drawableRight,null)
        }else{
            tv_shop_name!!.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        tv_shop_name.text = model.sellerName
        // Shows the sku count followed by a fixed text suffix; for example, 12 becomes "12" plus
        // that suffix.
        tv_cat_kinds.text = model.sellerSkuNum.toString() + "种商品"

    }
}
