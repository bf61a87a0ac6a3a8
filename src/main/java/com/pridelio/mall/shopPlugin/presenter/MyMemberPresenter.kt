/*
 * Fetches a map for the signed-in user and a phone-or-name filter through ShopLiveApi.getNum and
 * hands it to the view's initTitleList. The Rx chain copies the reply's otherResult, code and
 * message into a fresh BaseResponse, so that ApiCallback receives a Map<String, Any>? typed
 * result, and the request is subscribed on the IO scheduler.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopLiveApi
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.shopPlugin.IView.IMyMemberView
import com.pridelio.mall.user.UserManager
import io.reactivex.schedulers.Schedulers

class MyMemberPresenter(view: IMyMemberView) : BasePresenter<IMyMemberView>(view) {

    fun getNum(phoneOrName: String) {
        // The user id is read each time this is called, so a change of account takes effect on the
        // next request.
        val uid = UserManager.getInstance().get().id
        addApiCallback(HttpApi.get(
            ShopLiveApi::class.java
        )
            .getNum(
                "",
                1,
                uid,phoneOrName
            )
            .map {
                // Only otherResult becomes the payload, so any other body fields of the raw reply
                // are dropped here.
                BaseResponse<Map<String, Any>?>().also { response ->
                    response.data = it.otherResult
                    response.code = it.code
                    response.message = it.message
                }
            }
            .subscribeOn(Schedulers.io()),
            object :
                ApiCallback<Map<String, Any>?> {
                override fun onSuccess(model: Map<String, Any>?) {
                    // A null map leaves the view untouched.
                    model?.let { view.initTitleList(it) }
                }

                // Failures are ignored, so the view keeps whatever title list it already had.
                override fun onFailure(code: Int, msg: String?) {
                }

                override fun onCompleted() {
                }

            })
    }
}
