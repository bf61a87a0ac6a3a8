/*
 * Drives the order confirmation screen in Robolectric against the shared mall server. Each test
 * resets the server and signs in first, so the first order a test submits is 6001, as the
 * assertions expect. confirm builds the screen's intent for a single goods, a seckill goods or
 * cart rows. The tests then read and tap its views and check the outcome on the server through
 * order and the cart API. Screens the confirmation starts, such as the address book, are opened by
 * hand from the recorded intent, and their result is handed back to the confirmation.
 */
package com.pridelio.mall.shopPlugin;

import static com.pridelio.mall.shopPlugin.CartTest.api;
import static com.pridelio.mall.shopPlugin.CartTest.rows;
import static com.pridelio.mall.shopPlugin.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.pridelio.mall.http.bean.CommonParam;
import com.pridelio.mall.http.bean.DeleteCartGoodsParam;
import com.pridelio.mall.http.bean.response.OrderDetail;
import com.pridelio.mall.shopPlugin.view.activity.AddressActivity;
import com.pridelio.mall.shopPlugin.view.activity.CartActivity;
import com.pridelio.mall.shopPlugin.view.activity.OrderConfirmActivity;
import com.pridelio.mall.shopPlugin.widget.IDCardInputDialog;
import com.pridelio.mall.user.UserManager;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class OrderConfirmTest {

    /**
     * The class rule only calls Shop.server() so the server is running before any test; per-test
     * state is reset in signIn.
     */
    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void signIn() throws Exception {
        // The reset comes before signing in so the seeded user, cart and orders are back to their
        // first state; the main screen is then opened only to sign that user in.
        Shop.server().reset();
        Shop.signIn(Shop.open(MainActivity.class, new Intent()));
    }

    /** The confirmation of one goods (type 0), a seckill goods (1) or cart rows (2). */
    static OrderConfirmActivity confirm(int type, String id, String... cartIds) {
        // num is always "1" and promotionId is empty; ids carries the cart row ids for type 2 and
        // stays empty otherwise, where id names the goods instead, e.g. confirm(2, "", "2", "1")
        // orders cart rows 2 and 1.
        return Shop.open(OrderConfirmActivity.class, new Intent().putExtra("type", type).putExtra("num", "1")
                .putExtra("id", id).putExtra("promotionId", "").putStringArrayListExtra("ids", new ArrayList<>(Arrays.asList(cartIds))));
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The order detail call takes this body with only the order id set.
     */
    static CommonParam param(String orderId) {
        CommonParam param = new CommonParam();
        param.objId = orderId;
        return param;
    }

    static OrderDetail order(String orderId) {
        // Waits on the first answer of the detail call, so the order is read as the server holds
        // it at that moment.
        return api().orderDetail(param(orderId)).blockingFirst().getData();
    }

    @Test
    public void showsAddressGoodsFreightAndAmountForGoodsSeckillAndCartRows() {
        OrderConfirmActivity goods = confirm(0, "2121");
        assertEquals("张三  13800138000", text(goods, R.id.tv_name_and_phone));
        assertEquals("广东省广州市天河区天河路 100 号", text(goods, R.id.tv_receive_area));
        assertEquals("手撕牛肉干", CartTest.text(rows(goods, R.id.rlv_goods_list).get(0), R.id.tv_goods_name));
        assertEquals("¥49.00", text(goods, R.id.tv_money_amount));
        assertEquals("+¥8.00", text(goods, R.id.tv_freight));
        assertEquals("57.00", text(goods, R.id.tv_pay_money));

        OrderConfirmActivity seckill = confirm(1, "701");
        assertEquals("米粒Phone 12", CartTest.text(rows(seckill, R.id.rlv_goods_list).get(0), R.id.tv_goods_name));
        assertEquals("2499.00", text(seckill, R.id.tv_pay_money));

        OrderConfirmActivity cart = confirm(2, "", "2", "1");
        assertEquals(2, rows(cart, R.id.rlv_goods_list).size());
        assertEquals("x2", CartTest.text(rows(cart, R.id.rlv_goods_list).get(0), R.id.tv_goods_num));
        assertEquals("¥207.00", text(cart, R.id.tv_money_amount));
        assertEquals("+¥8.00", text(cart, R.id.tv_freight));
        assertEquals("215.00", text(cart, R.id.tv_pay_money));
    }

    @Test
    public void theCountOfARowIsSettledAgainAndTheTypedCountIsOrdered() {
        OrderConfirmActivity cart = confirm(2, "", "2", "1");
        // Raising the second row's count reaches the server at once: the goods amount goes from
        // 207.00 to 336.00, so that row's unit price is 129.00, and the cart entry read back at
        // index 2 now has count 2.
        CartTest.tap(rows(cart, R.id.rlv_goods_list).get(1), R.id.iv_add);
        assertEquals("¥336.00", text(cart, R.id.tv_money_amount));
        assertEquals(2, api().getCartInfo().blockingFirst().getData().getGoodsCars().get(2).getGoodsNum());

        OrderConfirmActivity goods = confirm(0, "2121");
        // Tapping the count opens a dialog to type it; confirming 3 reprices goods 2121 to 3 ×
        // 49.00 + 8.00 freight = 155.00, and the submitted order carries 3 rather than the
        // intent's "1".
        CartTest.tap(rows(goods, R.id.rlv_goods_list).get(0), R.id.et_goods_num);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_num)).setText("3");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Shop.idle();
        assertEquals("x3", CartTest.text(rows(goods, R.id.rlv_goods_list).get(0), R.id.tv_goods_num));
        assertEquals("155.00", text(goods, R.id.tv_pay_money));
        Shop.click(goods, R.id.btn_submit_order);
        assertEquals(3, order("6001").categories.get(0).orderGoods.get(0).getGoodsNum());
    }

    @Test
    public void aStaleCartRowAnswers3000AndTheCartReloads() {
        // The cart screen is opened first so its list is already loaded; deleting row 2 straight
        // through the API leaves that list at 3 rows until something reloads it.
        CartActivity cartScreen = Shop.open(CartActivity.class, new Intent());
        DeleteCartGoodsParam delete = new DeleteCartGoodsParam();
        delete.ids = Arrays.asList("2");
        api().deleteCartGoods(delete).blockingFirst();
        assertEquals(3, rows(cartScreen, R.id.rlv_cart_list).size());

        // Confirming the deleted row fails on the server, the confirmation finishes itself, and
        // the open cart screen reloads to its 2 remaining rows.
        assertTrue(confirm(2, "", "2").isFinishing());
        assertEquals(2, rows(cartScreen, R.id.rlv_cart_list).size());
    }

    @Test
    public void anotherAddressIsPickedFromTheAddressBook() {
        OrderConfirmActivity confirm = confirm(0, "2121");
        // Tapping the address starts the address book for a result with request code 242; the test
        // opens that screen itself, taps its second address and returns the result, after which
        // the confirmation shows and submits that address.
        Shop.click(confirm, R.id.ll_order_address);
        ShadowActivity.IntentForResult started = shadowOf(confirm).getNextStartedActivityForResult();
        assertEquals(242, started.requestCode);
        AddressActivity book = Shop.open(AddressActivity.class, started.intent);
        rows(book, R.id.xRecAddress, R.id.tvAddressName).get(1).performClick();
        shadowOf(confirm).receiveResult(started.intent, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        assertEquals("李四  13900139000", text(confirm, R.id.tv_name_and_phone));

        Shop.click(confirm, R.id.btn_submit_order);
        assertEquals("李四", order("6001").addressUser.acceptName);
    }

    @Test
    public void aChosenCouponLowersTheAmountAndClearingItGivesItBack() {
        // Goods 1012 has two usable coupons and one it cannot use; choosing the first takes 10
        // off, so 129.00 becomes 119.0, and the assertions pin the one-decimal reduced sum and the
        // two-decimal full sum as they are.
        OrderConfirmActivity confirm = confirm(0, "1012");
        assertEquals("2张可用", text(confirm, R.id.tv_enable_coupon));
        Shop.click(confirm, R.id.iv_coupon_more);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ViewGroup usable = dialog.findViewById(R.id.fl_coupon_enable).findViewById(R.id.rlv_coupon);
        assertEquals(2, usable.getChildCount());
        assertEquals("满99减10元", CartTest.text(usable.getChildAt(0), R.id.tv_coupon_describe));
        assertEquals("满500减50元", CartTest.text(dialog.findViewById(R.id.fl_coupon_disable), R.id.tv_coupon_describe_disable));
        usable.getChildAt(0).performClick();
        Shop.idle();
        assertEquals("-¥10.0", text(confirm, R.id.tv_coupon));
        assertEquals("119.0", text(confirm, R.id.tv_pay_money));

        // Another coupon, then the first again: the first is the one chosen.
        for (int n : new int[]{1, 0}) {
            usable.getChildAt(n).performClick();
            Shop.idle();
        }
        assertEquals("-¥10.0", text(confirm, R.id.tv_coupon));
        assertEquals("119.0", text(confirm, R.id.tv_pay_money));

        // Tapped once more, it is cleared and the full amount comes back.
        usable.getChildAt(0).performClick();
        Shop.idle();
        assertEquals("-¥0", text(confirm, R.id.tv_coupon));
        assertEquals("129.00", text(confirm, R.id.tv_pay_money));
    }

    @Test
    public void theCashTicketIsNoDefaultWithoutTicketValue() {
        // The user's ticket value is set to 0 and default pay to 2, and the user is refreshed and
        // idled before the screen opens so the confirmation reads the changed values; the payment
        // choice then falls to WeChat while the coupon count is unchanged.
        Shop.server().user().put("ticket", 0.0);
        Shop.server().user().put("defaultPay", 2);
        UserManager.getInstance().refresh();
        Shop.idle();
        OrderConfirmActivity confirm = confirm(0, "1012");
        assertEquals("2张可用", text(confirm, R.id.tv_enable_coupon));
        assertFalse(((RadioButton) confirm.findViewById(R.id.rbTicketPay)).isChecked());
        assertTrue(((RadioButton) confirm.findViewById(R.id.rbWeChat)).isChecked());
    }

    @Test
    public void goodsThatNeedAnIdNumberAreOrderedOnlyWithOne() {
        // Goods 4111 asks for an ID number on submit: confirming the dialog empty starts nothing
        // and creates no order, seen as an unsuccessful detail answer for 6001; with a number
        // typed, order 6001 is created with status 1.
        OrderConfirmActivity confirm = confirm(0, "4111");
        Shop.click(confirm, R.id.btn_submit_order);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof IDCardInputDialog);
        dialog.findViewById(R.id.btn_confirm).performClick();
        Shop.idle();
        assertNull(shadowOf(confirm).getNextStartedActivity());
        assertFalse(api().orderDetail(param("6001")).blockingFirst().isSuccess());

        Shop.click(confirm, R.id.btn_submit_order);
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_card_num)).setText("110101199003077777");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Shop.idle();
        assertEquals(1, order("6001").orderStatus);
    }

    @Test
    public void submittingCreatesTheOrderAndTakesTheRowsOutOfTheCart() {
        // Ordering cart row 1 creates order 6001 with status 1 and pay status 0 and takes that row
        // out of the cart, leaving 2 of the 3 seeded rows.
        OrderConfirmActivity confirm = confirm(2, "", "1");
        Shop.click(confirm, R.id.btn_submit_order);
        OrderDetail order = order("6001");
        assertEquals(1, order.orderStatus);
        assertEquals(0, order.payStatus);
        assertEquals(2, api().getCartInfo().blockingFirst().getData().getGoodsCars().size());
        // The default way, the balance, asks for the pay password.
        assertEquals(243, shadowOf(confirm).getNextStartedActivityForResult().requestCode);
    }
}
