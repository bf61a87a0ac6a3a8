/*
 * Lists and removes goods in a live basket for an ILiveBagGoodsListView. getGoodsList requests the
 * first page of up to 100 items and hands the list to the view. deleteGoods removes one model from
 * the basket and, on success, calls getGoodsList again with the same basket id so the view is
 * rebuilt from the server.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.PageBean
import com.pridelio.mall.http.bean.request.DeleteLiveGoodsParam
import com.pridelio.mall.http.bean.request.LiveBagGoodsListParam
import com.pridelio.mall.http.bean.response.BagGoods
import com.pridelio.mall.shopPlugin.IView.ILiveBagGoodsListView

/**
 * desc   : 直播篮子商品
 */
class LiveBagGoodsListPresenter(view: ILiveBagGoodsListView) : BasePresenter<ILiveBagGoodsListView>(view) {

    fun getGoodsList(liveBasketId: String) {
        val liveBagGoodsListParam = LiveBagGoodsListParam()
        liveBagGoodsListParam.liveBasketId = liveBasketId
        // Only page "1" with a fixed size of "100" is requested, so a basket holding more goods
        // shows just the first hundred.
        liveBagGoodsListParam.pageNum = "1"
        liveBagGoodsListParam.pageSize = "100"
        addApiCallback(HttpApi.get(ShopAPi::class.java).liveBagGoodsList(liveBagGoodsListParam), object : ApiCallback<PageBean<BagGoods>> {
            override fun onSuccess(model: PageBean<BagGoods>?) {
                model?.let {
                    view.initGoodsList(it.list)
                }

            }

            // Load failures are ignored: no toast is shown and the view is not called.
            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onCompleted() {

            }

        })
    }

    fun deleteGoods(liveBasketId: String, modelId: String) {
        val deleteLiveGoodsParam = DeleteLiveGoodsParam()
        deleteLiveGoodsParam.liveBasketId = liveBasketId
        deleteLiveGoodsParam.modelId = modelId
        addApiCallback(HttpApi.get(ShopAPi::class.java).deleteLiveGoods(deleteLiveGoodsParam), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("移除成功")
                getGoodsList(liveBasketId)
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }

        })
    }

}
