/*
 * Luxury goods screen with a brand menu (rlv_level1) beside a goods list (rlv_luxury). initData
 * asks LuxuryPresenter for the list, and the result comes back through initLuxuryGoodsList. That
 * method feeds both adapters from the same list, so menu index i matches goods index i. Menu
 * clicks scroll the goods list, goods scrolling moves the menu selection, and cart taps go through
 * the presenter.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.base.toolbar.ToolBarHelper
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.FirstMenu
import com.pridelio.mall.http.bean.response.LuxuryGoods
import com.pridelio.mall.shopPlugin.IView.ILuxuryView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.LuxuryPresenter
import com.pridelio.mall.shopPlugin.view.adapter.CategoryFirstLevelAdapter
import com.pridelio.mall.shopPlugin.view.adapter.LuxuryGoodsAdapter

import kotlinx.android.synthetic.main.activity_luxury.*

class LuxuryGoodsActivity : BaseActivity<LuxuryPresenter>(), ILuxuryView {

    private var firstLevelAdapter: CategoryFirstLevelAdapter? = null
    private var luxuryGoodsAdapter: LuxuryGoodsAdapter? = null

    override fun initTitleBar() {
        ToolBarHelper(this)
                .setTitle("奢品汇")
                .setToolbarListener(this)
    }

    override fun initView() {
        firstLevelAdapter = CategoryFirstLevelAdapter(this)
        rlv_level1.layoutManager = LinearLayoutManager(this)
        rlv_level1.adapter = firstLevelAdapter
        firstLevelAdapter?.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                firstLevelAdapter?.setSelect(position)
                rlv_level1.scrollToPosition(position)
                // Relies on the shared indices: the goods list scrolls to the same position as the
                // clicked menu item.
                rlv_luxury.scrollToPosition(position)
            }
        }

        luxuryGoodsAdapter = LuxuryGoodsAdapter(this)
        rlv_luxury.layoutManager = LinearLayoutManager(this)
        rlv_luxury.adapter = luxuryGoodsAdapter
        luxuryGoodsAdapter!!.setOnCartClickListener(object : LuxuryGoodsAdapter.OnCartClickListener {
            override fun onCartLick(bean: CategoryListBean) {
                // Adds one unit of the tapped item and passes its promotion id along.
                mBasePresenter.addToCar(bean.id, "1", bean.promotionId)
            }

        })
        rlv_luxury.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager  as LinearLayoutManager
                // When scrolling down (dy > 0), the last visible goods row picks the menu
                // selection; otherwise the first visible row does. E.g. with rows 3–5 visible
                // while scrolling up, menu item 3 is selected. dy 0 also takes the first-visible
                // branch.
                if(dy>0){
                    val lastVisiblePosition = layoutManager.findLastVisibleItemPosition()
                    firstLevelAdapter?.setSelect(lastVisiblePosition)
                }else {
                    val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
                    firstLevelAdapter?.setSelect(firstVisiblePosition)
                }
            }
        })
    }

    override fun initData() {
        mBasePresenter.getLuxuryGoodsList()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_luxury
    }

    override fun createPresenter(): LuxuryPresenter {
        return LuxuryPresenter(this)
    }

    // Builds one FirstMenu per goods entry with only the brand name set, so both lists keep the
    // same length and order.
    override fun initLuxuryGoodsList(goodsList: List<LuxuryGoods>) {
        val  firstMenuList = ArrayList<FirstMenu>()

        for (i in goodsList.indices){
            val  firstMenu = FirstMenu()
            firstMenu.menuName = goodsList[i].brandName
            firstMenuList.add(firstMenu)
        }
        firstLevelAdapter?.setData(firstMenuList)
        luxuryGoodsAdapter?.setData(goodsList)
    }

}
