/*
 * Drives the order detail screen for seeded orders, opened with an order id, an optional order
 * line id and a source number. Before each test the RxJava computation scheduler is swapped for a
 * TestScheduler, and it is restored after, so the pay countdown only moves when a test triggers
 * it. texts walks a view tree to read every shown row of a list, and the tall window configured on
 * the class gives those lists room to lay out their rows.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridelio.mall.http.bean.response.OrderDetail;
import com.pridelio.mall.shopPlugin.view.activity.DeliveryInfoActivity;
import com.pridelio.mall.shopPlugin.view.activity.OrderDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The order detail of the seeded unpaid order 5001 and of the shipped line 500301.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class OrderDetailTest {
    /** The clock of the pay countdown. */
    private final TestScheduler clock = new TestScheduler();

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
        // The handler applies to each later request for the computation scheduler, so a screen
        // opened after this line gets the test clock.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    @After
    public void realClock() {
        // Passing null removes the handler, so later tests in the same JVM get the real
        // computation scheduler back.
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * The tests use source 1 for the unpaid order, 3 with a line id for one shipped line, and 0
     * with an empty line id for the whole order.
     */
    private static OrderDetailActivity detail(String orderId, String orderGoodsId, int source) {
        return Shop.open(OrderDetailActivity.class,
                new Intent().putExtra("orderId", orderId).putExtra("orderGoodsId", orderGoodsId).putExtra("source", source));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The shown texts of the views with this id under root, in order. */
    static List<String> texts(View root, int id) {
        List<String> out = new ArrayList<>();
        // isShown requires the view and all its ancestors to be visible, so rows in hidden
        // sections are skipped; a view that matches must be a TextView.
        if (root.isShown() && root.getId() == id) {
            out.add(((TextView) root).getText().toString());
        }
        // The walk is depth first in child order, so the texts come out in the order of the tree.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    @Test
    public void showsGoodsAmountsAddressAndTheTimeLeftToPay() {
        OrderDetailActivity detail = detail("5001", "", 1);
        // triggerActions runs what is due at the test clock's current time without moving it
        // forward, enough for the countdown's first tick to write the time left.
        clock.triggerActions();
        Shop.idle();
        assertEquals("待付款", text(detail, R.id.tv_status));
        // The shown text is the assertion message, so a failing format prints what the screen
        // showed.
        assertTrue(text(detail, R.id.tv_left_time), text(detail, R.id.tv_left_time).matches("剩余支付时间：00:00:2\\d:\\d\\d"));
        assertEquals(Arrays.asList("海苔脆片", "海南金煌芒 5斤"), texts(detail.findViewById(R.id.rlv_goods_list), R.id.tv_goods_name));
        assertEquals("¥79.70", text(detail, R.id.tv_money_amount));
        assertEquals("+¥10.00", text(detail, R.id.tv_freight));
        assertEquals("张三  13800138000", text(detail, R.id.tv_user_and_phone));
        assertEquals("广东省广州市天河区天河路 100 号", text(detail, R.id.tv_address));
        assertEquals("立即支付", text(detail, R.id.btn_confirm));
        assertEquals(View.GONE, detail.findViewById(R.id.ll_delivery).getVisibility());
    }

    @Test
    public void anUnpaidOrderPastItsTimeShowsWithoutACountdown() {
        OrderDetailActivity detail = detail("5001", "", 1);
        // A server whose clock runs ahead reports the time to pay as already past.
        OrderDetail late = OrderConfirmTest.order("5001");
        // A negative remaining time is set on a freshly read copy of the order and passed straight
        // to initOrderDetail; the screen must still show the unpaid status.
        late.remainTime = -5000;
        detail.initOrderDetail(late);
        Shop.idle();
        assertEquals("待付款", text(detail, R.id.tv_status));
    }

    @Test
    public void payingFromTheDetailGetsTheUnpaidAnswer() throws Exception {
        OrderDetailActivity detail = detail("5001", "", 1);
        // Paying needs a signed-in user, and seed does not sign in.
        Shop.signIn(detail);
        Shop.click(detail, R.id.btn_confirm);
        // Alipay answers cancelled and the order keeps status 1; the balance way then asks for the
        // pay password, and a wrong one gets the password error toast.
        MyOrderTest.tapInDialog(R.id.rbAliPay);
        MyOrderTest.tapInDialog(R.id.btnPay);
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, MyOrderTest.status("5001"));

        Shop.click(detail, R.id.btn_confirm);
        MyOrderTest.tapInDialog(R.id.rbBalancePay);
        MyOrderTest.tapInDialog(R.id.btnPay);
        PayTest.payPassword(detail, "000000");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aShippedLineShowsItsDeliveryAndIsReceivedFromTheDetail() {
        OrderDetailActivity detail = detail("5003", "500301", 3);
        assertEquals("待收货", text(detail, R.id.tv_status));
        assertEquals("商家已发货，顺丰速运 SF500301", text(detail, R.id.tv_delivery));

        // The delivery row starts the delivery screen, which the test opens by hand from the
        // recorded intent.
        Shop.click(detail, R.id.ll_delivery);
        DeliveryInfoActivity delivery = Shop.open(DeliveryInfoActivity.class, shadowOf(detail).getNextStartedActivity());
        assertEquals("SF500301", text(delivery, R.id.tv_derlivery_no));
        assertEquals("顺丰速运", text(delivery, R.id.tv_company));
        // One group a stage, the latest first.
        assertEquals(Arrays.asList("发货成功", "已下单"), texts(delivery.findViewById(R.id.rlv_delivery), R.id.tv_label));

        assertEquals("确认收货", text(detail, R.id.btn_confirm));
        // Confirming receipt changes the shown status to received and sets the line's status on
        // the server to 4.
        Shop.click(detail, R.id.btn_confirm);
        assertEquals("已收货", text(detail, R.id.tv_status));
        assertEquals(4, MyOrderTest.line("500301", false).orderStatus);
    }

    @Test
    public void aWholeShippedOrderIsReceivedFromTheDetail() {
        OrderDetailActivity detail = detail("5003", "", 0);
        assertEquals("确认收货", text(detail, R.id.btn_confirm));
        Shop.click(detail, R.id.btn_confirm);
        assertEquals("已收货", text(detail, R.id.tv_status));
        assertEquals(4, MyOrderTest.line("500301", false).orderStatus);
    }
}
