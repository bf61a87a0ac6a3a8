/*
 * Pages through one of three coupon lists chosen by the view's pageType, each requested from
 * ShopUseApi with a fixed ten-item page.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopUseApi
import com.pridelio.mall.http.bean.CouponBean
import com.pridelio.mall.http.bean.request.OrderPageRequest
import com.pridelio.mall.shopPlugin.IView.CouponUseageStateView

import io.reactivex.Observable

class CouponUseageStatePresenter(view: CouponUseageStateView) : BaseListPresenter<CouponBean, CouponUseageStateView>(view) {
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<CouponBean>> {
        // pageType 0 calls getNousecoupon, 1 calls getUsedcoupon, and any other value, e.g. 2 or
        // -1, calls getOverduecoupon; pageType is read again on every page load.
        return when {
            view.pageType == 0 -> HttpApi.get(ShopUseApi::class.java).getNousecoupon(getPageBean(page))
            view.pageType == 1 -> HttpApi.get(ShopUseApi::class.java).getUsedcoupon(getPageBean(page))
            else -> HttpApi.get(ShopUseApi::class.java).getOverduecoupon(getPageBean(page))
        }
    }


    private fun getPageBean(page: Int): OrderPageRequest {
        val pageBean = OrderPageRequest()
        pageBean.pageNo = page
        pageBean.pageSize = 10
        return pageBean
    }

}
