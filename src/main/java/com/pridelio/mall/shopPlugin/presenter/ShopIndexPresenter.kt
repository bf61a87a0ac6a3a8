/*
 * Backs a seller's shop page in three ways. It loads the shop's header info into the view. It
 * supplies BaseListPresenter with a paged goods request, built from the view's current seller,
 * sort field and sort direction. It adds goods to the cart and announces success with an
 * "action_refresh" broadcast.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.content.Intent
import android.text.TextUtils
import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.BaseListParam
import com.pridelio.mall.http.bean.CommonParam
import com.pridelio.mall.http.bean.request.GoodsCarParam
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.ShopIndex
import com.pridelio.mall.shopPlugin.IView.ShopIndexView
import io.reactivex.Observable

class ShopIndexPresenter(v: ShopIndexView) : BaseListPresenter<CategoryListBean, ShopIndexView>(v) {
    /**
     * The seller id is sent as objId; a null model is ignored, and failures show the message as a
     * toast.
     */
    fun getShopInfo(sellerId: String?) {
        val commonParam = CommonParam()
        commonParam.objId = sellerId
        addApiCallback(HttpApi.get(ShopAPi::class.java).sellerIndex(commonParam), object : ApiCallback<ShopIndex> {
            override fun onSuccess(model: ShopIndex?) {
                if (model != null) {
                    view.initShopInfo(model)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        })
    }

    /**
     * BaseListPresenter supplies the page number; the page size is fixed at 10. The sort options
     * are read from the view on each call, so changing them and reloading requests goods in the
     * new order.
     */
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<CategoryListBean>> {
        val listParam = BaseListParam()
        listParam.para = view.sellerId
        listParam.pageSize = 10
        listParam.pageNo = page
        listParam.orderby = view.orderBy
        listParam.upordown = view.getUpdown()
        return HttpApi.get(ShopAPi::class.java).sellerGoods(listParam)
    }

    fun addToCar(goodsid: String?, num: String, promotionId: String?) {
        val goodsCarParam = GoodsCarParam()
        goodsCarParam.goodsId = goodsid
        goodsCarParam.num = num
        // A null or empty promotion id is sent as "0".
        goodsCarParam.promotionId = if (TextUtils.isEmpty(promotionId)) "0" else promotionId
        addApiCallback(HttpApi.get(ShopAPi::class.java).addGoodsCar(goodsCarParam), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("添加购物车成功")
                // After a successful add, a broadcast goes out to any receiver registered for
                // "action_refresh".
                view.context.sendBroadcast(Intent("action_refresh"))
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {}
        })
    }
}
