/*
 * Backs the super-value purchase screen: it fetches the list of discounted goods for the view's
 * site and hands a non-null list to the view, ignoring failures. Adding to the cart works the same
 * way as on the shop page. The promotion id defaults to "0", a success toast is shown, and an
 * "action_refresh" broadcast goes out on success.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.content.Intent
import android.text.TextUtils
import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.RecommandParam
import com.pridelio.mall.http.bean.request.GoodsCarParam
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.shopPlugin.IView.ISuperValueView

/**
 * 超值购presenter
 */
class SuperValuePresenter(view: ISuperValueView) : BasePresenter<ISuperValueView>(view) {

    fun getSuperValueGoods() {
        val recommandParam = RecommandParam()
        recommandParam.site = view.site
        // The site is read from the view at call time; an empty response never reaches the view.
        addApiCallback(HttpApi.get(ShopAPi::class.java).getSuperValueGoods(recommandParam), object : ApiCallback<List<CategoryListBean>> {
            override fun onSuccess(model: List<CategoryListBean>?) {
                if (model != null) {
                    view.initGoodsList(model)
                }
            }

            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onCompleted() {}
        })
    }

    fun addToCar(goodsid: String?, num: String, promotionId: String?) {
        val goodsCarParam = GoodsCarParam()
        goodsCarParam.goodsId = goodsid
        goodsCarParam.num = num
        // A null or empty promotion id becomes "0" before the request is sent.
        goodsCarParam.promotionId = if (TextUtils.isEmpty(promotionId)) "0" else promotionId
        addApiCallback(HttpApi.get(ShopAPi::class.java).addGoodsCar(goodsCarParam), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("添加购物车成功")
                view.context.sendBroadcast(Intent("action_refresh"))
            }
            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        })
    }
}
