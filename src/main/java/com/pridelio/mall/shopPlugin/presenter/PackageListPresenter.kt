/*
 * Drives the shopping-bag list screen by sending ShopAPi requests and passing the results to
 * IPackageListView. Each method starts one request through the base presenter and reacts only in
 * its callbacks: success updates the view, failure shows the server message as an error toast, and
 * completion does nothing. Deleting a bag reloads the list through getPackageList, and adding
 * goods to a bag closes the screen.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.request.AddBagParam
import com.pridelio.mall.http.bean.request.BagGoodsOperationParam
import com.pridelio.mall.http.bean.request.DeleteBagParam
import com.pridelio.mall.http.bean.response.ShoppingPackage
import com.pridelio.mall.shopPlugin.IView.IPackageListView

class PackageListPresenter(view: IPackageListView) : BasePresenter<IPackageListView>(view) {


       /**
        * Fetches every bag. A null response leaves the view unchanged, while an empty list is
        * still passed to initPackageList.
        */
       fun getPackageList() {

          addApiCallback(HttpApi.get(ShopAPi::class.java).packageList(), object : ApiCallback<List<ShoppingPackage>> {
              override fun onSuccess(model: List<ShoppingPackage>?) {
                  model?.let {
                      view.initPackageList(it)
                  }
              }

              override fun onFailure(code: Int, msg: String?) {
                  view.showErrorToast(msg)
              }

              override fun onCompleted() {
              }
          })
      }

      /**
       * Creates a bag under a fixed literal name and passes both the returned string and that same
       * name to addBagSuccess, so the view can show the new bag without reloading. The listener is
       * handed to addApiCallbackDoubleClick together with the request.
       */
      fun addBag(doubleClickListener: DoubleClickListener) {
          val bagName = "临时购物包"
          addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).addBag(AddBagParam(bagName)), object : ApiCallback<String> {
              override fun onSuccess(model: String?) {
                  model?.let {
                      view.addBagSuccess(it, bagName)
                  }

              }

              override fun onFailure(code: Int, msg: String?) {
                  view.showErrorToast(msg)
              }

              override fun onCompleted() {
              }
          }, doubleClickListener)
      }

      fun deleteBag(liveBagId: String) {
          addApiCallback(HttpApi.get(ShopAPi::class.java).deleteBag(DeleteBagParam(liveBagId)), object : ApiCallback<String> {
              override fun onSuccess(model: String?) {
                  view.showRightToast("删除成功")
                  // Reloads the list so the deleted bag disappears. This second request is made
                  // only after the delete has succeeded.
                  getPackageList()
              }

              override fun onFailure(code: Int, msg: String?) {
                  view.showErrorToast(msg)
              }

              override fun onCompleted() {
              }
          })
      }

      fun addBagGoods(liveBagId: String, modelId: String?,doubleClickListener: DoubleClickListener) {
          addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).addGoodsByBagId(BagGoodsOperationParam(liveBagId, modelId)), object : ApiCallback<String> {
              override fun onSuccess(model: String?) {
                  view.showRightToast("加入成功")
                  // Closes the screen only once the goods are in the bag, so a failure keeps the
                  // user here to pick another bag.
                  view.finish()
              }

              override fun onFailure(code: Int, msg: String?) {
                  view.showErrorToast(msg)
              }

              override fun onCompleted() {
              }
          },doubleClickListener)
      }
  }
