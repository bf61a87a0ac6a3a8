/*
 * Adapts an unpaged address-list endpoint to the paged list base class by wrapping the full list
 * in a single page response.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.AddressBean
import com.pridelio.mall.http.bean.BasePageResponse
import com.pridelio.mall.http.bean.PageBean
import com.pridelio.mall.shopPlugin.IView.AddressView

import com.pridelio.http.exception.ApiException

import io.reactivex.Observable

class AddressPresenter(view: AddressView) : BaseListPresenter<AddressBean, AddressView>(view) {

    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<AddressBean>> {
        // The page and isloadNore arguments are not used here, so every load requests the same
        // full list.
        return HttpApi.get(ShopAPi::class.java).addressList.map {
            if (!it.isSuccess) {
                // Throwing inside map turns a failed response into an error on the stream.
                throw  ApiException(it)
            } else {
                BasePageResponse<AddressBean>().apply {
                    this.code = it.code
                    this.data = PageBean()
                    this.data.list = it.data
                    // pageNo and count are fixed at 1, so the whole list always arrives as the
                    // first page.
                    this.data.pageNo = 1
                    this.data.count = 1
                }
            }
        }
    }
}
