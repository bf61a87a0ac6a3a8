/*
 * Drives the pay flows of the confirmation and merge-pay screens and the pay success page, on a
 * reset server with the user signed in. payPassword plays the pay password screen that balance
 * payments start: it opens that screen from the recorded intent, types the password and returns
 * its result to the caller, which then carries on paying. No path here reaches paid by itself, so
 * the success page is reached by marking the order paid on the server and calling paySuccess
 * directly.
 */
package com.pridelio.mall.shopPlugin;

import static com.pridelio.mall.shopPlugin.OrderConfirmTest.confirm;
import static com.pridelio.mall.shopPlugin.OrderConfirmTest.order;
import static com.pridelio.mall.shopPlugin.OrderConfirmTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;

import com.pridelio.mall.pay.PayDialog;
import com.pridelio.mall.shopPlugin.view.activity.MergePayActivity;
import com.pridelio.mall.shopPlugin.view.activity.MyOrderActivity;
import com.pridelio.mall.shopPlugin.view.activity.OrderConfirmActivity;
import com.pridelio.mall.shopPlugin.view.activity.PaySuccessActivity;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.UserPluginActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Payment never completes here: the server prepares it and answers unpaid, WeChat and Alipay reach
 * the stand-in PayUtils, which answers unpaid too; only a test's markPaid pays an order.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void signIn() throws Exception {
        Shop.server().reset();
        Shop.signIn(Shop.open(MainActivity.class, new Intent()));
    }

    /** Answers the pay password screen the caller started, as the user plugin's stand-in does. */
    static void payPassword(Activity caller, String password) {
        // Request code 243 is how the callers start the pay password screen; the assertion fails
        // if something else was started for a result first.
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(243, started.requestCode);
        // Robolectric also records an activity started for a result in the plain started list, so
        // it is dropped here; otherwise startedPage would later find the password screen instead
        // of the page under test.
        shadowOf(caller).getNextStartedActivity();
        UserPluginActivity screen = Shop.open(UserPluginActivity.class, started.intent);
        ((EditText) screen.findViewById(android.R.id.edit)).setText(password);
        Shop.click(screen, android.R.id.button1);
        // receiveResult delivers the screen's result code and intent to the caller's
        // onActivityResult, and idle lets the pay request that follows answer.
        shadowOf(caller).receiveResult(started.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        Shop.idle();
    }

    private static String startedPage(Activity from) {
        Intent started = shadowOf(from).getNextStartedActivity();
        // Short class names are relative to the app package, e.g.
        // ".view.activity.MyOrderActivity"; null means nothing was started.
        return started == null ? null : started.getComponent().getShortClassName();
    }

    @Test
    public void byBalanceThePayPasswordIsAskedAndTheOrderStaysUnpaid() {
        OrderConfirmActivity confirm = confirm(0, "2121");
        // Balance is checked by default; after the password the order keeps status 1, the page
        // stays open with nothing started, and the server balance is still 1000.0.
        assertTrue(((RadioButton) confirm.findViewById(R.id.rbBalancePay)).isChecked());
        Shop.click(confirm, R.id.btn_submit_order);
        payPassword(confirm, "123456");
        assertEquals("支付未完成，订单仍为待付款", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order("6001").orderStatus);
        assertNull(startedPage(confirm));
        assertFalse(confirm.isFinishing());
        assertEquals(1000.0, Shop.server().user().getDoubleValue("balance"), 0);
    }

    @Test
    public void weChatAndAlipayReachTheBillingStandInAndShowUnpaid() {
        int[] ways = {R.id.rbWeChat, R.id.rbAliPay};
        // The server is not reset inside the loop, so the WeChat order is 6001 and the Alipay
        // order 6002, which "600" + (i + 1) rebuilds; each cancelled payment finishes the
        // confirmation and opens that order's detail.
        for (int i = 0; i < ways.length; i++) {
            OrderConfirmActivity confirm = confirm(0, "2121");
            Shop.click(confirm, ways[i]);
            Shop.click(confirm, R.id.btn_submit_order);
            assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
            Intent detail = shadowOf(confirm).getNextStartedActivity();
            assertTrue(detail.getComponent().getClassName().endsWith("OrderDetailActivity"));
            assertEquals("600" + (i + 1), detail.getStringExtra("orderId"));
            assertTrue(confirm.isFinishing());
            assertEquals(1, order("600" + (i + 1)).orderStatus);
        }
    }

    @Test
    public void mergePayPaysAnExistingOrderTheSameWay() {
        // With 30.0 balance on 89.7, the second way covers 89.7 − 30 = 59.7 and payType 1 makes it
        // WeChat; the user is refreshed and idled first so the screen reads the new balance.
        Shop.server().user().put("balance", 30.0);
        UserManager.getInstance().refresh();
        Shop.idle();
        MergePayActivity merge = Shop.open(MergePayActivity.class, new Intent().putExtra("orderId", "5001")
                .putExtra("amount", 89.7f).putExtra("payType", 1));
        assertEquals("微信支付", text(merge, R.id.tvSecond));
        assertEquals("59.7元", text(merge, R.id.tvSecondMoney));
        assertEquals("余额+微信支付89.7元", text(merge, R.id.btnPay));

        Shop.click(merge, R.id.tvChange);
        PayDialog dialog = (PayDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rbAliPay).performClick();
        assertEquals("支付宝支付", text(merge, R.id.tvSecond));

        // The balance part asks for the pay password first; the Alipay part then answers cancelled
        // and order 5001 keeps status 1.
        Shop.click(merge, R.id.btnPay);
        payPassword(merge, "123456");
        assertEquals("取消支付", ShadowToast.getTextOfLatestToast());
        assertEquals(1, order("5001").orderStatus);

        // Balance and cash ticket together cover it: no provider, the server's answer shows.
        Shop.server().user().put("balance", 50.0);
        UserManager.getInstance().refresh();
        Shop.idle();
        merge = Shop.open(MergePayActivity.class, new Intent().putExtra("orderId", "5001")
                .putExtra("amount", 89.7f).putExtra("payType", 1));
        // With 50.0 balance the remaining 39.7 falls to the cash ticket.
        assertEquals("现金券支付", text(merge, R.id.tvSecond));
        Shop.click(merge, R.id.btnPay);
        payPassword(merge, "123456");
        assertEquals("支付未完成，订单仍为待付款", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void onceMarkedPaidThePaySuccessPageShowsTheAmountAndLeadsToTheOrders() throws Exception {
        OrderConfirmActivity confirm = confirm(0, "2121");
        Shop.click(confirm, R.id.btn_submit_order);
        payPassword(confirm, "123456");
        // markPaid pays 6001 on the server, then paySuccess runs; the balance reads 1000 − 57.00 =
        // 943.0 and the order status becomes 2.
        Shop.server().markPaid("6001");
        // What the app does when a payment answers paid.
        confirm.paySuccess();
        Shop.idle();
        assertEquals(943.0, UserManager.getInstance().get().getBalance(), 0.001);
        assertEquals(2, order("6001").orderStatus);

        PaySuccessActivity success = (PaySuccessActivity) Shop.openStarted();
        // No order list is open (other tests leave theirs created).
        ReflectionHelpers.setStaticField(MyOrderActivity.class, "open", false);
        // The success page shows the 57.00 paid, with one decimal.
        assertEquals("¥57.0", text(success, R.id.tv_amount));
        // The order list button starts MyOrderActivity and finishes the success page.
        Shop.click(success, R.id.btn_order_list);
        assertEquals(".view.activity.MyOrderActivity", startedPage(success));
        assertTrue(success.isFinishing());
    }
}
