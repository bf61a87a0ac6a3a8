/*
 * Supplies paged goods for one category to the base list presenter. Each request sends the page
 * number as a string and the category read from the view at that moment, and the load-more flag is
 * not used.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.CategoryParam
import com.pridelio.mall.http.bean.response.CategoryGoodsBean
import com.pridelio.mall.shopPlugin.IView.VVGoodsListView

import io.reactivex.Observable

class VVGoodsListPresenter(view: VVGoodsListView) : BaseListPresenter<CategoryGoodsBean, VVGoodsListView>(view) {

    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<CategoryGoodsBean>> {
        return HttpApi.get(ShopAPi::class.java).getCategoryGoods(CategoryParam(page.toString(), view.category))
    }
}
