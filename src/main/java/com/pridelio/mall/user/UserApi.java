/*
 * Declares the Retrofit call for the user profile; the Host annotation tags the interface with the
 * key USER.
 */
package com.pridelio.mall.user;

import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.UserBean;

import io.reactivex.Observable;
import retrofit2.http.Host;
import retrofit2.http.POST;

@Host(key = "USER")
public interface UserApi {
    /**
     * The signed-in user's profile.
     */
    @POST("api/user/v1/user/info")
    Observable<BaseResponse<UserBean>> getUserInfo();
}
