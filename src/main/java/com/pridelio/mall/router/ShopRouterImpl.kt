/*
 * Maps each ShopRouter call to an explicit Intent that names a class in the shop plugin's activity
 * package, built through the private start helper. Each override supplies only the simple class
 * name, an optional request code and a lambda that adds the extras; start decides how to launch.
 * AddressActivity and SelectMenuActivity are the only screens opened for a result, with codes 242
 * and 9527.
 */
package com.pridelio.mall.router

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * Starts each shop screen by class name with the extras that screen reads.
 */
class ShopRouterImpl : ShopRouter {

    /**
     * A requestCode of -1 means no result is wanted. extras runs with the new Intent as receiver,
     * so the putExtra calls chain inside it.
     */
    private fun start(context: Context?, activity: String, requestCode: Int = -1, extras: Intent.() -> Unit = {}) {
        // A null context throws here through !!. The screen is named by a string, so a wrong name
        // shows up only at launch, as ActivityNotFoundException.
        val intent = Intent().setClassName(context!!, "com.pridelio.mall.shopPlugin.view.activity.$activity").apply(extras)
        // Branches are checked in order. A non-activity context always starts a new task and drops
        // any request code, since only an Activity can receive results.
        when {
            // After context!!, context is treated as non-null. FLAG_ACTIVITY_NEW_TASK is required
            // when starting from outside an activity.
            context !is Activity -> context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            // A smart cast to Activity lets the result reach that activity's onActivityResult. A
            // code of 0 also counts as wanted.
            requestCode >= 0 -> context.startActivityForResult(intent, requestCode)
            else -> context.startActivity(intent)
        }
    }

    override fun startAddAddressActivity(context: Context?, id: String?) =
            start(context, "AddAddressActivity") { putExtra("id", id) }

    override fun startAddBagGoodsActivity(context: Context?, liveBagId: String, source: Int) =
            start(context, "AddBagGoodsActivity") { putExtra("liveBagId", liveBagId).putExtra("source", source) }

    override fun startAddGoods2BagActivity(context: Context?, modelId: String?) =
            start(context, "AddGoods2BagActivity") { putExtra("modelId", modelId) }

    /**
     * Sends no extras; the result comes back under code 242.
     */
    override fun startAddressActivity(context: Context?) = start(context, "AddressActivity", 242)

    /**
     * optionApi goes under the key type and liveOldId under liveBagId, so the screen's keys differ
     * from the parameter names.
     */
    override fun startBagCreateOrEditActivity(context: Context?, optionApi: Int, liveOldId: String?, liveBagName: String?) =
            start(context, "BagCreateOrEditActivity") { putExtra("type", optionApi).putExtra("liveBagId", liveOldId).putExtra("bagName", liveBagName) }

    override fun startBagListActivity(context: Context?) = start(context, "BagListActivity")

    override fun startBusinessQualificationActivity(context: Context?, url: String?) =
            start(context, "BusinessQualificationActivity") { putExtra("url", url) }

    override fun startCartActivity(context: Context?) = start(context, "CartActivity")

    override fun startCommentListActivity(context: Context?, goodsId: String?) =
            start(context, "CommentListActivity") { putExtra("goodsId", goodsId) }

    /**
     * Null ids and images become empty strings, so the screen always finds non-null String extras.
     */
    override fun startCommentOrderActivity(context: Context?, goodsOrderId: String?, goodsImage: String?) =
            start(context, "CommentOrderActivity") { putExtra("goodsOrderId", goodsOrderId ?: "").putExtra("goodsImage", goodsImage ?: "") }

    override fun startCouponActivity(context: Context?) = start(context, "CouponActivity")

    override fun startDeliveryInfoActivity(context: Context?, orderId: String?, orderNo: String?) =
            start(context, "DeliveryInfoActivity") { putExtra("orderId", orderId).putExtra("orderNo", orderNo) }

    /**
     * Nullable values are put even when null, and the receiver then reads null for that key.
     */
    override fun startGoodsDetailActivity(context: Context?, type: Int, goodsId: String?, promotionId: String?, secKillId: String?, liveId: String?) =
            start(context, "GoodsDetailActivity") {
                putExtra("type", type).putExtra("goodsId", goodsId).putExtra("promotionId", promotionId)
                        .putExtra("secKillId", secKillId).putExtra("liveId", liveId)
            }

    /**
     * Uses the same screen as the overload above. This intent carries source and liveBagId, and
     * has no promotionId, secKillId or liveId.
     */
    override fun startGoodsDetailActivity(context: Context?, type: Int, goodsId: String?, source: Int, liveBagId: String?) =
            start(context, "GoodsDetailActivity") { putExtra("type", type).putExtra("goodsId", goodsId).putExtra("source", source).putExtra("liveBagId", liveBagId) }

    override fun startLiveAddBagGoodsActivity(context: Context?, liveBasketId: String) =
            start(context, "LiveAddBagGoodsActivity") { putExtra("liveBasketId", liveBasketId) }

    override fun startLiveSearchActivity(context: Context?, source: Int, liveBagId: String?) =
            start(context, "LiveSearchActivity") { putExtra("source", source).putExtra("liveBagId", liveBagId) }

    override fun startMemberDetailActivity(context: Context?, uid: String?, unlockDateNum: Int) =
            start(context, "MemberDetailActivity") { putExtra("uid", uid).putExtra("unlockDateNum", unlockDateNum) }

    /**
     * amount is stored as a float extra and must be read as a float. A null orderId becomes an
     * empty string.
     */
    override fun startMergePayActivity(context: Context?, orderId: String?, amount: Float, payType: Int) =
            start(context, "MergePayActivity") { putExtra("orderId", orderId ?: "").putExtra("amount", amount).putExtra("payType", payType) }

    /**
     * type takes ShopRouter's default of 0 when a Kotlin caller omits it.
     */
    override fun startMyOrderActivity(context: Context?, type: Int) = start(context, "MyOrderActivity") { putExtra("type", type) }

    /**
     * ids goes in as a string ArrayList extra and may be null; num is stored as text.
     */
    override fun startOrderConfirmActivity(context: Context?, type: Int, num: String, id: String?, promotionId: String?, ids: ArrayList<String>?, liveId: String?) =
            start(context, "OrderConfirmActivity") {
                putExtra("type", type).putExtra("num", num).putExtra("id", id).putExtra("promotionId", promotionId)
                        .putStringArrayListExtra("ids", ids).putExtra("liveId", liveId)
            }

    override fun startOrderDetailActivity(context: Context?, orderId: String?, orderGoodsId: String?, source: Int, orderForm: Int) =
            start(context, "OrderDetailActivity") { putExtra("orderId", orderId).putExtra("orderGoodsId", orderGoodsId).putExtra("source", source).putExtra("orderForm", orderForm) }

    override fun startPaySuccessActivity(context: Context?, amount: String) =
            start(context, "PaySuccessActivity") { putExtra("amount", amount) }

    override fun startSearchActivity(context: Context?, source: Int, param: String?) =
            start(context, "SearchActivity") { putExtra("source", source).putExtra("param", param) }

    /**
     * Passes the id extra and waits for code 9527 when started from an activity.
     */
    override fun startSelectMenuActivity(context: Context?, id: String?) =
            start(context, "SelectMenuActivity", 9527) { putExtra("id", id) }

    override fun startSellersEntryActivity(context: Context?) = start(context, "SellersEntryActivity")

    override fun startSellersEntrySuccessActivity(context: Context?) = start(context, "SellersEntrySuccessActivity")

    override fun startShopCategoryActivity(context: Context?, sellerId: String?) =
            start(context, "ShopCategoryActivity") { putExtra("sellerId", sellerId) }

    override fun startShopIndexActivity(context: Context?, sellerId: String?) =
            start(context, "ShopIndexActivity") { putExtra("sellerId", sellerId) }

    override fun startUpgradePresidentActivity(context: Context?) = start(context, "UpgradePresidentActivity")

    /**
     * categoryId is stored under the key id, not categoryId.
     */
    override fun startVVGoodsListActivity(context: Context?, categoryId: String?) =
            start(context, "VVGoodsListActivity") { putExtra("id", categoryId) }

    override fun startVVMainActivity(context: Context?) = start(context, "VVMainActivity")

    override fun startVVSearchActivity(context: Context?) = start(context, "VVSearchActivity")
}
