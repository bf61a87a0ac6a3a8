/*
 * Loads one member's detail, edits its remark, and supplies paged order history for a list screen.
 * getDetail and updateRemark use ShopLiveApi calls with callbacks. A successful remark edit calls
 * getDetail again so the view shows the saved value. getListObservable overrides the
 * BaseListPresenter hook and turns each order page into a page of MemberDetailBean items that
 * carry the same paging fields.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopLiveApi
import com.pridelio.mall.http.bean.BasePageResponse
import com.pridelio.mall.http.bean.PageBean
import com.pridelio.mall.http.bean.response.MemberDetail
import com.pridelio.mall.shopPlugin.IView.IMemberDetailView
import com.pridelio.mall.shopPlugin.bean.MemberDetailBean
import io.reactivex.Observable

class MemberDetailPresenter(view: IMemberDetailView) : BaseListPresenter<MemberDetailBean<*>, IMemberDetailView>(view) {

    fun getDetail(uid: String) {
        addApiCallback(HttpApi.get(ShopLiveApi::class.java)
                .memberDetail(uid), object : ApiCallback<MemberDetail> {
            override fun onSuccess(model: MemberDetail?) {
                // A null detail body is ignored, and the view keeps what it showed.
                model?.let {
                    view.initDetail(model)
                }

            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
                // A failed detail load closes the view after the error toast, so the screen is not
                // left open without a detail.
                view.finish()
            }

            override fun onCompleted() {
            }
        })

    }

    fun updateRemark(uid: String?, remark: String) {
        addApiCallback(HttpApi.get(ShopLiveApi::class.java)
                .updateRemark(uid, remark), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("修改成功")
                // A null uid is passed on as an empty string, because getDetail takes a non-null
                // String.
                getDetail(uid ?: "")
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        })

    }

    /**
     * Requests page `page` of the order list for view.uid with 10 items per page. isloadNore is
     * not used here.
     */
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<MemberDetailBean<*>>> {
        return HttpApi.get(ShopLiveApi::class.java)
                .memberOrderList(view.uid, page, 10)
                .map { response ->
                    // Wrap each pay history entry as a list item and copy the response metadata
                    val data = response.data
                    val list = data.list
                    val listNew = arrayListOf<MemberDetailBean<*>>()
                    for (payHistory in list) {
                        // Each entry gets the type value 1 and its pay history record, so a page
                        // of n records yields n items in the same order.
                        listNew.add(MemberDetailBean(1, payHistory))
                    }
                    // The new page bean takes the list and the paging fields of the response data.
                    val pageBean = PageBean<MemberDetailBean<*>>().apply {
                        this.list = listNew
                        this.pageNo = data.pageNo; this.pageSize = data.pageSize; this.count = data.count
                    }
                    // Message, otherResult, timestamp and code are copied, so callers see the same
                    // status as the raw response.
                    BasePageResponse<MemberDetailBean<*>>().apply {
                        this.message = response.message
                        this.otherResult = response.otherResult
                        this.timestamp = response.timestamp
                        this.code = response.code
                        this.data = pageBean
                    }
                }
    }

}
