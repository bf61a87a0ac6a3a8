/*
 * Declares the mall service's HTTP endpoints as a Retrofit interface. Each method maps to one POST
 * path, serializes its single @Body argument (when it has one) as the request body, and emits the
 * parsed reply through an RxJava 2 Observable. With Retrofit's RxJava call adapter, a request is
 * only sent when its Observable is subscribed, and every new subscription sends it again. Most
 * replies are wrapped in BaseResponse, or in BasePageResponse for paged lists, and several paths
 * are declared more than once so one reply can be read into different types. The methods share no
 * state, so any ordering, such as asking for a settlement before placing the order, is left to the
 * caller.
 */
package com.pridelio.mall.http;

import com.pridelio.mall.http.bean.AddressBean;
import com.pridelio.mall.http.bean.BaseListParam;
import com.pridelio.mall.http.bean.BasePageResponse;
import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.CartGoodsSettlementParam;
import com.pridelio.mall.http.bean.CartOrderParam;
import com.pridelio.mall.http.bean.CateMenuBean;
import com.pridelio.mall.http.bean.CategoryGoodsListParam;
import com.pridelio.mall.http.bean.CategoryParam;
import com.pridelio.mall.http.bean.CommonGoodsSettlementParam;
import com.pridelio.mall.http.bean.CommonParam;
import com.pridelio.mall.http.bean.DeleteCartGoodsParam;
import com.pridelio.mall.http.bean.ModifyCartGoodsNumParam;
import com.pridelio.mall.http.bean.OrderParam;
import com.pridelio.mall.http.bean.PageBean;
import com.pridelio.mall.http.bean.ParaParam;
import com.pridelio.mall.http.bean.RecommandParam;
import com.pridelio.mall.http.bean.SearchGoodsParam;
import com.pridelio.mall.http.bean.SkillGoodsSettlementParam;
import com.pridelio.mall.http.bean.SkillOrderParam;
import com.pridelio.mall.http.bean.request.AddBagParam;
import com.pridelio.mall.http.bean.request.AddressRequest;
import com.pridelio.mall.http.bean.request.BagGoodsOperationParam;
import com.pridelio.mall.http.bean.request.BagGoodsParam;
import com.pridelio.mall.http.bean.request.BasketParam;
import com.pridelio.mall.http.bean.request.CancelOrderRequest;
import com.pridelio.mall.http.bean.request.CommonRequest;
import com.pridelio.mall.http.bean.request.DeleteBagParam;
import com.pridelio.mall.http.bean.request.DeleteLiveGoodsParam;
import com.pridelio.mall.http.bean.request.GoodsCarParam;
import com.pridelio.mall.http.bean.request.LiveBagGoodsListParam;
import com.pridelio.mall.http.bean.request.OrderPageRequest;
import com.pridelio.mall.http.bean.request.RefundOrderRequest;
import com.pridelio.mall.http.bean.request.SaveCommentRequest;
import com.pridelio.mall.http.bean.request.SellerDeliveryParam;
import com.pridelio.mall.http.bean.request.UpdateBagName;
import com.pridelio.mall.http.bean.response.AreaBean;
import com.pridelio.mall.http.bean.response.BagGoods;
import com.pridelio.mall.http.bean.response.CartGoodsInfo;
import com.pridelio.mall.http.bean.response.CategoryGoodsBean;
import com.pridelio.mall.http.bean.response.CategoryListBean;
import com.pridelio.mall.http.bean.response.CommentListBean;
import com.pridelio.mall.http.bean.response.DeliveryDetail;
import com.pridelio.mall.http.bean.response.FirstMenu;
import com.pridelio.mall.http.bean.response.GoodsDetail;
import com.pridelio.mall.http.bean.response.GoodsOrderBean;
import com.pridelio.mall.http.bean.response.GoodsSettlement;
import com.pridelio.mall.http.bean.response.LuxuryGoods;
import com.pridelio.mall.http.bean.response.MIFansUpgradeBean;
import com.pridelio.mall.http.bean.response.OrderBean;
import com.pridelio.mall.http.bean.response.OrderDetail;
import com.pridelio.mall.http.bean.response.SecondMenu;
import com.pridelio.mall.http.bean.response.ShopIndex;
import com.pridelio.mall.http.bean.response.ShoppingPackage;
import com.pridelio.mall.http.bean.response.SildeBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Body;
import retrofit2.http.Host;
import retrofit2.http.POST;

/**
 * Tagged with host key API, unlike the LIVE and USER keys on ShopLiveApi and ShopUseApi; the paths
 * below carry no scheme or host of their own.
 */
@Host(key = "API")
public interface ShopAPi {



    /**
     * 商城
     */
    @POST("api/mall/v1/vvsPromotion/slide")
    Observable<BaseResponse<SildeBean>> getSlideList();


    /**
     * Takes the same CategoryParam and returns the same paged BasePageResponse<CategoryGoodsBean>
     * as getCategoryGoods; only the path differs.
     */
    @POST("api/mall/v1/vvsPromotion/index")
    Observable<BasePageResponse<CategoryGoodsBean>> getPromotionList(@Body CategoryParam categoryParam);

    /**
     * Returns the second-level menus as a plain list inside BaseResponse, with no paging, for a
     * CommonParam body.
     */
    @POST("api/mall/v1/ad/categoryByFirst")
    Observable<BaseResponse<List<SecondMenu>>> categoryByFirst(@Body CommonParam categoryParam);

    /**
     * Shares the ad/menu path with getCateMenu. The reply is read as FirstMenu items here and as
     * CateMenuBean items there, so pick the method whose item type holds the fields you need.
     */
    @POST("api/mall/v1/ad/menu")
    Observable<BaseResponse<List<FirstMenu>>> getFirstMenu(@Body ParaParam paraParam);

    @POST("api/mall/v1/ad/menu")
    Observable<BaseResponse<List<CateMenuBean>>> getCateMenu(@Body ParaParam paraParam);

    @POST("api/mall/v1/vvsPromotion/categoryGoods")
    Observable<BasePageResponse<CategoryGoodsBean>> getCategoryGoods(@Body CategoryParam categoryParam);

    @POST("api/mall/v1/ad/goods")
    Observable<BaseResponse<List<CategoryListBean>>> getSuperValueGoods(@Body RecommandParam recommandParam);

    /**
     * Takes no argument, so Retrofit sends the POST with an empty body; the reply is a list of
     * strings inside BaseResponse.
     */
    @POST("api/mall/v1/search/hotkeys")
    Observable<BaseResponse<List<String>>> hotkeys();

    @POST("api/mall/sellerShop/category")
    Observable<BaseResponse<List<FirstMenu>>> getSellerCategory(@Body CommonParam commonParam);

    @POST("api/mall/sellerShop/sellerGoods")
    Observable<BasePageResponse<CategoryListBean>> sellerGoods(@Body BaseListParam baseListParam);

    /**
     * Wraps its page as BaseResponse<PageBean<LuxuryGoods>> rather than BasePageResponse, so
     * paging details come from the PageBean payload.
     */
    @POST("api/mall/v1/goods/brandandgoods")
    Observable<BaseResponse<PageBean<LuxuryGoods>>> getLuxuryGoodsList(@Body BaseListParam baseListParam);

    @POST("api/mall/v1/search/search")
    Observable<BasePageResponse<CategoryListBean>> search(@Body SearchGoodsParam searchGoodsParam);

    /**
     * 商品
     */
    @POST("api/mall/v1/goods/category")
    Observable<BasePageResponse<CategoryListBean>> requestGoodsList(@Body CategoryGoodsListParam param);

    /**
     * Normal goods (this method) and promotional goods (requestActivGoodsDetail) both send a
     * CommonParam and parse into GoodsDetail; only the v2 path differs, as with
     * requestSkillGoodsDetail on the secondkill path.
     */
    @POST("api/mall/v2/goods/info")
    Observable<BaseResponse<GoodsDetail>> requestCommGoodsDetail(@Body CommonParam param);

    @POST("api/mall/v2/goods/proInfo")
    Observable<BaseResponse<GoodsDetail>> requestActivGoodsDetail(@Body CommonParam param);

    @POST("api/mall/v1/comment/commentlist")
    Observable<BasePageResponse<CommentListBean>> commentList(@Body BaseListParam baseListParam);

    /**
     * Same commentlist path as commentList, but here the page is read as
     * BaseResponse<PageBean<CommentListBean>> instead of BasePageResponse.
     */
    @POST("api/mall/v1/comment/commentlist")
    Observable<BaseResponse<PageBean<CommentListBean>>> queryNewGoodsComment(@Body BaseListParam baseListParam);

    /**
     * 商家
     */
    @POST("api/mall/sellerShop/index")
    Observable<BaseResponse<ShopIndex>> sellerIndex(@Body CommonParam param);

    /**
     * 活动
     */
    @POST("api/mall/v1/secondkill/pageList")
    Observable<BasePageResponse<CategoryListBean>> getSkillList(@Body BaseListParam param);

    @POST("api/mall/v1/secondkill/info")
    Observable<BaseResponse<GoodsDetail>> requestSkillGoodsDetail(@Body CommonParam param);

    /**
     * 购物车
     */
    @POST("api/mall/v1/goodscar/num")
    Observable<BaseResponse<String>> modifyCartGoodsNum(@Body ModifyCartGoodsNumParam param);

    @POST("api/mall/v1/goodscar/add")
    Observable<BaseResponse<String>> addGoodsCar(@Body GoodsCarParam param);

    @POST("api/mall/v1/goodscar/del")
    Observable<BaseResponse<String>> deleteCartGoods(@Body DeleteCartGoodsParam param);

    /**
     * Sends an empty body, as queryCartsNumber does. The whole cart comes back as one
     * CartGoodsInfo.
     */
    @POST("api/mall/v1/goodscar/goods")
    Observable<BaseResponse<CartGoodsInfo>> getCartInfo();

    @POST("api/mall/v1/goodscar/goodsNum")
    Observable<BaseResponse<String>> queryCartsNumber();

    /**
     * 结算页
     */
    @POST("api/mall/v1/secondkill/buyNow")
    Observable<BaseResponse<GoodsSettlement>> skillGoodsSettlement(@Body SkillGoodsSettlementParam param);

    /**
     * Order counterpart of skillGoodsSettlement. The settlement call returns the full
     * GoodsSettlement, while this one returns only a String.
     */
    @POST("api/mall/v1/secondkill/orderBuyNow")
    Observable<BaseResponse<String>> skillGoodsOrder(@Body SkillOrderParam param);

    @POST("api/mall/v2/order/buyNow")
    Observable<BaseResponse<GoodsSettlement>> commonGoodsSettlement(@Body CommonGoodsSettlementParam param);

    /**
     * Same settlement-then-order pairing as the secondkill calls, but on v2 order paths and with
     * CommonGoodsSettlementParam and OrderParam bodies.
     */
    @POST("api/mall/v2/order/orderBuyNow")
    Observable<BaseResponse<String>> commonGoodsOrder(@Body OrderParam param);

    @POST("api/mall/v2/goodsShare/goods")
    Observable<BaseResponse<String>> commonGoodsShare(@Body CommonRequest param);

    @POST("api/mall/v2/order/goodsCar")
    Observable<BaseResponse<GoodsSettlement>> cartGoodsSettlement(@Body CartGoodsSettlementParam param);

    /**
     * Cart checkout follows the same pairing: cartGoodsSettlement returns GoodsSettlement, and
     * this call places the order and returns a String.
     */
    @POST("api/mall/v2/order/goodsCarOrder")
    Observable<BaseResponse<String>> cartGoodsOrder(@Body CartOrderParam param);

    /**
     * Sends an empty body; the answer is a String inside BaseResponse.
     */
    @POST("api/mall/micro/ifHasNoPayOrder")
    Observable<BaseResponse<String>> checkMiFansOrder();

    /**
     * 物流
     */

    @POST("api/mall/v1/delivery/info2")
    Observable<BaseResponse<DeliveryDetail>> deliveryInfo(@Body CommonParam param);

    /**
     * The confirmReceipt path is also declared as confirmReceive, which sends a CommonParam
     * instead of a CommonRequest. Both return a String, so the two differ only in the body type
     * serialized.
     */
    @POST("api/mall/v1/order/confirmReceipt")
    Observable<BaseResponse<String>> confirmReceiptOrder(@Body CommonRequest request);

    @POST("api/mall/v1/order/cancelRefund")
    Observable<BaseResponse<String>> cancelRefundOrder(@Body CommonRequest request);

    @POST("api/mall/v1/order/cancel")
    Observable<BaseResponse<String>> cancelOrder(@Body CancelOrderRequest request);

    @POST("api/mall/v1/order/orderInfo")
    Observable<BaseResponse<OrderDetail>> orderDetail(@Body CommonParam param);

    @POST("api/mall/v1/order/orderGoodsInfo")
    Observable<BaseResponse<OrderDetail>> orderGoodsDetail(@Body CommonParam param);

    @POST("api/mall/v1/order/confirmReceipt")
    Observable<BaseResponse<String>> confirmReceive(@Body CommonParam param);
    /**
     * 小啦叭
     */
    @POST("api/mall/liveBag/add")
    Observable<BaseResponse<String>> addBag(@Body AddBagParam param);

    /**
     * Sends an empty body and returns the whole list of bags unpaged.
     */
    @POST("api/mall/liveBag/myList")
    Observable<BaseResponse<List<ShoppingPackage>>> packageList();

    @POST("api/mall/liveBag/delete")
    Observable<BaseResponse<String>> deleteBag(@Body DeleteBagParam param);

    @POST("api/mall/liveBag/updateBagName")
    Observable<BaseResponse<String>> updateBagName(@Body UpdateBagName param);

    /**
     * Adding goods to a bag and deleteBagGods both take a BagGoodsOperationParam; only the path
     * decides whether goods are added or removed.
     */
    @POST("api/mall/liveBagGoods/addByBagId")
    Observable<BaseResponse<String>> addGoodsByBagId(@Body BagGoodsOperationParam param);

    @POST("api/mall/liveBagGoods/delete")
    Observable<BaseResponse<String>> deleteBagGods(@Body BagGoodsOperationParam param);

    /**
     * Bag goods arrive here as BasePageResponse, whereas liveBagGoodsList wraps the same BagGoods
     * items in BaseResponse<PageBean<BagGoods>>.
     */
    @POST("api/mall/liveBagGoods/info")
    Observable<BasePageResponse<BagGoods>> bagGoodsList(@Body BagGoodsParam param);

    @POST("api/mall/liveBasketGoods/add")
    Observable<BaseResponse<String>> addLiveBasketGoods(@Body BasketParam param);

    @POST("api/mall/liveBasketGoods/delete")
    Observable<BaseResponse<String>> deleteLiveGoods(@Body DeleteLiveGoodsParam param);

    @POST("api/mall/liveBasketGoods/info")
    Observable<BaseResponse<PageBean<BagGoods>>> liveBagGoodsList(@Body LiveBagGoodsListParam param);


    /**
     * order
     */
    @POST("api/mall/v1/myOrder/all")
    Observable<BasePageResponse<OrderBean>> getAllOrder(@Body OrderPageRequest param);

    @POST("api/mall/v1/myOrder/noPay")
    Observable<BasePageResponse<OrderBean>> getNoPayOrder(@Body OrderPageRequest param);

    @POST("api/mall/v1/myOrder/hasCanceled")
    Observable<BasePageResponse<OrderBean>> getCanceledOrder(@Body OrderPageRequest param);

    /**
     * Every order list takes the same OrderPageRequest. The waitDelivery, waitReceive, hasFinish
     * and waitEvaluate lists parse items as GoodsOrderBean, while the all, noPay, hasCanceled and
     * refund lists parse OrderBean.
     */
    @POST("api/mall/v1/myOrder/waitDelivery")
    Observable<BasePageResponse<GoodsOrderBean>> getWaitDeliveryOrder(@Body OrderPageRequest param);

    @POST("api/mall/v1/myOrder/waitReceive")
    Observable<BasePageResponse<GoodsOrderBean>> getWaitReceiveOrder(@Body OrderPageRequest param);

    @POST("api/mall/v1/myOrder/hasFinish")
    Observable<BasePageResponse<GoodsOrderBean>> getHasFinish(@Body OrderPageRequest param);

    @POST("api/mall/v1/myOrder/refund")
    Observable<BasePageResponse<OrderBean>> getRefundOrder(@Body OrderPageRequest param);

    @POST("api/mall/v1/myOrder/waitEvaluate")
    Observable<BasePageResponse<GoodsOrderBean>> getWaitEvaluate(@Body OrderPageRequest param);

    /**
     * Posts to order/refund. This is a different path from getRefundOrder, which pages through
     * myOrder/refund.
     */
    @POST("api/mall/v1/order/refund")
    Observable<BaseResponse<String>> refundOrder(@Body RefundOrderRequest request);

    @POST("api/mall/v1/comment/putcomment")
    Observable<BaseResponse<String>> saveComment(@Body SaveCommentRequest request);

    /**
     * area
     */
    @POST("/api/mall/v1/area/saveAddress")
    Observable<BaseResponse<String>> saveAddress(@Body AddressRequest request);

    /**
     * Area paths begin with a slash, so Retrofit resolves them from the host root and drops any
     * path part of the base URL, unlike the relative paths above.
     */
    @POST("/api/mall/v1/area/get")
    Observable<BaseResponse<AddressBean>> getAddress(@Body CommonRequest request);

    @POST("/api/mall/v1/area/delAddress")
    Observable<BaseResponse<String>> deleteAddress(@Body CommonRequest request);

    /**
     * Sends an empty body and returns every saved address as an unpaged list.
     */
    @POST("/api/mall/v1/area/myAddress")
    Observable<BaseResponse<List<AddressBean>>> getAddressList();

    @POST("/api/mall/v1/area/isDefault")
    Observable<BaseResponse<String>> setDefault(@Body CommonRequest request);

    /**
     * Unlike every other method here, the reply is not wrapped in BaseResponse: the body is parsed
     * directly as a List<AreaBean>.
     */
    @POST("/api/mall/v1/area/getTree")
    Observable<List<AreaBean>> getAreaTree();


    /**
     * delete order
     */
    @POST("api/mall/v1/order/del")
    Observable<BaseResponse<String>> deleteOrder(@Body CommonRequest request);

    /**
     * MI
     */
    @POST("api/mall/micro/giftList")
    Observable<BaseResponse<List<MIFansUpgradeBean>>> getMiFansUpgradeGiftList();

    /**
     * seller
     */
    @POST("/api/mall/sellerOrder/waitDelivery")
    Observable<BasePageResponse<GoodsOrderBean>> sellerWaitDelivery(@Body OrderPageRequest param);

    /**
     * Seller lists keep the buyer-side split, with refund parsed as OrderBean and the rest as
     * GoodsOrderBean. Their leading slash makes them resolve from the host root, like the area
     * paths.
     */
    @POST("/api/mall/sellerOrder/waitReceive")
    Observable<BasePageResponse<GoodsOrderBean>> sellerWaitReceive(@Body OrderPageRequest param);

    @POST("/api/mall/sellerOrder/hasFinish")
    Observable<BasePageResponse<GoodsOrderBean>> sellerHasFinish(@Body OrderPageRequest param);

    @POST("/api/mall/sellerOrder/refund")
    Observable<BasePageResponse<OrderBean>> sellerRefund(@Body OrderPageRequest param);

    @POST("/api/mall/sellerOrder/waitEvaluate")
    Observable<BasePageResponse<GoodsOrderBean>> sellerWaitEvaluate(@Body OrderPageRequest param);

    /**
     * Seller counterpart of orderGoodsDetail: it sends a CommonParam and returns an OrderDetail,
     * under the sellerOrder path.
     */
    @POST("/api/mall/sellerOrder/orderGoodsInfo")
    Observable<BaseResponse<OrderDetail>> sellerOrderGoodsDetail(@Body CommonParam param);

    /**
     * Sends the delivery data as a SellerDeliveryParam; the reply is only a String.
     */
    @POST("/api/mall/sellerOrder/delivery")
    Observable<BaseResponse<String>> sellerSendDelivery(@Body SellerDeliveryParam request);

}
