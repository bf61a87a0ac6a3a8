/*
 * Checks the five entry buttons of MainActivity. Signed out, every entry starts UserPluginActivity
 * with the "screen" extra 用户中心. Signed in as user 10001, each entry starts its own screen, and the
 * my-order entry passes "type" 0. Each test signs out first.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.UserPluginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The signed-in test pairs these ids with its screen names by index, so the order here must
     * match that array.
     */
    private static final int[] ENTRIES = {R.id.tv_to_main, R.id.tv_to_coupon, R.id.tv_to_my_order, R.id.tv_to_sellers_entry, R.id.tv_to_vv_main};

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void signedOut() {
        Shop.signOut();
    }

    @Test
    public void signedOutEveryEntryOpensTheUserPluginsMainScreen() {
        MainActivity main = Shop.open(MainActivity.class, new Intent());
        for (int entry : ENTRIES) {
            Shop.click(main, entry);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(UserPluginActivity.class.getName(), started.getComponent().getClassName());
            assertEquals("用户中心", started.getStringExtra("screen"));
        }
    }

    @Test
    public void signedInEachEntryStartsItsScreen() throws Exception {
        MainActivity main = Shop.open(MainActivity.class, new Intent());
        Shop.signIn(main);
        assertTrue(UserManager.getInstance().isLogin());
        assertEquals("10001", UserManager.getInstance().get().getUserId());

        // Names after the first are matched with endsWith, so a package-relative suffix is enough.
        // Signed in, the first entry still leads to UserPluginActivity.
        String[] screens = {UserPluginActivity.class.getName(), "view.activity.CouponActivity", "view.activity.MyOrderActivity",
                "view.activity.SellersEntryActivity", "view.activity.VVMainActivity"};
        for (int i = 0; i < ENTRIES.length; i++) {
            Shop.click(main, ENTRIES[i]);
            Intent started = shadowOf(main).getNextStartedActivity();
            assertTrue(started.getComponent().getClassName().endsWith(screens[i]));
        }
        // The loop has already taken every started intent off Robolectric's queue, so my-order is
        // clicked again to read its "type" extra. The default of -1 makes a missing extra fail the
        // check.
        Shop.click(main, R.id.tv_to_my_order);
        assertEquals(0, shadowOf(main).getNextStartedActivity().getIntExtra("type", -1));
    }
}
