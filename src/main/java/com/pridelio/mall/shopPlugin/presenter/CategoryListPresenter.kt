/*
 * Supplies the category goods list to the paged list base class and handles two extra actions:
 * loading second-level categories and adding goods to the cart. Sort field, sort direction and
 * category id are read from the view each time a page is requested. Adding to the cart reports the
 * result with a toast and sends a refresh broadcast.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.content.Intent
import android.text.TextUtils

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.CategoryGoodsListParam
import com.pridelio.mall.http.bean.CommonParam
import com.pridelio.mall.http.bean.request.GoodsCarParam
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.http.bean.response.SecondMenu
import com.pridelio.mall.shopPlugin.IView.ICategoryListView

import io.reactivex.Observable

class CategoryListPresenter(iView: ICategoryListView) : BaseListPresenter<CategoryListBean, ICategoryListView>(iView) {

    /**
     * Each call builds a new request from the view's current orderBy, updown and id plus the
     * requested page, so changing sort order takes effect on the next load.
     */
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<CategoryListBean>> {

        val baseListParam = CategoryGoodsListParam()
        baseListParam.orderby = view!!.orderBy
        baseListParam.upordown = view!!.updown
        baseListParam.para = view!!.id
        baseListParam.pageNo = page

        return HttpApi.get(ShopAPi::class.java).requestGoodsList(baseListParam)


    }

    fun categoryByFirst(id: String) {
        val commonParam = CommonParam()
        commonParam.objId = id
        // Takes the first-level category id and returns the list of second-level menus below it.
        addApiCallback(HttpApi.get(ShopAPi::class.java).categoryByFirst(commonParam),object : ApiCallback<List<SecondMenu>?> {
            override fun onSuccess(model: List<SecondMenu> ?) {
                // A null result leaves the second-level list unchanged.
                if (model!=null){
                    view!!.initSecondCatList(model)
                }
            }

            // A failure shows nothing and leaves the current second-level list in place.
            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onCompleted() {

            }
        })
    }

     fun addToCar(goodsid: String?,  num: String, promotionId: String?){
        val goodsCarParam = GoodsCarParam()
        goodsCarParam.goodsId = goodsid
        goodsCarParam.num = num
        // A null or empty promotionId is sent as "0"; for example, goods without a promotion go
        // out with promotionId "0".
        goodsCarParam.promotionId = if (TextUtils.isEmpty(promotionId)) "0" else promotionId

        addApiCallback(HttpApi.get(ShopAPi::class.java).addGoodsCar(goodsCarParam),object :ApiCallback<String>{
            override fun onSuccess(model: String?) {
                view!!.showRightToast("添加购物车成功")
                //发送广播
                view!!.context.sendBroadcast (Intent("action_refresh"))
            }

            override fun onFailure(code: Int, msg: String?) {
                view!!.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        })
    }
}
