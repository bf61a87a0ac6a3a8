/*
 * Submits an order-goods review with or without photos. uploadPicture compresses and uploads each
 * photo, zips the replies in photo order into a list of URLs, joins them with commas and then
 * saves the comment; saveComment sends only the text and star rating. Both go through
 * addApiCallbackDoubleClick, and on success show a toast and close the view, while on failure they
 * show the error message.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.exception.ApiException
import com.pridelio.mall.http.AppApi
import com.pridelio.mall.http.PartFactory
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.http.bean.request.SaveCommentRequest
import com.pridelio.mall.shopPlugin.IView.CommentOrderView
import com.pridelio.utils.image.RxCompress

import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

import java.io.File

class CommentOrderPresenter(view: CommentOrderView) : BasePresenter<CommentOrderView>(view) {
    fun uploadPicture(commentPhotoList: List<String>, comment: String, starNum: String) {
        // One chain per photo: compress the file on the io scheduler, then upload the compressed
        // file with the fixed second argument "4"; nothing runs until the zip subscribes.
        val uploads: MutableList<Observable<BaseResponse<String>>> = ArrayList(10)
        for (path in commentPhotoList) {
            uploads.add(RxCompress.get(context).load(File(path)).asObservable()
                    .subscribeOn(Schedulers.io())
                    .flatMap { file ->
                        HttpApi.get(AppApi::class.java).upLoadImage(PartFactory.createPart(file), "4")
                    }
                    .subscribeOn(Schedulers.io()))
        }
        // zipIterable waits for every upload and hands the replies to the zipper in photo order;
        // with delayError false the first failed upload ends the chain, and an empty photo list
        // emits nothing, so no save follows on this path.
        addApiCallbackDoubleClick(Observable.zipIterable(uploads, { objects ->
            val list: MutableList<String> = ArrayList()
            objects?.let {
                for (obj in it) {
                    if (obj is BaseResponse<*>) {
                        val uploadResponse: BaseResponse<String> = obj as BaseResponse<String>
                        if (uploadResponse.isSuccess) {
                            list.add("http://" + uploadResponse.data!!)
                        } else {
                            throw ApiException(uploadResponse)
                        }
                    }
                }
            }
            list
        }, false, 10).subscribeOn(Schedulers.io())
                .flatMap { strings ->
                    val commentRequest: SaveCommentRequest = SaveCommentRequest()
                    commentRequest.contents = comment
                    commentRequest.point = starNum
                    commentRequest.orderGoodsId = view.getGoodsOrderId()
                    commentRequest.contentImgs = listToString(strings)
                    HttpApi.get(ShopAPi::class.java).saveComment(commentRequest).subscribeOn(Schedulers.io())
                }, object : ApiCallback<String?> {
            override fun onSuccess(model: String?) {
                view.showRightToast("提交成功")
                view.finish()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)

            }

            override fun onCompleted() {

            }

        }, null)

    }

    /**
     * Joins with commas and no trailing comma, e.g. [a, b, c] gives "a,b,c"; a null or empty list
     * gives an empty string.
     */
    private fun listToString(list: List<String>?): String {
        var url = StringBuilder()
        list?.let {
            for (i in 0 until it.size) {
                if (i < it.size - 1) {
                    url.append(it[i] + ",")
                } else {
                    url.append(it[i])
                }
            }
        }
        return url.toString()

    }

    fun saveComment(comment: String, starNum: String) {
        val commentRequest: SaveCommentRequest = SaveCommentRequest()
        commentRequest.contents = comment
        commentRequest.point = starNum
        commentRequest.orderGoodsId = view.getGoodsOrderId()
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).saveComment(commentRequest).subscribeOn(Schedulers.io()), object : ApiCallback<String?> {
            override fun onSuccess(model: String?) {
                view.showRightToast("提交成功")
                view.finish()

            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }

        }, null)
    }
}
