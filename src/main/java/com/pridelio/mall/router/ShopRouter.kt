/*
 * One entry per shop screen; ShopRouterImpl answers each by starting that screen's activity with
 * the arguments as extras. Callers reach it through RouterClient.get, as
 * RecommendContainerFragment does for goods detail. Kotlin defaults on liveId, type and orderForm
 * let Kotlin callers omit trailing values, and the overriding methods inherit those defaults. Java
 * callers see no defaults and pass every argument.
 */
package com.pridelio.mall.router

import android.content.Context

/**
 * Screens of the shop plugin, for the other plugins and for the shop's own pages.
 */
interface ShopRouter {
    fun startAddAddressActivity(context: Context?, id: String?)
    /**
     * liveBagId is non-null, so a Kotlin caller cannot pass null here.
     */
    fun startAddBagGoodsActivity(context: Context?, liveBagId: String, source: Int)
    fun startAddGoods2BagActivity(context: Context?, modelId: String?)
    /** Started for result 242; the result carries acceptName, phone, address and addressId. */
    fun startAddressActivity(context: Context?)
    fun startBagCreateOrEditActivity(context: Context?, optionApi: Int, liveOldId: String?, liveBagName: String?)
    fun startBagListActivity(context: Context?)
    fun startBusinessQualificationActivity(context: Context?, url: String?)
    fun startCartActivity(context: Context?)
    fun startCommentListActivity(context: Context?, goodsId: String?)
    fun startCommentOrderActivity(context: Context?, goodsOrderId: String?, goodsImage: String?)
    fun startCouponActivity(context: Context?)
    fun startDeliveryInfoActivity(context: Context?, orderId: String?, orderNo: String?)
    /**
     * RecommendContainerFragment passes 0 for goods with no promotion and 2 otherwise. liveId
     * defaults to null.
     */
    fun startGoodsDetailActivity(context: Context?, type: Int, goodsId: String?, promotionId: String?, secKillId: String?, liveId: String? = null)
    /**
     * Opens the same screen as the overload above, but carries source and liveBagId instead of the
     * promotion, seckill and live ids.
     */
    fun startGoodsDetailActivity(context: Context?, type: Int, goodsId: String?, source: Int, liveBagId: String?)
    fun startLiveAddBagGoodsActivity(context: Context?, liveBasketId: String)
    fun startLiveSearchActivity(context: Context?, source: Int, liveBagId: String?)
    fun startMemberDetailActivity(context: Context?, uid: String?, unlockDateNum: Int)
    fun startMergePayActivity(context: Context?, orderId: String?, amount: Float, payType: Int)
    /**
     * type defaults to 0 when a Kotlin caller omits it.
     */
    fun startMyOrderActivity(context: Context?, type: Int = 0)
    /**
     * num is non-null text. ids is an optional ArrayList so that it can travel as a string list
     * extra.
     */
    fun startOrderConfirmActivity(context: Context?, type: Int, num: String, id: String?, promotionId: String?, ids: ArrayList<String>?, liveId: String? = null)
    /**
     * orderForm defaults to 0 when omitted.
     */
    fun startOrderDetailActivity(context: Context?, orderId: String?, orderGoodsId: String?, source: Int, orderForm: Int = 0)
    fun startPaySuccessActivity(context: Context?, amount: String)
    fun startSearchActivity(context: Context?, source: Int, param: String?)
    /** Started for result 9527; the result carries on_cate_id and two_cate_id. */
    fun startSelectMenuActivity(context: Context?, id: String?)
    fun startSellersEntryActivity(context: Context?)
    fun startSellersEntrySuccessActivity(context: Context?)
    fun startShopCategoryActivity(context: Context?, sellerId: String?)
    fun startShopIndexActivity(context: Context?, sellerId: String?)
    fun startUpgradePresidentActivity(context: Context?)
    fun startVVGoodsListActivity(context: Context?, categoryId: String?)
    fun startVVMainActivity(context: Context?)
    fun startVVSearchActivity(context: Context?)
}
