/*
 * Keeps the area tree in shared preferences under AREA_CACHE as the JSON of a BaseResponse that
 * wraps the area list with an expiry timestamp. getArea serves that cached copy when it parses and
 * otherwise calls update, which fetches the tree through HttpApi, wraps it, rewrites the cache and
 * emits the wrapper. init runs at startup and starts a background refresh when the cache is absent
 * or its expiry time has passed. Callers of getArea therefore get whatever init or an earlier
 * fetch last stored.
 */
package com.pridelio.mall.shopPlugin;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.pridelio.http.HttpApi;
import com.pridelio.mall.BaseMallApp;
import com.pridelio.mall.http.ShopAPi;
import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.response.AreaBean;
import com.pridelio.utils.SharedPreferenceUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShopApp extends BaseMallApp {

    public static final String AREA_CACHE = "areaCache";

    public static Observable<BaseResponse<List<AreaBean>>> getArea(Context context) {
        Observable<BaseResponse<List<AreaBean>>> observable;
        // The expiry timestamp is not checked here, so a stale but parseable cache is returned as
        // is; only init compares it with the clock.
        String areaTree = SharedPreferenceUtils.get(context, AREA_CACHE);
        if (areaTree == null) {
            observable = update(context);
        } else {
            try {
                BaseResponse<List<AreaBean>> listBaseResponse = JSON.parseObject(areaTree,
                        new TypeReference<BaseResponse<List<AreaBean>>>() {
                        });
                observable = Observable.just(listBaseResponse);
            } catch (Exception e) {
                // A cache string that cannot be parsed into the wrapper type falls back to a
                // network fetch instead of failing.
                observable = update(context);
            }
        }
        return observable;
    }

    private static Observable<BaseResponse<List<AreaBean>>> update(Context context) {
        return HttpApi.get(ShopAPi.class).getAreaTree().map(new Function<List<AreaBean>, BaseResponse<List<AreaBean>>>() {
            @Override
            public BaseResponse<List<AreaBean>> apply(List<AreaBean> areaBeans) throws Exception {
                BaseResponse<List<AreaBean>> response = new BaseResponse<>();
                // cache expires three days from now
                response.setTimestamp(String.valueOf(System.currentTimeMillis() + 3 * 24 * 60 * 60 * 1000));
                response.setCode(200);
                response.setData(areaBeans);
                String cache = JSON.toJSONString(response);
                SharedPreferenceUtils.put(context, AREA_CACHE, cache);
                return response;
            }
        }).subscribeOn(Schedulers.io());
    }


    @Override
    protected void init(boolean isDebug, Context context) {
        super.init(isDebug, context);

        String areaTree = SharedPreferenceUtils.get(context, AREA_CACHE);
        if (areaTree != null) {
            BaseResponse<List<AreaBean>> listBaseResponse = JSON.parseObject(areaTree,
                    new TypeReference<BaseResponse<List<AreaBean>>>() {
                    });
            String timestamp = listBaseResponse.getTimestamp();
            // The stored value is an absolute time in epoch milliseconds, so a refresh starts only
            // once the current time has moved past it.
            if (Long.parseLong(timestamp) < System.currentTimeMillis())
                update(this).subscribe(response -> { }, throwable -> { });
        } else {
            update(this).subscribe(response -> { }, throwable -> { });
        }
    }
}
