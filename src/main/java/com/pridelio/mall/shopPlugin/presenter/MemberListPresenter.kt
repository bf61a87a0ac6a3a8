/*
 * Supplies the paged member list to BaseListPresenter and sends the view's groupType and
 * phoneOrName with each page request.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopLiveApi
import com.pridelio.mall.http.bean.response.Member
import com.pridelio.mall.shopPlugin.IView.IMemberListView
import com.pridelio.mall.user.UserManager
import io.reactivex.Observable

class MemberListPresenter(view: IMemberListView) : BaseListPresenter<Member, IMemberListView>(view) {
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<Member>> {
        // The logged-in user's id from UserManager is read again each time a page is loaded and
        // sent with that request.
        val uid = UserManager.getInstance().get().id
        return HttpApi.get(ShopLiveApi::class.java)
                .memberList(view.groupType, page, uid, view.phoneOrName)
    }


}
