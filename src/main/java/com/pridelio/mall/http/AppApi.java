/*
 * Retrofit calls on the host keyed "API". Each call returns an RxJava Observable of the
 * BaseResponse envelope, so callers check isSuccess before they read data.
 */
package com.pridelio.mall.http;

import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.UrlBean;
import com.pridelio.mall.http.bean.request.UrlTypeRequest;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Host;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * App-wide endpoints: image upload and web page urls.
 */
@Host(key = "API")
public interface AppApi {

    /**
     * Sends the single part that PartFactory.createPart builds, with type as a query parameter.
     * The answer's data is a String.
     */
    @Multipart
    @POST("api/app/v1/upload/image")
    Observable<BaseResponse<String>> upLoadImage(@Part MultipartBody.Part file, @Query("type") String type);

    /**
     * The body names the page, for example UrlTypeRequest.RICE_AGREEMENT.
     */
    @POST("api/app/v1/url/get")
    Observable<BaseResponse<UrlBean>> getUrl(@Body UrlTypeRequest request);
}
