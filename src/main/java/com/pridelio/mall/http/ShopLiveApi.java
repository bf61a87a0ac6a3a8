/*
 * Declares customer-centre endpoints under host key LIVE: member lists, member detail, remark
 * updates and a member's order history. Unlike ShopAPi, the inputs go as URL query parameters or
 * form fields rather than a @Body object. Retrofit leaves out any @Query or @Field whose value is
 * null, while int page arguments are always sent.
 */
package com.pridelio.mall.http;

import com.pridelio.mall.http.bean.BasePageResponse;
import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.response.Member;
import com.pridelio.mall.http.bean.response.MemberDetail;
import com.pridelio.mall.http.bean.response.MemberPayHistory;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Host;
import retrofit2.http.POST;
import retrofit2.http.Query;

@Host(key = "LIVE")
public interface ShopLiveApi {

    /**
     * getNum and memberList hit the same next/list path with the same queries. getNum reads the
     * reply as a plain List<Member>, and memberList reads it as a paged BasePageResponse.
     */
    @GET("app/api/customer/center/v1/next/list")
    Observable<BaseResponse<List<Member>>> getNum(@Query("groupType") String groupType, @Query("pageNum") int pageNum, @Query("uid") String uid, @Query("phoneOrName") String phoneOrName);

    @GET("app/api/customer/center/v1/next/list")
    Observable<BasePageResponse<Member>> memberList(@Query("groupType") String groupType, @Query("pageNum") int pageNum, @Query("uid") String uid, @Query("phoneOrName") String phoneOrName);

    @GET("app/api/customer/center/v1/next/detail")
    Observable<BaseResponse<MemberDetail>> memberDetail(@Query("uid") String uid);

    /**
     * Form-encoded POST: uid and remark are sent as URL-encoded fields in the request body.
     */
    @FormUrlEncoded
    @POST("app/api/customer/center/v1/update/remark")
    Observable<BaseResponse<String>> updateRemark(@Field("uid")String uid, @Field("remark")String remark);

    /**
     * Only this list sends pageSize; the member lists send pageNum alone.
     */
    @GET("app/api/customer/center/v1/next/detail/orderList")
    Observable<BasePageResponse<MemberPayHistory>> memberOrderList(@Query("uid") String uid, @Query("pageNum") int pageNum, @Query("pageSize") int pageSize);
}
