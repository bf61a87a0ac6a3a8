/*
 * Drives the goods detail screen. Each method fills a request bean, sends it through a ShopAPi
 * call registered with addApiCallback or addApiCallbackDoubleClick, and routes the result back to
 * the IGoodsDetail view. The calls load the detail and four comments, show the cart count, add
 * goods to the cart, a quick shopping package or a live basket, and fetch share content. The only
 * chaining is that a successful addToCar calls getCartNum to refresh the badge. Failures in the
 * detail, cart-add and bag calls show an error toast, while comment, cart-count and share failures
 * are ignored.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.content.Intent
import android.text.TextUtils
import android.view.View
import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.BaseListParam
import com.pridelio.mall.http.bean.CommonParam
import com.pridelio.mall.http.bean.PageBean
import com.pridelio.mall.http.bean.request.BagGoodsOperationParam
import com.pridelio.mall.http.bean.request.BasketParam
import com.pridelio.mall.http.bean.request.CommonRequest
import com.pridelio.mall.http.bean.request.GoodsCarParam
import com.pridelio.mall.http.bean.response.CommentListBean
import com.pridelio.mall.http.bean.response.GoodsDetail
import com.pridelio.mall.http.bean.response.ShoppingPackage
import com.pridelio.mall.shopPlugin.IView.IGoodsDetail
import com.pridelio.mall.user.UserManager
import com.pridelio.mall.router.ShopRouter
import com.pridelio.mall.widget.dialog.PromptDialog
import com.pridelio.router.RouterClient
import io.reactivex.schedulers.Schedulers

class GoodsDetailPresenter(view: IGoodsDetail) : BasePresenter<IGoodsDetail>(view) {

    companion object{
        const val TYPE_COMMON = 0 //普通商品
        const val TYPE_SKILL = 1 //秒杀
        const val TYPE_ACTIVITY = 2 //活动
    }


    fun getGoodsDetail(type: Int, goodsId: String?) {
        val commonParam = CommonParam()
        commonParam.objId = goodsId
        val goodsDetailRequest = HttpApi.get(ShopAPi::class.java).requestCommGoodsDetail(commonParam)
        // The view is filled inside flatMap rather than in onSuccess, which is why onSuccess is
        // empty: addDelaYed posts a Runnable that passes the data and server timestamp to
        // initGoodsDetail, and it skips a null response or null data.
        val detailObservable = goodsDetailRequest.subscribeOn(Schedulers.io()).flatMap {

            addDelaYed(Runnable {
                if (null != it && null != it.data) {
                    view.initGoodsDetail(it.data, it.timestamp)
                }
            })
            // flatMap must return an ObservableSource, and the original request observable is
            // returned as that source, so its emission is what reaches the ApiCallback.
            goodsDetailRequest
        }
        addApiCallback(detailObservable, object : ApiCallback<GoodsDetail> {
            override fun onSuccess(model: GoodsDetail?) {

            }

            // After the toast the screen is closed, since there is no detail to show.
            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
                view.finish()
            }

            override fun onCompleted() {

            }

        })
    }

    /**
     * 获取4条评论
     */
    fun getCommentList(goodsId: String) {
        // Only the first page of four entries is fetched for the preview; the response count is
        // passed alongside the list.
        val baseListParam = BaseListParam()
        baseListParam.para = goodsId
        baseListParam.pageNo = 1
        baseListParam.pageSize = 4
        baseListParam.upordown = "0"
        addApiCallback(HttpApi.get(ShopAPi::class.java).queryNewGoodsComment(baseListParam), object : ApiCallback<PageBean<CommentListBean>> {
            override fun onSuccess(model: PageBean<CommentListBean>?) {
                model?.let {
                    view.initCommentList(it.list, it.count)
                }
            }

            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onCompleted() {

            }

        })
    }

    /**
     * 获取购物车商品数量
     *
     */
    fun getCartNum() {
        val instance = UserManager.getInstance()
        // Guests send no request, so initCartNum is not called for them.
        if(instance.isLogin){
            addApiCallback(HttpApi.get(ShopAPi::class.java).queryCartsNumber(), object : ApiCallback<String>{
                override fun onSuccess(model: String?) {
                    // A null count leaves the badge untouched.
                    model?.let {
                        view.initCartNum(model)
                    }
                }

                override fun onFailure(code: Int, msg: String?) {

                }

                override fun onCompleted() {

                }

            })
        }
    }


    fun addToCar(goodsid: String, num: String, promotionId: String) {
        val goodsCarParam = GoodsCarParam()
        goodsCarParam.goodsId = goodsid
        goodsCarParam.num = num
        // An empty promotion id is sent as "0", so "" becomes "0" while "12" stays "12".
        goodsCarParam.promotionId = if (TextUtils.isEmpty(promotionId)) "0" else promotionId
        addApiCallback(HttpApi.get(ShopAPi::class.java).addGoodsCar(goodsCarParam), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("添加购物车成功")
                //刷新角标
                getCartNum()
                // The broadcast goes out on the view's context, so any receiver registered for the
                // "action_refresh" action is notified as well as the badge refresh above.
                view.context.sendBroadcast(Intent("action_refresh"))
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }

        })

    }

    /**
     * 普通分享
     */
    fun commonGoodsShare(goodsId: String?, doubleClickListener: DoubleClickListener) {
        // The returned string goes straight to onShare, and a failed request gives no feedback.
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).commonGoodsShare(CommonRequest(goodsId)), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.onShare(model)
            }

            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onCompleted() {

            }

        }, doubleClickListener)
    }


    /**
     * 活动分享
     */
    fun activityGoodsShare(promotionId: String?, doubleClickListener: DoubleClickListener) {
        // This uses the same commonGoodsShare endpoint as the ordinary share, with promotionId
        // sent as the object id.
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).commonGoodsShare(CommonRequest(promotionId)), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.onShare(model)
            }

            override fun onFailure(code: Int, msg: String?) {

            }

            override fun onCompleted() {

            }

        }, doubleClickListener)
    }

    fun checkBagList() {
        addApiCallback(HttpApi.get(ShopAPi::class.java).packageList(), object : ApiCallback<List<ShoppingPackage>> {
            override fun onSuccess(model: List<ShoppingPackage>?) {
                // A null list and an empty list both mean there is no package. In that case a
                // PromptDialog asks the user to create one, and its right button opens the bag
                // list screen through ShopRouter. With at least one package, the view is asked to
                // add the goods instead.
                if (null != model && model.isNotEmpty()) {
                    view.addGoodsToBag()
                } else {
                    PromptDialog(context).setContent("你还没有配置快捷的购物包，请先创建购物包")
                            .setRight("创建")
                            .setRightClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    RouterClient.get(ShopRouter::class.java).startBagListActivity(context)
                                }

                            })
                            .show()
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
     * 添加到快捷购物包
     * @param liveBagId 购物包ID
     * @param modelId 商品ID
     */
    fun addBagGoods(liveBagId: String, modelId: String) {
        // The package id and goods id travel together in one BagGoodsOperationParam. Success only
        // shows a toast and nothing on the view is reloaded.
        addApiCallback(HttpApi.get(ShopAPi::class.java).addGoodsByBagId(BagGoodsOperationParam(liveBagId, modelId)), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                view.showRightToast("加入成功")
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }

        })
    }


    /**
     * 添加到快捷篮子
     * @param liveBagId 直播篮子ID
     * @param modelId 商品ID
     */
    fun addLiveBasketGoods(liveBagId: String, modelId: String) {
        // This is the live-basket counterpart of addBagGoods: the ids go in a BasketParam, and the
        // method has the same toast-only handling.
        addApiCallback(HttpApi.get(ShopAPi::class.java).addLiveBasketGoods(BasketParam(liveBagId, modelId)), object : ApiCallback<String> {

            override fun onSuccess(model: String?) {
                view.showRightToast("加入成功")
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }

        })
    }

}
