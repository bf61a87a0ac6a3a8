/*
 * Drives a category screen: it supplies the paged goods request that BaseListPresenter pages
 * through, loads the side menu and sends cart, bag and basket additions. Each request goes through
 * HttpApi's ShopAPi and is registered with addApiCallback. The category id, seller id and source
 * are read from the view at call time, so the view must have them set before a page or the menu is
 * requested.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.content.Intent
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.CategoryGoodsListParam
import com.pridelio.mall.http.bean.CommonParam
import com.pridelio.mall.http.bean.ParaParam
import com.pridelio.mall.http.bean.request.BagGoodsOperationParam
import com.pridelio.mall.http.bean.request.BasketParam
import com.pridelio.mall.http.bean.request.GoodsCarParam
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.FirstMenu
import com.pridelio.mall.shopPlugin.IView.ICategoryView
import com.pridelio.mall.shopPlugin.view.fragment.CategoryFragment

import io.reactivex.Observable

class CategoryPresenter(view: ICategoryView) : BaseListPresenter<CategoryListBean, ICategoryView>(view) {
    /**
     * Builds a fresh CategoryGoodsListParam on every call, so a change of view.categoryId between
     * pages is picked up at once; para carries the category id and pageNo the requested page.
     */
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<CategoryListBean>> {
        val baseListParam: CategoryGoodsListParam = CategoryGoodsListParam()
        baseListParam.para = view.categoryId
        baseListParam.pageNo = page
        baseListParam.sellerId = view.sellerId
        return HttpApi.get(ShopAPi::class.java).requestGoodsList(baseListParam)
    }

    fun getMenu() {
        // Shop-index screens request the seller's own categories keyed by sellerId; any other
        // source uses getFirstMenu instead.
        if (view.source == CategoryFragment.SOURCE_SHOP_INDEX) {
            val commonParam: CommonParam = CommonParam()
            commonParam.objId = view.sellerId
            addApiCallback(HttpApi.get(ShopAPi::class.java).getSellerCategory(commonParam), object : ApiCallback<List<FirstMenu>> {
                override fun onFailure(code: Int, msg: String?) {
                }

                override fun onSuccess(model: List<FirstMenu>?) {
                    // A null list is dropped, so initMenuList only receives a non-null list; a
                    // failure does nothing and leaves the menu as it was.
                    model?.let {
                        this@CategoryPresenter.view.initMenuList(it)
                    }
                }

                override fun onCompleted() {
                }

            })
        } else {
            val paraParam: ParaParam = ParaParam()
            // The para is fixed here rather than read from the view, so every non-shop source
            // requests the same menu.
            paraParam.para = "9"
            addApiCallback(HttpApi.get(ShopAPi::class.java).getFirstMenu(paraParam), object : ApiCallback<List<FirstMenu>> {
                override fun onFailure(code: Int, msg: String?) {
                }

                override fun onSuccess(model: List<FirstMenu>?) {
                    model?.let {
                        this@CategoryPresenter.view.initMenuList(it)
                    }
                }

                override fun onCompleted() {
                }

            })

        }
    }

    fun addToCar(goodsid: String?, num: String, promotionId: String?) {
        val goodsCarParam: GoodsCarParam = GoodsCarParam()
        goodsCarParam.goodsId = goodsid
        goodsCarParam.num = num
        // A null or empty promotion id is sent as "0", e.g. null gives "0" while "12" stays "12".
        goodsCarParam.promotionId = if (TextUtils.isEmpty(promotionId)) "0" else promotionId
        addApiCallback(HttpApi.get(ShopAPi::class.java).addGoodsCar(goodsCarParam), object : ApiCallback<String?> {
            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onSuccess(model: String?) {
                view.showRightToast("添加购物车成功")
                // Two broadcasts go out: action_refresh through the view's Context reaches
                // receivers registered with the platform, while action_cart_num reaches only
                // receivers registered with LocalBroadcastManager in this process, so each
                // listener must register the matching way.
                view.context.sendBroadcast(Intent("action_refresh"))
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_cart_num"))
            }

            override fun onCompleted() {
            }

        })
    }

    fun addBagGoods(liveBagId: String, modelId: String) {
        // Unlike addToCar, only a toast reports the outcome and no broadcast is sent.
        addApiCallback(HttpApi.get(ShopAPi::class.java).addGoodsByBagId(BagGoodsOperationParam(liveBagId, modelId)), object : ApiCallback<String?> {
            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onSuccess(model: String?) {
                view.showRightToast("加入成功")
            }

            override fun onCompleted() {

            }

        })
    }

    fun addLiveBasketGoods(liveBagId: String, modelId: String) {
        // Same flow as addBagGoods, but the ids are wrapped in BasketParam and sent to
        // addLiveBasketGoods.
        addApiCallback(HttpApi.get(ShopAPi::class.java).addLiveBasketGoods(BasketParam(liveBagId, modelId)), object : ApiCallback<String?> {
            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onSuccess(model: String?) {
                view.showRightToast("加入成功")

            }

            override fun onCompleted() {

            }

        })

    }
}
