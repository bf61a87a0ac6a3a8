/*
 * Declares user-service endpoints under host key USER: code exchange, coupon lists by state and
 * seller admission. Requests carry a @Body object as in ShopAPi, and replies arrive through RxJava
 * Observables that send only when subscribed.
 */
package com.pridelio.mall.http;

import com.pridelio.mall.http.bean.ApplyParam;
import com.pridelio.mall.http.bean.BasePageResponse;
import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.CouponBean;
import com.pridelio.mall.http.bean.request.CommonRequest;
import com.pridelio.mall.http.bean.request.OrderPageRequest;
import com.pridelio.mall.http.bean.response.ExchangeBean;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Host;
import retrofit2.http.POST;

@Host(key = "USER")
public interface ShopUseApi {

    @POST("api/user/v1/code/exchange")
    Observable<BaseResponse<ExchangeBean>> exchange(@Body CommonRequest request);

    //coupon
    @POST("api/user/v1/couponUser/usedcoupon")
    Observable<BasePageResponse<CouponBean>> getUsedcoupon(@Body OrderPageRequest param);

    /**
     * The three coupon lists all send the same OrderPageRequest and parse a BasePageResponse of
     * CouponBean; only the path selects which coupons come back.
     */
    @POST("api/user/v1/couponUser/overduecoupon")
    Observable<BasePageResponse<CouponBean>> getOverduecoupon(@Body OrderPageRequest param);

    @POST("api/user/v1/couponUser/nousecoupon")
    Observable<BasePageResponse<CouponBean>> getNousecoupon(@Body OrderPageRequest param);

    @POST("api/user/v1/sellerAdmission/apply")
    Observable<BaseResponse<String>> applySellerAdmission(@Body ApplyParam applyParam);

    /**
     * Sends an empty body; the application state comes back as a String inside BaseResponse.
     */
    @POST("api/user/v1/sellerAdmission/isApply")
    Observable<BaseResponse<String>> getApplyState();
}
