/*
 * Loads luxury goods for the view and adds a chosen item to the shopping cart, each through a
 * ShopAPi request registered with addApiCallback from BasePresenter. Results come back through
 * ApiCallback objects that push data or toasts to the ILuxuryView.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.content.Intent
import android.text.TextUtils
import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.BaseListParam
import com.pridelio.mall.http.bean.PageBean
import com.pridelio.mall.http.bean.request.GoodsCarParam
import com.pridelio.mall.http.bean.response.LuxuryGoods
import com.pridelio.mall.shopPlugin.IView.ILuxuryView

class LuxuryPresenter(view: ILuxuryView) : BasePresenter<ILuxuryView>(view) {

    fun getLuxuryGoodsList()
    {
        var listPram = BaseListParam()
        // A page size of 1000 asks for up to 1000 items in one request, and this presenter never
        // requests another page.
        listPram.pageSize = 1000
        addApiCallback(HttpApi.get(ShopAPi::class.java)
                .getLuxuryGoodsList(listPram),object : ApiCallback<PageBean<LuxuryGoods>> {
            override fun onSuccess(model: PageBean<LuxuryGoods>?) {
                // A null body leaves the view untouched.
                model?.let {
                    view.initLuxuryGoodsList(model.list)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
            }

            override fun onCompleted() {
            }
        })

    }
    fun addToCar(goodsid: String?, num: String, promotionId: String?) {
        var goodsCarParam = GoodsCarParam()
        goodsCarParam.goodsId = goodsid
        goodsCarParam.num = num
        // A null or empty promotionId becomes "0": both null and "" send "0", while "12" is sent
        // as is.
        goodsCarParam.promotionId = if (TextUtils.isEmpty(promotionId)) "0" else promotionId
        addApiCallback(HttpApi.get(ShopAPi::class.java)
                .addGoodsCar(goodsCarParam), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("添加购物车成功")
                // After a successful add, the action_refresh broadcast lets receivers registered
                // for that action react.
                view.context.sendBroadcast(Intent("action_refresh"))
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        })
    }

}
