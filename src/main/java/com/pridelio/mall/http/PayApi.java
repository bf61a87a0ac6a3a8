/*
 * Retrofit calls that post builder-made requests to the host keyed "API". Order payment takes a
 * MergePayRequest and the upgrade payment takes a MicroPayRequest. Each has a plain variant that
 * answers a String and a wxPay variant that answers a WXSignatureBean.
 */
package com.pridelio.mall.http;

import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.WXSignatureBean;
import com.pridelio.mall.http.bean.request.MergePayRequest;
import com.pridelio.mall.http.bean.request.MicroPayRequest;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.Host;
import retrofit2.http.POST;

/**
 * Payment endpoints: order payment and the mi-fans upgrade payment.
 */
@Host(key = "API")
public interface PayApi {

    @POST("api/pay/v1/order/pay")
    Observable<BaseResponse<String>> orderPay(@Body MergePayRequest request);

    @POST("api/pay/v1/order/wxPay")
    Observable<BaseResponse<WXSignatureBean>> orderWxPay(@Body MergePayRequest request);

    @POST("api/pay/v1/micro/pay")
    Observable<BaseResponse<String>> microPay(@Body MicroPayRequest request);

    @POST("api/pay/v1/micro/wxPay")
    Observable<BaseResponse<WXSignatureBean>> microWxPay(@Body MicroPayRequest request);
}
