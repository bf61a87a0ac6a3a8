/*
 * Supplies paged orders for the evaluation list to the base list presenter. Each call to
 * getListObservable builds a fresh OrderPageRequest from the page number.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.request.OrderPageRequest
import com.pridelio.mall.http.bean.response.GoodsOrderBean
import com.pridelio.mall.shopPlugin.IView.WaitForEvaluateView

import io.reactivex.Observable

/**
 * 待评价Presenter
 */

class WaitForEvaluatePresenter(view: WaitForEvaluateView) : BaseListPresenter<GoodsOrderBean, WaitForEvaluateView>(view) {

    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<GoodsOrderBean>> {
        return HttpApi.get(ShopAPi::class.java).getWaitEvaluate(getPageBean(page = page))
    }

    private fun getPageBean(page: Int): OrderPageRequest {
        val pagebean = OrderPageRequest()
        pagebean.pageNo = page
        // The page size is fixed at 10 whatever the load-more flag says. The page number stays an
        // Int here, unlike the string page numbers in the category requests.
        pagebean.pageSize = 10
        return pagebean
    }
}
