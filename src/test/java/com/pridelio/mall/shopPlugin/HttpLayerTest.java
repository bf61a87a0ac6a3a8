/*
 * Exercises the shared request plumbing through MainPresenter and the test server: how a request's
 * outcome reaches an ApiCallback, how the double-click listener is switched off and back on around
 * a request, and how UserManager.refresh reloads the signed-in user and notifies observers.
 * Requests are added first and their results checked after Shop.idle.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.pridelio.http.HttpApi;
import com.pridelio.http.callback.ApiCallback;
import com.pridelio.http.exception.ApiException;
import com.pridelio.mall.http.ShopAPi;
import com.pridelio.mall.http.bean.AddressBean;
import com.pridelio.mall.http.bean.UserBean;
import com.pridelio.mall.http.bean.request.CommonRequest;
import com.pridelio.mall.shopPlugin.presenter.MainPresenter;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.user.UserObserver;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HttpLayerTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    /** Records what a request reports, in order. */
    private static final class Recorder implements ApiCallback<AddressBean> {
        /**
         * Kept in arrival order, so the tests can check that completed comes after the success or
         * the failure.
         */
        final List<String> events = new ArrayList<>();

        @Override
        public void onSuccess(AddressBean model) {
            // A success is recorded with the address's accept name.
            events.add("success " + model.getAcceptName());
        }

        @Override
        public void onFailure(int code, String msg) {
            // A failure is recorded as code then message, for example 404 地址不存在.
            events.add(code + " " + msg);
        }

        @Override
        public void onCompleted() {
            events.add("completed");
        }
    }

    @Test
    public void failedAnswersAndApiExceptionsReachOnFailureWithTheServersCodeAndMessage() {
        MainPresenter presenter = new MainPresenter(Shop.open(MainActivity.class, new Intent()));
        ShopAPi api = HttpApi.get(ShopAPi.class);

        Recorder found = new Recorder();
        // Address 1 exists and address 999 draws a 404 answer; the third request throws an
        // ApiException from that answer inside map, so its error takes the exception route rather
        // than arriving as a failed answer.
        presenter.addApiCallback(api.getAddress(new CommonRequest("1")), found);
        Recorder failed = new Recorder();
        presenter.addApiCallback(api.getAddress(new CommonRequest("999")), failed);
        Recorder thrown = new Recorder();
        presenter.addApiCallback(api.getAddress(new CommonRequest("999")).map(response -> {
            throw new ApiException(response);
        }), thrown);
        Shop.idle();

        // Both failure routes report the same code and message and still end with completed.
        assertEquals("[success 张三, completed]", found.events.toString());
        assertEquals("[404 地址不存在, completed]", failed.events.toString());
        assertEquals("[404 地址不存在, completed]", thrown.events.toString());
    }

    @Test
    public void doubleClickListenerIsOffWhileTheRequestRuns() {
        MainPresenter presenter = new MainPresenter(Shop.open(MainActivity.class, new Intent()));
        List<Boolean> states = new ArrayList<>();
        // The listener gets false as soon as the request is added, before anything runs, and true
        // once it ends, even on a failed answer.
        presenter.addApiCallbackDoubleClick(HttpApi.get(ShopAPi.class).getAddress(new CommonRequest("999")), new Recorder(), states::add);
        assertEquals("[false]", states.toString());
        Shop.idle();
        assertEquals("[false, true]", states.toString());
    }

    @Test
    public void refreshReloadsTheSignedInUsersProfile() throws Exception {
        Shop.signIn(Shop.open(MainActivity.class, new Intent()));
        List<UserBean> changes = new ArrayList<>();
        UserObserver observer = new UserObserver() {
            @Override
            public void onChange(UserBean user) {
                changes.add(user);
            }

            @Override
            public void onDelete() {
            }
        };
        UserManager.getInstance().register(observer);
        // The balance changes on the server after sign-in, so only a reload can bring 12.5 into
        // the local user.
        Shop.server().user().put("balance", 12.5);
        UserManager.getInstance().refresh();
        Shop.idle();
        // Unregistering and resetting come before the asserts, so they happen even when an assert
        // fails.
        UserManager.getInstance().unregister(observer);
        Shop.server().reset();
        assertEquals(12.5, UserManager.getInstance().get().getBalance(), 0);
        // One refresh must notify the observer exactly once.
        assertEquals(1, changes.size());
    }
}
