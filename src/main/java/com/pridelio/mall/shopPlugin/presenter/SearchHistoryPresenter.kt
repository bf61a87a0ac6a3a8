/*
 * Loads the popular search keywords for the search-history screen and gives them to initHotKeys. A
 * null response is ignored, and a failure shows the server message as an error toast.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.shopPlugin.IView.ISearchHistoryView

class SearchHistoryPresenter(view: ISearchHistoryView) : BasePresenter<ISearchHistoryView>(view) {

    fun getHotKeys() {
        addApiCallback(HttpApi.get(ShopAPi::class.java).hotkeys(),object : ApiCallback<List<String>> {
            override fun onSuccess(model:List<String>?) {
                model?.let {
                    view.initHotKeys(it)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        })
    }
}
