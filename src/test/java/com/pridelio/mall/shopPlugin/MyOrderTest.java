/*
 * Tests the buyer and seller order tabs of MyOrderActivity against the seeded server, which is
 * reset before each test. The "orderType" extra picks buyer (0) or seller (1) orders, and "type"
 * picks the tab. Each row is summed up as its state and its visible action buttons. Tests tap an
 * action by its text, act on the latest dialog, then check the toast, the status read back through
 * ShopAPi and the rows left in the tab. The 3000dp-high screen from @Config gives the lists room
 * to lay out their rows, which matters because rows are read from a list's child views.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopAPi;
import com.pridelio.mall.http.bean.CommonParam;
import com.pridelio.mall.http.bean.request.OrderPageRequest;
import com.pridelio.mall.http.bean.response.GoodsOrderBean;
import com.pridelio.mall.http.bean.response.OrderDetail;
import com.pridelio.mall.shopPlugin.view.activity.MyOrderActivity;
import com.pridelio.mall.shopPlugin.view.fragment.MyOrderFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The order tabs against the seeded orders of the server: buyer orders 5001
 * (unpaid) to 5008, seller 1's lines 510101 (to ship) and 510201 (shipped).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h3000dp")
public class MyOrderTest {
    /**
     * Each call asks HttpApi for the client; the helpers then block on the first answer.
     */
    static ShopAPi api() {
        return HttpApi.get(ShopAPi.class);
    }

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
    }

    static MyOrderActivity orders(int orderType, int type) {
        return Shop.open(MyOrderActivity.class, new Intent().putExtra("orderType", orderType).putExtra("type", type));
    }

    /** The rows shown in the tab of the given order type. */
    static List<View> rows(MyOrderActivity activity, int type) {
        // Idles first so pending loads land before views are read. Only fragments whose "type"
        // argument matches are searched, and a list that is not shown gives no rows; that is how
        // an empty tab counts as zero. Child views without tvOperation1 are skipped.
        Shop.idle();
        List<View> rows = new ArrayList<>();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MyOrderFragment && f.getArguments().getInt("type") == type) {
                ViewGroup list = f.getView().findViewById(R.id.xv_wait_for_evaluate);
                for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
                    if (list.getChildAt(i).findViewById(R.id.tvOperation1) != null) {
                        rows.add(list.getChildAt(i));
                    }
                }
            }
        }
        return rows;
    }

    /** A row as "state:action/action", the shown action buttons in their order. */
    static String summary(View row) {
        TextView state = row.findViewById(R.id.tv_order_sate);
        // tv_order_sate is tried first and tv_varied_order_sate otherwise, since rows may carry
        // either. For example, state 待支付 with both buttons visible gives "待支付:去付款/取消订单", and a row
        // with no visible button gives "已完成:".
        StringBuilder out = new StringBuilder((state != null ? state : (TextView) row.findViewById(R.id.tv_varied_order_sate)).getText() + ":");
        // Only tvOperation1 and tvOperation3 are read, in that order; the slash goes in before
        // every action but the first.
        for (int id : new int[]{R.id.tvOperation1, R.id.tvOperation3}) {
            TextView op = row.findViewById(id);
            if (op.getVisibility() == View.VISIBLE) {
                out.append(out.toString().endsWith(":") ? "" : "/").append(op.getText());
            }
        }
        return out.toString();
    }

    static List<String> tab(int orderType, int type) {
        List<String> out = new ArrayList<>();
        for (View row : rows(orders(orderType, type), type)) {
            out.add(summary(row));
        }
        return out;
    }

    /**
     * Clicks the first visible button of those two whose text equals the action, then idles. If
     * none matches, it fails and shows the row's summary.
     */
    static void tap(View row, String action) {
        for (int id : new int[]{R.id.tvOperation1, R.id.tvOperation3}) {
            TextView op = row.findViewById(id);
            if (op.getVisibility() == View.VISIBLE && action.contentEquals(op.getText())) {
                op.performClick();
                Shop.idle();
                return;
            }
        }
        throw new AssertionError("no action " + action + " in " + summary(row));
    }

    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(id).performClick();
        Shop.idle();
    }

    static int status(String orderId) {
        CommonParam param = new CommonParam();
        param.objId = orderId;
        return api().orderDetail(param).blockingFirst().getData().orderStatus;
    }

    static OrderDetail line(String orderGoodsId, boolean seller) {
        CommonParam param = new CommonParam();
        param.objId = orderGoodsId;
        // The seller flag picks the seller or the buyer endpoint for the same order line id.
        return (seller ? api().sellerOrderGoodsDetail(param) : api().orderGoodsDetail(param)).blockingFirst().getData();
    }

    @Test
    public void eachBuyerTabListsItsStatesWithTheirActions() {
        // Tab 0 lists all eight buyer orders, 5001 to 5008 in order; each later tab keeps the
        // orders of its own state.
        assertEquals(Arrays.asList("待支付:去付款/取消订单", "支付成功:我要退款", "已取消:删除订单", "支付成功:我要退款",
                "退款中:联系客服/取消退款", "已收货:我要退款", "退款取消:联系客服", "已完成:删除订单"), tab(0, 0));
        assertEquals(Arrays.asList("待支付:去付款/取消订单"), tab(0, 1));
        assertEquals(Arrays.asList("待发货:提醒发货"), tab(0, 2));
        assertEquals(Arrays.asList("待收货:确认收货/查看物流"), tab(0, 3));
        assertEquals(Arrays.asList("待评价:去评价", "待评价:去评价"), tab(0, 4));
        assertEquals(Arrays.asList("已完成:去评价", "已完成:去评价", "已完成:"), tab(0, 5));
        assertEquals(Arrays.asList("已取消:删除订单"), tab(0, 6));
        assertEquals(Arrays.asList("退款中:联系客服/取消退款", "退款取消:联系客服"), tab(0, 7));
    }

    @Test
    public void theSellerTabsOfferShippingAndNoBuyerActions() {
        assertEquals(Arrays.asList("待发货:我要发货"), tab(1, 2));
        assertEquals(Arrays.asList("待收货:修改发货/查看物流"), tab(1, 3));
        assertEquals(Arrays.asList("待评价:"), tab(1, 4));
        assertEquals(Arrays.asList("退款中:"), tab(1, 7));
        // The seller has no all, unpaid or cancelled list: those tabs show the empty view.
        for (int type : new int[]{0, 1, 6}) {
            assertEquals(0, tab(1, type).size());
        }
    }

    @Test
    public void anUnpaidOrderIsCancelledAfterItsDialogThenDeleted() {
        MyOrderActivity activity = orders(0, 1);
        tap(rows(activity, 1).get(0), "取消订单");
        assertEquals("请选择取消订单原因", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_reason_title)).getText().toString());
        tapInDialog(R.id.tv_reason_confirm);
        assertEquals("您的订单已取消", ShadowToast.getTextOfLatestToast());
        // Once cancelled, 5001 reads status 20 and the unpaid tab has no rows left.
        assertEquals(20, status("5001"));
        assertEquals(0, rows(activity, 1).size());

        activity = orders(0, 6);
        tap(rows(activity, 6).get(0), "删除订单");
        tapInDialog(R.id.bt_confirm);
        assertEquals("删除订单成功", ShadowToast.getTextOfLatestToast());
        // Order 5001 is now a second cancelled order; deleting the first row leaves one in the
        // tab.
        assertEquals(Arrays.asList("已取消:删除订单"), tab(0, 6));
    }

    @Test
    public void payingFromTheListGetsTheUnpaidAnswer() throws Exception {
        MyOrderActivity activity = orders(0, 1);
        Shop.signIn(activity);
        tap(rows(activity, 1).get(0), "去付款");
        tapInDialog(R.id.rbAliPay);
        tapInDialog(R.id.btnPay);
        // Paying by Alipay ends with the 支付取消 toast, and 5001 stays at status 1.
        assertEquals("支付取消", ShadowToast.getTextOfLatestToast());
        assertEquals(1, status("5001"));

        tap(rows(activity, 1).get(0), "去付款");
        tapInDialog(R.id.rbBalancePay);
        tapInDialog(R.id.btnPay);
        // Balance pay asks for the payment password, and 000000 is refused with a toast.
        PayTest.payPassword(activity, "000000");
        assertEquals("支付密码错误", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPaidOrderAsksForARefundThenCancelsIt() {
        Shop.server().markPaid("5001");
        MyOrderActivity activity = orders(0, 0);
        View row = rows(activity, 0).get(0);
        // After markPaid, 5001 shows 待发货 with only the refund action. The refund moves it to
        // status 11, and cancelling the refund moves it to 15.
        assertEquals("待发货:我要退款", summary(row));
        tap(row, "我要退款");
        tapInDialog(R.id.tv_reason_confirm);
        assertEquals("您的退款申请已经提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(11, status("5001"));

        activity = orders(0, 7);
        tap(rows(activity, 7).get(0), "取消退款");
        assertEquals(15, status("5001"));
        assertEquals("退款取消:联系客服", summary(rows(activity, 7).get(0)));
    }

    @Test
    public void theSellerShipsWithATrackingNumber() {
        MyOrderActivity activity = orders(1, 2);
        tap(rows(activity, 2).get(0), "我要发货");
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_order_no)).setText("YT123456");
        tapInDialog(R.id.tv_confirm);
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, line("510101", true).orderStatus);
        assertEquals(0, rows(activity, 2).size());
        assertEquals(Arrays.asList("待收货:修改发货/查看物流", "待收货:修改发货/查看物流"), tab(1, 3));
    }

    @Test
    public void theBuyerSeesTheDeliveryAndConfirmsReceipt() {
        MyOrderActivity activity = orders(0, 3);
        tap(rows(activity, 3).get(0), "查看物流");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("DeliveryInfoActivity"));
        // 查看物流 starts DeliveryInfoActivity with the order line id 500301 as "orderId".
        assertEquals("500301", started.getStringExtra("orderId"));

        tap(rows(activity, 3).get(0), "确认收货");
        tapInDialog(R.id.bt_confirm);
        assertEquals("已确认收货", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows(activity, 3).size());
        List<String> waiting = new ArrayList<>();
        for (GoodsOrderBean line : api().getWaitEvaluate(new OrderPageRequest(1)).blockingFirst().getData().getList()) {
            waiting.add(line.getOrderGoodsId());
        }
        assertTrue(waiting.contains("500301"));
    }
}
