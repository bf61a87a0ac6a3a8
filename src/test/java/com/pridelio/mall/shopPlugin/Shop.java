package com.pridelio.mall.shopPlugin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.pridelio.mall.server.MallServer;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.UserRouter;
import com.pridelio.router.RouterClient;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/**
 * What the tests and the start share: the mall server the app talks to, requests run on the main
 * thread so that idling the main looper finishes them, and the host's way of starting pages.
 */
public final class Shop {
    private static MallServer server;

    private Shop() {
    }

    /**
     * Starts the mall server once and points the app's host keys at it; runs before the app is
     * created (JUnit's BeforeClass, or the start). Each Robolectric sandbox (a test with its own
     * graphics mode, for one) has its own server, so every call points the keys at this one.
     */
    public static synchronized MallServer server() {
        if (server == null) {
            server = MallServer.start(0);
        }
        for (String key : new String[]{"API", "LIVE", "USER"}) {
            System.setProperty("api." + key, server.baseUrl());
        }
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        return server;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static <T extends Activity> T open(Class<T> activity, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(activity, intent).setup();
        idle();
        return controller.get();
    }

    /**
     * Opens the page that the app asked for last, as the host would.
     */
    @SuppressWarnings("unchecked")
    public static Activity openStarted() throws ClassNotFoundException {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    public static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        view.performClick();
        idle();
    }

    /**
     * Signs the server's user in through the user plugin's login screen.
     */
    public static void signIn(Activity from) throws ClassNotFoundException {
        RouterClient.get(UserRouter.class).startLoginActivity(from);
        click(openStarted(), android.R.id.button1);
    }

    public static void signOut() {
        if (UserManager.getInstance().isLogin()) {
            UserManager.getInstance().logout();
        }
    }
}
