/*
 * Backs the goods search screen. BaseListPresenter gets each page of results from
 * getListObservable, while the other methods add a result item to the cart, a bag or a live
 * basket. Search filters are read from ISearchView on every call, so changing the key or sort
 * order and then requesting a page again uses the new values. Each add request reports success or
 * failure with a toast only, and no list is reloaded here.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.content.Intent
import android.text.TextUtils
import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.SearchGoodsParam
import com.pridelio.mall.http.bean.request.BagGoodsOperationParam
import com.pridelio.mall.http.bean.request.BasketParam
import com.pridelio.mall.http.bean.request.GoodsCarParam
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.shopPlugin.IView.ISearchView
import io.reactivex.Observable

class SearchPresenter(view: ISearchView) : BaseListPresenter<CategoryListBean, ISearchView>(view) {

    override fun getListObservable(page:Int, isloadNore:Boolean):Observable<out IPageResponse<CategoryListBean>> {
        val listParam = SearchGoodsParam()
        listParam.para = view.getSearchKey()
        // Each page holds ten items, and page is passed through unchanged as the page number.
        listParam.pageSize = 10
        listParam.pageNo = page
        listParam.orderby = view.getOrderBy()
        listParam.upordown = view.getUpdown()
        listParam.sellerId = view.getSellerId()
        return HttpApi.get(ShopAPi::class.java).search(listParam)
    }


    fun addToCar(goodsid:String?, num:String, promotionId:String?) {
        val goodsCarParam = GoodsCarParam()
        goodsCarParam.goodsId = goodsid
        goodsCarParam.num = num
        // A null or empty promotion id is sent as "0". For example, null or "" becomes "0", while
        // "12" is sent as "12".
        goodsCarParam.promotionId = if (TextUtils.isEmpty(promotionId)) "0" else promotionId
        addApiCallback(HttpApi.get(ShopAPi::class.java).addGoodsCar(goodsCarParam), object : ApiCallback<String> {
            override fun onSuccess(model:String?) {
                view.showRightToast("添加购物车成功")
                // Broadcasts action_refresh so that any receiver registered for that action can
                // reload the cart.
                view.context.sendBroadcast(Intent("action_refresh"))
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        })
    }


    fun addBagGoods(liveBagId: String, modelId:String) {
        addApiCallback(HttpApi.get(ShopAPi::class.java).addGoodsByBagId(BagGoodsOperationParam(liveBagId, modelId)), object : ApiCallback<String> {
            override fun onSuccess(model:String?) {
                view.showRightToast("加入成功")
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * Works like addBagGoods but calls the live basket endpoint with a BasketParam.
     */
    fun addLiveBasketGoods(liveBagId: String, modelId:String) {
        addApiCallback(HttpApi.get(ShopAPi::class.java).addLiveBasketGoods(BasketParam(liveBagId, modelId)), object : ApiCallback<String> {
            override fun onSuccess(model:String?) {
                view.showRightToast("加入成功")
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        })
    }
}
