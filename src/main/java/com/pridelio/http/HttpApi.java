/*
 * Creates a Retrofit implementation of a service interface, with RxJava2 call adapting and
 * fastjson conversion.
 */
package com.pridelio.http;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.http.Host;

/**
 * Builds Retrofit services whose base URL is the one of their @Host key.
 */
public final class HttpApi {
    private HttpApi() {
    }

    public static <T> T get(Class<T> service) {
        // Builds a new Retrofit on each call. The service must carry @Host, whose key picks the
        // configured base URL; without it, getAnnotation returns null.
        return new Retrofit.Builder()
                .baseUrl(ApiConfig.getHost(service.getAnnotation(Host.class).key()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(Retrofit2ConverterFactory.create())
                .build()
                .create(service);
    }
}
