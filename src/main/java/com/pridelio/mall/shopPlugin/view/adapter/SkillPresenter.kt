/*
 * Builds the request for each page of a skill category list. BaseListPresenter asks for an
 * observable per page, and this presenter answers with a BaseListParam that carries the view's
 * current skillType, a fixed upordown of "0" and the page number. It returns the ShopAPi call for
 * the base class to subscribe to and page through.
 */
package com.pridelio.mall.shopPlugin.view.adapter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.BaseListParam
import com.pridelio.mall.http.bean.response.CategoryListBean
import com.pridelio.mall.shopPlugin.IView.ISkillView

import io.reactivex.Observable

class SkillPresenter(view: ISkillView) :
        BaseListPresenter<CategoryListBean, ISkillView>(view) {

    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<CategoryListBean>> {
        val baseListParam = BaseListParam()
        // The skill type is read from the view on every page request, so a change to it takes
        // effect on the next load.
        baseListParam.para = view.skillType
        baseListParam.upordown = "0"
        baseListParam.pageNo = page
        return HttpApi.get(ShopAPi::class.java)
                .getSkillList(baseListParam)
    }
}
