/*
 * Shows the anchor the goods in one live-stream shopping bag, identified by the liveBasketId
 * extra, over a transparent theme. initView reads that id before initData asks the presenter for
 * the goods. The presenter answers through initGoodsList, which fills the adapter and the count
 * title. Row buttons either confirm and then request removal of a goods model, or open a
 * commission dialog built from the item's sub-list. The shadow area closes the screen, and the add
 * button opens the add-goods screen and closes this one.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.pridelio.base.BaseActivity
import com.pridelio.base.BaseAdapter
import com.pridelio.mall.http.bean.response.BagGoods
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.shopPlugin.IView.ILiveBagGoodsListView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.shopPlugin.presenter.LiveBagGoodsListPresenter
import com.pridelio.mall.shopPlugin.view.adapter.AnchorLiveGoodsAdapter
import com.pridelio.mall.shopPlugin.widget.CommissionDialog
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient

import kotlinx.android.synthetic.main.activity_live_goods_list.*

class AnchorLiveGoodsListActivity : BaseActivity<LiveBagGoodsListPresenter>(), View.OnClickListener, ILiveBagGoodsListView {
    private lateinit var goodsAdapter: AnchorLiveGoodsAdapter
    // Set in initView and needed by initData, the delete request and the add-goods route.
    private lateinit var liveBasketId: String


    override fun getLayoutId(): Int = R.layout.activity_live_goods_list


    override fun createPresenter(): LiveBagGoodsListPresenter = LiveBagGoodsListPresenter(this)

    override fun isTransparentTheme(): Boolean = true

    override fun initTitleBar() {

    }

    override fun initView() {
        liveBasketId = intent.getStringExtra("liveBasketId")

        ll_add_goods.visibility = View.VISIBLE
        // With the close icon hidden, tapping the shadow area is the in-screen way to dismiss.
        iv_close.visibility = View.GONE
        goodsAdapter = AnchorLiveGoodsAdapter(this, "")

        rlv_goods_list.layoutManager = LinearLayoutManager(this)
        rlv_goods_list.adapter = goodsAdapter

        iv_close.setOnClickListener(this)
        view_shadow.setOnClickListener(this)
        ll_add_goods.setOnClickListener(this)

        goodsAdapter.onItemclicklistener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(view: View?, position: Int) {
                // The item is captured when the row is clicked, so a confirmed delete uses that
                // model id.
                val bagGoods = goodsAdapter.getData().get(position)

                when (view?.id) {
                    R.id.btn_delete -> PromptDialog(this@AnchorLiveGoodsListActivity)
                            .setTitle("是否要将该商品移出购物袋？")
                            .setContent("移出后会员将无法在我的购物袋中购买该商品")
                            .setRight("移除")
                            .setRightClickListener(View.OnClickListener {
                                // The request is sent only after the user confirms in the dialog.
                                mBasePresenter.deleteGoods(liveBasketId, bagGoods.modelId)
                            }).show()

                    R.id.btn_commission -> {
                        bagGoods?.let {
                            // The commission dialog opens only when the item has a sub-list, and
                            // it receives a list copy of it.
                            it.subList?.toList()?.let {
                                CommissionDialog(this@AnchorLiveGoodsListActivity, R.layout.dialog_commission).initCommission(it).show()
                            }
                        }
                    }
                }
            }

        }
    }

    override fun initData() {
        mBasePresenter.getGoodsList(liveBasketId)
    }

    override fun onClick(v: View?) {
        if (v == view_shadow) {
            finish()
        } else if (v == ll_add_goods) {
            RouterClient.get(ShopRouter::class.java).startLiveAddBagGoodsActivity(this, liveBasketId)
            // This screen is closed after opening the add screen, so it is not on the back stack
            // and reloads when opened again.
            finish()
        }

    }

    override fun initGoodsList(model: List<BagGoods>) {
        // Replaces the whole list with each response.
        goodsAdapter.data = model
        // The title shows the count of goods received, for example 3 items gives 共有3件商品.
        tv_title.text = "共有" + model.size + "件商品"
    }
    
}
