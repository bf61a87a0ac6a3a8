/*
 * Supplies the paged comment request for one goods item: for each page the base list presenter
 * asks for, it builds a BaseListParam with that page number and the view's goodsId as para, and
 * returns the ShopAPi commentList observable.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.BaseListParam
import com.pridelio.mall.http.bean.response.CommentListBean
import com.pridelio.mall.shopPlugin.IView.ICommentListView

import io.reactivex.Observable

class CommentListPresenter(view: ICommentListView) : BaseListPresenter<CommentListBean, ICommentListView>(view) {
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<CommentListBean>> {
        val param: BaseListParam = BaseListParam()
        param.pageNo = page
        param.para = view.goodsId
        return HttpApi.get(ShopAPi::class.java).commentList(param)
    }
}
