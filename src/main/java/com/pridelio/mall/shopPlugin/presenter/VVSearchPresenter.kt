/*
 * Loads search results page by page from the promotion list endpoint, filtered by goods name. The
 * search text is read from the view each time a page is requested, so a changed query applies from
 * the next request on, and the load-more flag is ignored.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.CategoryParam
import com.pridelio.mall.http.bean.response.CategoryGoodsBean
import com.pridelio.mall.shopPlugin.IView.VVSearchView

import io.reactivex.Observable

class VVSearchPresenter(view: VVSearchView) : BaseListPresenter<CategoryGoodsBean, VVSearchView>(view) {
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<CategoryGoodsBean>> {
        return HttpApi.get(ShopAPi::class.java).getPromotionList(getSearhParams(page))
    }

    private fun getSearhParams(page: Int): CategoryParam {
        // Only the page number and goods name are set, and the other fields keep what the
        // no-argument constructor gives.
        val cateparam = CategoryParam()
        cateparam.pageNo = page.toString()
        cateparam.goodsName = view.searchName
        return cateparam
    }
}
