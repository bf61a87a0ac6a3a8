/*
 * Drives an order confirmation screen from price preview to payment. A settlement preview is
 * fetched for one of three sources: a single item with an optional promotion, a second-kill SKU,
 * or a list of cart entries. The matching order is then placed, and an order id is paid through
 * WeChat, Alipay or a password-checked pay type. Every method builds a request object, passes the
 * service call with an ApiCallback to a BasePresenter helper, and sends the outcome to
 * IOrderConfirmView. Settlement failures close the screen, while order and payment failures only
 * show a toast.
 */
package com.pridelio.mall.shopPlugin.presenter

import android.content.Intent
import android.text.TextUtils

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.pridelio.base.BasePresenter
import com.pridelio.base.netstate.DoubleClickListener
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.PayApi
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.CartGoodsSettlementParam
import com.pridelio.mall.http.bean.CartOrderParam
import com.pridelio.mall.http.bean.CommonGoodsSettlementParam
import com.pridelio.mall.http.bean.ModifyCartGoodsNumParam
import com.pridelio.mall.http.bean.OrderParam
import com.pridelio.mall.http.bean.SkillGoodsSettlementParam
import com.pridelio.mall.http.bean.SkillOrderParam
import com.pridelio.mall.http.bean.WXSignatureBean
import com.pridelio.mall.http.bean.request.AddressRequest
import com.pridelio.mall.http.bean.request.MergePayRequest
import com.pridelio.mall.http.bean.response.AreaBean
import com.pridelio.mall.http.bean.response.GoodsSettlement
import com.pridelio.mall.pay.PayUtils
import com.pridelio.mall.shopPlugin.IView.IOrderConfirmView
import com.pridelio.mall.shopPlugin.ShopApp
import com.pridelio.mall.user.UserManager
import com.pridelio.pay.PayCallBack

/**
 * Keeps no fields of its own; view and context come from BasePresenter, and each callback reads
 * them when the response arrives.
 */
class OrderConfirmPresenter(view: IOrderConfirmView) : BasePresenter<IOrderConfirmView>(view) {

    /**
     * Requests the price preview for a single item; num is passed through as a string without any
     * check.
     */
    fun goodsSettleMent(goodsId: String, promotionId: String,num:String) {
        val param = CommonGoodsSettlementParam()
        param.goodsId = goodsId
        param.num = num
        // An empty promotionId is sent as "0", and any other value, such as "12", goes unchanged;
        // commonGoodsOrder applies the same rule, so the preview and the order carry the same
        // value.
        param.promotionId =  if (promotionId.isEmpty()) "0" else promotionId
        addApiCallback(HttpApi.get(ShopAPi::class.java).commonGoodsSettlement(param), object : ApiCallback<GoodsSettlement> {
            override fun onCompleted() {
            }

            // initOrderOnfirm is reached only on success, so on any failure the view is closed
            // right after the server message is shown.
            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
                view.finish()
            }

            override fun onSuccess(model: GoodsSettlement?) {
                // A successful response with a null body is ignored, and the view stays open
                // without initOrderOnfirm being called.
                if (model != null) {
                    view.initOrderOnfirm(model)
                }
            }
        })
    }

    /**
     * The second-kill preview is keyed by secondKillSkuId instead of goodsId and has no promotion
     * id; otherwise its callbacks match goodsSettleMent.
     */
    fun skillGoodsSettleMent(secondKillSkuId: String,  num: String) {
        val param = SkillGoodsSettlementParam()
        param.secondKillSkuId = secondKillSkuId
        param.num = num
        addApiCallback(HttpApi.get(ShopAPi::class.java).skillGoodsSettlement(param), object : ApiCallback<GoodsSettlement> {
            override fun onCompleted() {
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
                view.finish()
            }

            override fun onSuccess(model: GoodsSettlement?) {
                if (model != null) {
                    view.initOrderOnfirm(model)
                }
            }
        })
    }

    /**
     * The cart preview is built from the selected cart entry ids; the list is sent as given, even
     * when it is empty.
     */
    fun cartGoodsSettleMent(ids: List<String>) {
        val param = CartGoodsSettlementParam()
        param.ids = ids
        addApiCallback(HttpApi.get(ShopAPi::class.java).cartGoodsSettlement(param), object : ApiCallback<GoodsSettlement> {
            override fun onCompleted() {
            }

            override fun onFailure(code: Int, msg: String?) {
                // Only code 3000 also sends an "action_refresh" broadcast through
                // context.sendBroadcast, which is a global broadcast, unlike the
                // LocalBroadcastManager one in modifyGoodsNum. A receiver registered with only one
                // of the two will not see the other's broadcasts. The toast and finish follow for
                // every code.
                if (3000 == code) {
                    context.sendBroadcast(Intent("action_refresh"))
                }
                view.showErrorToast(msg)
                view.finish()
            }

            override fun onSuccess(model: GoodsSettlement?) {
                if (model != null) {
                    view.initOrderOnfirm(model)
                }
            }
        })
    }

    /**
     * Validates the fields in a fixed order and stops at the first problem, so only one prompt is
     * shown per call. For example, an empty phone together with an empty name gives just the phone
     * prompt.
     */
    fun saveAddress(acceptName: String?, phone: String?, provinceId: Int, cityId: Int, areaId: Int, address: String?, isDefault: Boolean,doubleClickListener: DoubleClickListener) {
        if (TextUtils.isEmpty(phone)) {
            view.showErrorToast("请输入手机号")
            return
        }
        if (TextUtils.isEmpty(acceptName)) {
            view.showErrorToast("请输入收货人姓名")
            return
        }
        if (TextUtils.isEmpty(address)) {
            view.showErrorToast("请输入详细地址")
            return
        }
        // The region ids use -1 for nothing picked; 0 or any other value passes these checks.
        if (provinceId == -1) {
            view.showErrorToast("请选择省份")
            return
        }
        if (cityId == -1) {
            view.showErrorToast("请选择城市")
            return
        }
        if (areaId == -1) {
            view.showErrorToast("请选择所属地区")
            return
        }
        val addressRequest = AddressRequest()
        // The request is sent with an empty id, and the String returned on success is handed to
        // saveSuccess.
        addressRequest.id = ""
        addressRequest.acceptName = acceptName
        addressRequest.phone = phone
        // The same number fills both phone and mobile.
        addressRequest.mobile = phone
        addressRequest.provinceId = provinceId
        addressRequest.cityId = cityId
        addressRequest.areaId = areaId
        // secondAreaId is always sent as 0, whatever region was picked.
        addressRequest.secondAreaId = 0
        addressRequest.address = address
        // The flag is sent as the string "1" or "0", not as a boolean.
        addressRequest.isDefault = if (isDefault) "1" else "0"
        // The double-click variant takes the caller's listener, so repeated taps do not
        // submit the address twice.
        addApiCallbackDoubleClick(HttpApi.get(ShopAPi::class.java).saveAddress(addressRequest), object : ApiCallback<String> {
            override fun onSuccess(id: String) {
                view.saveSuccess(id)
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showRightToast(msg)
            }

            override fun onCompleted() {
            }
        },doubleClickListener)
    }


    /**
     * Loads the region list through ShopApp.getArea and opens the address picker with it. Null is
     * passed where the other double-click calls pass a listener.
     */
    fun showSelectDialog() {
        addApiCallbackDoubleClick(ShopApp.getArea(context), object : ApiCallback<List<AreaBean>> {
            override fun onSuccess(model: List<AreaBean>) {
                view.showSelectAdressDialog(model)
            }
            override fun onFailure(code: Int, msg: String?) {
                view.showRightToast(msg)
            }

            override fun onCompleted() {
            }
        },null)
    }

    /**
     * Places a single-item order. The argument order differs from goodsSettleMent, because num
     * comes before promotionId here, so callers must match the arguments by position.
     */
    fun commonGoodsOrder(goodsId: String, num: String, promotionId: String, userAddressId: String, userDesc: String, extraction: String,liveId: String?,cardNum:String) {
        val param = OrderParam()
        param.goodsId = goodsId
        param.num = num
        param.promotionId = if (promotionId.isEmpty()) "0" else promotionId
        param.userAddressId = userAddressId
        param.userDesc = userDesc
        param.extraction = extraction
        // A null liveId is sent as an empty string; cardNum is sent as given.
        param.liveId = if (liveId == null) "" else liveId
        param.cardNumber = cardNum

        addApiCallback(HttpApi.get(ShopAPi::class.java).commonGoodsOrder(param), object : ApiCallback<String> {
            // The returned string is forwarded to orderSuccess. A null body is dropped without any
            // message, and the screen stays open, since failures here never call finish either.
            override fun onSuccess(model: String?) {
                if (model != null) {
                    view.orderSuccess(model)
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
     * Has the same shape as commonGoodsOrder, but is keyed by secondKillSkuId and has no promotion
     * or live id.
     */
    fun skillGoodsOrder(secondKillSkuId: String, num: String, userAddressId: String, userDesc: String, extraction: String,cardNum:String) {
        val param = SkillOrderParam()
        param.secondKillSkuId = secondKillSkuId
        param.num = num
        param.userAddressId = userAddressId
        param.userDesc = userDesc
        param.extraction = extraction
        param.cardNumber = cardNum

        addApiCallback(HttpApi.get(ShopAPi::class.java).skillGoodsOrder(param), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                if (model != null) {
                    view.orderSuccess(model)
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
     * Places a cart order for the given entry ids; its callbacks are the same as in the other two
     * order methods.
     */
    fun cartGoodsOrder(ids: ArrayList<String>, userAddressId: String, userDesc: String, extraction: String,cardNum:String) {
        val param = CartOrderParam()
        param.ids = ids
        param.userAddressId = userAddressId
        param.userDesc = userDesc
        param.extraction = extraction
        param.cardNumber = cardNum

        addApiCallback(HttpApi.get(ShopAPi::class.java).cartGoodsOrder(param), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                if (model != null) {
                    view.orderSuccess(model)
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
     * Asks the server for a WeChat payment signature for orderId and then starts the payment with
     * it. The caller's listener is passed to the double-click helper.
     */
    fun wechatPay(couponId: String,orderId: String,doubleClickListener: DoubleClickListener) {
        val user = UserManager.getInstance().get()
        // pay type 3: WeChat
        val mergePayRequest = MergePayRequest.builder()
                .userId(user.userId)
                .payType(listOf(3))
                .couponId(couponId)
                .orderId(orderId)
                .build()

        addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java).orderWxPay(mergePayRequest), object : ApiCallback<WXSignatureBean> {
            override fun onCompleted() {
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            // PayUtils.wxPay starts the payment from the returned WXSignatureBean. The three
            // PayCallBack outcomes map one-to-one to paySuccess, payFail and payCancel, and t and
            // msg are not passed on.
            override fun onSuccess(model: WXSignatureBean) {
                PayUtils.wxPay(context, model, object : PayCallBack {
                    override fun onSuccess() {
                        view.paySuccess()
                    }

                    override fun onFail(t: Throwable?, msg: String?) {
                        view.payFail()
                    }

                    override fun onCancel() {
                        view.payCancel()
                    }
                })
            }
        },doubleClickListener)
    }

    /**
     * Follows the same flow as wechatPay, but calls orderPay, whose answer is a plain string
     * handed to PayUtils.aliPayV2.
     */
    fun aliPay(couponId: String,orderId: String,doubleClickListener: DoubleClickListener) {
        val user = UserManager.getInstance().get()
        // pay type 4: Alipay
        val mergePayRequest = MergePayRequest.builder()
                .userId(user.userId)
                .payType(listOf(4))
                .couponId(couponId)
                .orderId(orderId)
                .build()

        // wechatPay uses orderWxPay, while this method and virtualPay both use orderPay and differ
        // only in payType, payPassword and couponId.
        addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java).orderPay(mergePayRequest), object : ApiCallback<String> {
            override fun onCompleted() {
            }

            override fun onFailure(code: Int, msg: String?) {

                view.showErrorToast(msg)
            }

            override fun onSuccess(model: String) {
                PayUtils.aliPayV2(context, model, object : PayCallBack {
                    override fun onSuccess() {
                        view.paySuccess()
                    }

                    override fun onFail(t: Throwable?, msg: String?) {
                        view.payFail()
                    }

                    override fun onCancel() {
                        view.payCancel()
                    }
                })
            }
        },doubleClickListener)
    }


    /**
     * Pays without a third-party app. The password and the caller's payType go to orderPay, no
     * coupon is sent, and the server response alone decides the outcome.
     */
    fun virtualPay(payPwd:String,payType:Int,orderId: String) {
        val user = UserManager.getInstance().get()
        val mergePayRequest = MergePayRequest.builder()
                .userId(user.userId)
                .payPassword(payPwd)
                .payType(listOf(payType))
                .orderId(orderId)
                .build()
        addApiCallbackDoubleClick(HttpApi.get(PayApi::class.java).orderPay(mergePayRequest), object : ApiCallback<String> {
            override fun onCompleted() {
            }

            // Only success calls paySuccess, even when the model is null.
            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onSuccess(model: String?) {
                view.paySuccess()
            }
        },null)
    }

    /**
     * Changes the count of one cart entry by its id; num is sent as a string.
     */
    fun modifyGoodsNum(id: String, num: String) {
        val param = ModifyCartGoodsNumParam()
        param.id = id
        param.num = num
        addApiCallback(HttpApi.get(ShopAPi::class.java).modifyCartGoodsNum(param), object : ApiCallback<String> {
            override fun onSuccess(model: String?) {
                // onModifyGoodsNumComplete is called on success and on failure alike, so the view
                // hears back whatever the outcome.
                view.onModifyGoodsNumComplete()
                // The "action_cart_num" broadcast goes out only after success, and because it goes
                // through LocalBroadcastManager, only receivers registered with that manager in
                // this process get it.
                LocalBroadcastManager.getInstance(context).sendBroadcast(Intent("action_cart_num"))
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
                view.onModifyGoodsNumComplete()
            }

            override fun onCompleted() {
            }

        })
    }

}
