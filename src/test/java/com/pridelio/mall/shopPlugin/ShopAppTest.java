/*
 * Checks how ShopApp caches the area tree in shared preferences at start-up. The Robolectric
 * application is ShopApp, so its onCreate has already fetched the areas from the mall server
 * before a test body runs. The cache is a JSON BaseResponse whose timestamp field holds an expiry
 * in epoch milliseconds. The tests write that entry themselves, call onCreate again and idle the
 * main looper, so the area request finishes before they read the cache back.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.pridelio.mall.http.bean.BaseResponse;
import com.pridelio.mall.http.bean.response.AreaBean;
import com.pridelio.utils.SharedPreferenceUtils;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ShopAppTest {
    /**
     * One day in milliseconds. The long literal keeps the product from being computed in int
     * arithmetic.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    /**
     * Parses the stored string back into the same generic response type the app writes.
     */
    private static BaseResponse<List<AreaBean>> cache() {
        return JSON.parseObject(SharedPreferenceUtils.get(RuntimeEnvironment.getApplication(), ShopApp.AREA_CACHE),
                new TypeReference<BaseResponse<List<AreaBean>>>() {
                });
    }

    /**
     * Writes a one-province cache with the given expiry, standing in for an entry left by an
     * earlier start.
     */
    private static void putCache(long expiry, String province) {
        AreaBean area = new AreaBean();
        area.n = province;
        BaseResponse<List<AreaBean>> response = new BaseResponse<>();
        response.setTimestamp(String.valueOf(expiry));
        response.setData(Collections.singletonList(area));
        SharedPreferenceUtils.put(RuntimeEnvironment.getApplication(), ShopApp.AREA_CACHE, JSON.toJSONString(response));
    }

    @Test
    public void startCachesTheServersAreaTreeForThreeDays() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof ShopApp);
        BaseResponse<List<AreaBean>> cache = cache();
        assertEquals(3, cache.getData().size());
        assertEquals("广东省", cache.getData().get(0).n);
        assertEquals("广州市", cache.getData().get(0).c.get(0).n);
        long expiry = Long.parseLong(cache.getTimestamp());
        // The expiry must be three days (259,200,000 ms) ahead of the start, allowing up to a
        // minute between the start and this check.
        assertTrue(expiry > System.currentTimeMillis() + 3 * DAY - 60_000 && expiry <= System.currentTimeMillis() + 3 * DAY);
    }

    @Test
    public void nextStartFetchesAnExpiredCacheAgainAndKeepsAValidOne() {
        ShopApp app = (ShopApp) RuntimeEnvironment.getApplication();
        // An entry valid for another day must survive a new start untouched. getArea then also
        // serves it instead of asking the server.
        putCache(System.currentTimeMillis() + DAY, "缓存省");
        app.onCreate();
        Shop.idle();
        assertEquals("缓存省", cache().getData().get(0).n);
        assertEquals("缓存省", ShopApp.getArea(app).blockingFirst().getData().get(0).n);

        // An expiry 1 ms in the past counts as expired, so the next start replaces the cache with
        // the server's tree.
        putCache(System.currentTimeMillis() - 1, "缓存省");
        app.onCreate();
        Shop.idle();
        assertEquals("广东省", cache().getData().get(0).n);
    }

    @Test
    public void aStartWhoseAreaRequestFailsGoesOnWithoutACache() throws IOException {
        ShopApp app = (ShopApp) RuntimeEnvironment.getApplication();
        // Clearing the cache first means any entry found afterwards would have come from this
        // start.
        SharedPreferenceUtils.put(app, ShopApp.AREA_CACHE, null);
        // Binds a free port and closes it, leaving an address where nothing listens, then points
        // the API host there.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("api.API", "http://127.0.0.1:" + closed.getLocalPort() + "/");
        }
        // An error that reaches the thread's handler ends the app on a device.
        Throwable[] crash = new Throwable[1];
        // Swaps in a handler that records errors instead of ending the run, and keeps the old one
        // so it can be restored.
        Thread.UncaughtExceptionHandler handler = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            app.onCreate();
            Shop.idle();
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(handler);
            // Shop.server() points the API host property back at the mall server for later tests.
            Shop.server();
        }
        assertNull(crash[0]);
        // A failed request leaves the cache absent instead of writing an empty or error response.
        assertNull(SharedPreferenceUtils.get(app, ShopApp.AREA_CACHE));
    }
}
