/*
 * Backs a screen that lists the goods in one live bag and lets the user edit that bag.
 * BaseListPresenter fetches pages through getListObservable. The other methods each send one
 * delete or rename request through addApiCallback and report back to the IBagCreateOrAddView.
 * Listing and deleting the bag read the bag id from view.liveBagId, while renaming and deleting
 * goods take their ids as arguments.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.request.BagGoodsOperationParam
import com.pridelio.mall.http.bean.request.BagGoodsParam
import com.pridelio.mall.http.bean.request.DeleteBagParam
import com.pridelio.mall.http.bean.request.UpdateBagName
import com.pridelio.mall.http.bean.response.BagGoods
import com.pridelio.mall.shopPlugin.IView.IBagCreateOrAddView
import io.reactivex.Observable

class PackageCreateOrAddPresenter(view: IBagCreateOrAddView) : BaseListPresenter<BagGoods, IBagCreateOrAddView>(view) {

    /**
     * Each page requests 10 goods for view.liveBagId. For example, page 2 is sent as
     * BagGoodsParam(liveBagId, 2, 10), with page passed through unchanged.
     */
    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<BagGoods>> {
        val bagGoodsParam = BagGoodsParam(view.liveBagId, page, 10)
        return HttpApi.get(ShopAPi::class.java).bagGoodsList(bagGoodsParam)

    }

    /**
     * 删除包袋
     */
    fun deleteBag() {
        val deleteBagParam = DeleteBagParam(view.liveBagId)
        addApiCallback(HttpApi.get(ShopAPi::class.java).deleteBag(deleteBagParam), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                // Once the bag is deleted the screen closes, with no success toast.
                view.finish()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        })
    }

    /**
     * 更改包袋名称
     */
    fun updateBagName(bagName: String, liveBagId: String) {
        // Renaming uses the liveBagId argument rather than view.liveBagId, so the caller decides
        // which bag is renamed.
        val updateBagName = UpdateBagName(bagName, liveBagId)
        addApiCallback(HttpApi.get(ShopAPi::class.java).updateBagName(updateBagName), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("保存成功")
                view.finish()
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        })
    }

    fun deleteBagGoods(liveBagId: String?, modelId: String?) {
        addApiCallback(HttpApi.get(ShopAPi::class.java).deleteBagGods(BagGoodsOperationParam(liveBagId, modelId)), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("删除成功")
                // The removed modelId is handed back so the view can drop that item itself. No
                // list reload is started here.
                view.onDeleteGoods(modelId)
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {
            }
        })
    }
}
