/*
 * Checks the coupon screen's three tabs and gift-code redemption against the seeded coupons. The
 * coupon screen is reached by signing in on MainActivity and tapping its coupon entry, and each
 * tab's list is read from its fragment in the pager. Passing server time moves coupons into the
 * expired tab. Redemption results are checked by toast, by the dialog that lists the new coupons,
 * and by the server's count of unused coupons.
 */
package com.pridelio.mall.shopPlugin;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopUseApi;
import com.pridelio.mall.http.bean.request.OrderPageRequest;
import com.pridelio.mall.shopPlugin.view.activity.GiftRedemptionActivity;
import com.pridelio.mall.shopPlugin.view.adapter.FragmentAdapter;
import com.pridelio.mall.shopPlugin.widget.CouponHomeAlertDialog;
import com.pridelio.widget.xtablayout.XTabLayout;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CouponTest {
    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
    }

    /** The coupon list of a tab of the coupon screen, reached from MainActivity's entry. */
    private static ViewGroup tab(Activity coupons, int index) {
        ((XTabLayout) coupons.findViewById(R.id.xl_coupon)).getTabAt(index).select();
        // Selecting a tab loads its list, so the test idles before reading the fragment's view.
        Shop.idle();
        ViewPager pager = coupons.findViewById(R.id.vp_coupon);
        return ((FragmentAdapter) pager.getAdapter()).getItem(index).getView().findViewById(R.id.xv_coupon_useage_state);
    }

    /**
     * The screen is opened by MainActivity's entry, so it is taken from the started intent after
     * signing in.
     */
    private static Activity couponScreen() throws ClassNotFoundException {
        MainActivity main = Shop.open(MainActivity.class, new Intent());
        Shop.signIn(main);
        Shop.click(main, R.id.tv_to_coupon);
        return Shop.openStarted();
    }

    /** The shown coupon rows of a list (the coupon screen's or the dialog's). */
    private static List<View> rows(ViewGroup list) {
        // A row is a child holding a coupon description, which fits both the coupon screen's list
        // and the dialog's list.
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_coupon_describe) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    private static List<String> titles(ViewGroup list) {
        List<String> titles = new ArrayList<>();
        for (View row : rows(list)) {
            titles.add(((TextView) row.findViewById(R.id.tv_coupon_describe)).getText().toString());
        }
        return titles;
    }

    /**
     * Counts the server's unused coupons; the seed has 3.
     */
    private static int unusedOnServer() {
        return HttpApi.get(ShopUseApi.class).getNousecoupon(new OrderPageRequest()).blockingFirst().getList().size();
    }

    /**
     * Each call opens a new redemption page, enters the code and submits it.
     */
    private static GiftRedemptionActivity redeem(String code) {
        GiftRedemptionActivity page = Shop.open(GiftRedemptionActivity.class, new Intent());
        ((EditText) page.findViewById(R.id.etInput)).setText(code);
        Shop.click(page, R.id.submit);
        return page;
    }

    @Test
    public void eachTabShowsTheCouponsInItsState() throws Exception {
        Activity coupons = couponScreen();
        ViewGroup unused = tab(coupons, 0);
        // The unused tab shows three coupons without a state mark; the used tab marks its one
        // coupon.
        assertEquals(asList("满99减10元", "满500减50元", "无门槛5元"), titles(unused));
        View first = rows(unused).get(0);
        assertEquals("10", ((TextView) first.findViewById(R.id.tv_limit_num)).getText().toString());
        assertEquals("满99元可用", ((TextView) first.findViewById(R.id.tv_limit_useage_range)).getText().toString());
        assertEquals(View.GONE, first.findViewById(R.id.iv_coupon_state).getVisibility());

        ViewGroup used = tab(coupons, 1);
        assertEquals(asList("满199减30元"), titles(used));
        assertEquals(View.VISIBLE, rows(used).get(0).findViewById(R.id.iv_coupon_state).getVisibility());
        assertEquals(asList("满99减10元"), titles(tab(coupons, 2)));
    }

    @Test
    public void couponsPastTheirDateMoveToExpiredAndLeaveTheEmptyView() throws Exception {
        // After 31 days no coupon is left unused, so the list is hidden and its empty view shows.
        Shop.server().passTime(31 * DAY);
        Activity coupons = couponScreen();
        ViewGroup unused = tab(coupons, 0);
        assertEquals(View.GONE, unused.getVisibility());
        // The empty view is the first child of the list's parent.
        TextView empty = (TextView) ((ViewGroup) unused.getParent()).getChildAt(0);
        assertEquals(View.VISIBLE, empty.getVisibility());
        assertEquals("暂无优惠券", empty.getText().toString());
        // The three unused coupons join the one already expired, giving 4.
        assertEquals(4, titles(tab(coupons, 2)).size());
    }

    @Test
    public void aValidCodeGivesItsCouponsAndShowsThemInTheDialog() {
        // The code gives two coupons, shown in the dialog, so the server's unused count goes from
        // 3 to 5.
        redeem("mall2024");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CouponHomeAlertDialog);
        Shop.idle();
        assertEquals(asList("满99减10元", "无门槛5元"), titles(dialog.findViewById(R.id.rv_coupon)));
        assertEquals(5, unusedOnServer());
    }

    @Test
    public void aCodeWorksOnce() {
        redeem("MALL2024");
        // The second use of the same code is refused, so the count stays 3 + 2 = 5.
        redeem("MALL2024");
        assertEquals("兑换码已被使用", ShadowToast.getTextOfLatestToast());
        assertEquals(5, unusedOnServer());
    }

    @Test
    public void usedUnknownAndEmptyCodesAreRefused() {
        redeem("USED2023");
        assertEquals("兑换码已被使用", ShadowToast.getTextOfLatestToast());
        redeem("NOSUCHCODE");
        assertEquals("兑换码无效", ShadowToast.getTextOfLatestToast());
        redeem("");
        assertEquals("请输入礼包兑换码", ShadowToast.getTextOfLatestToast());
        // None of the three codes gives a coupon, so the count stays at the seeded 3 and no dialog
        // is shown.
        assertEquals(3, unusedOnServer());
        assertTrue(ShadowDialog.getShownDialogs().isEmpty());
    }
}
