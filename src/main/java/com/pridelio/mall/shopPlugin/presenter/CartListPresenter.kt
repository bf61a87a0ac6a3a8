/*
 * Drives the shopping cart list, turning the view's load, delete and quantity actions into server
 * calls. Results go back to the view, and a confirmed quantity change is also announced through a
 * local broadcast.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.content.Intent

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.DeleteCartGoodsParam
import com.pridelio.mall.http.bean.ModifyCartGoodsNumParam
import com.pridelio.mall.http.bean.response.CartGoodsInfo
import com.pridelio.mall.shopPlugin.IView.ICartListView

class CartListPresenter(iView: ICartListView) : BasePresenter<ICartListView>(iView) {

    fun getCartInfo() {
        // A null cart result is ignored without updating the view.
        addApiCallback(HttpApi.get(ShopAPi::class.java).cartInfo, object : ApiCallback<CartGoodsInfo> {
            override fun onSuccess(model: CartGoodsInfo?) {
                if (model != null) {
                    view!!.initCartGoods(model)
                }
            }

            override fun onFailure(code: Int, msg: String?) {
                view!!.showErrorToast(msg)
                // The refresh indicator is cleared only on this failure path; onSuccess leaves it
                // to the view's initCartGoods.
                view!!.onRefreshComplete()
            }

            override fun onCompleted() {

            }


        })
    }

    /**
     * position is only echoed back so the view can remove that row; goodsIdList holds the ids sent
     * for deletion.
     */
    fun deleteCartGoods(position: Int, goodsIdList: List<String>) {
        val deleteCartGoodsParam = DeleteCartGoodsParam()
        deleteCartGoodsParam.ids = goodsIdList
        addApiCallback(HttpApi.get(ShopAPi::class.java).deleteCartGoods(deleteCartGoodsParam), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view!!.showRightToast("删除成功")
                view!!.onCartGoodsDelete(position)
            }

            // On a failed delete the row stays in place and the message shows.
            override fun onFailure(code: Int, msg: String?) {
                view!!.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        })
    }

    fun modifyGoodsNum(id: String, num: String) {
        val modifyCartGoodsNumParam = ModifyCartGoodsNumParam()
        modifyCartGoodsNumParam.id = id
        modifyCartGoodsNumParam.num = num
        addApiCallback(HttpApi.get(ShopAPi::class.java).modifyCartGoodsNum(modifyCartGoodsNumParam), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                // The local broadcast tells other in-app listeners that the cart count changed,
                // and it is sent before the view is updated.
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_CART_NUM))
                // The requested num is echoed to the view only after the server accepts it.
                view!!.modifyNumComplete(num)
            }

            override fun onFailure(code: Int, msg: String?) {
                view!!.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        })
    }

    companion object {
        /**
         * The action string carried by the broadcast in modifyGoodsNum, which receivers listen
         * for.
         */
        const val ACTION_CART_NUM = "action_cart_num"
    }
}
