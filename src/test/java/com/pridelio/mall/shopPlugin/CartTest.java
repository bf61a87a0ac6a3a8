/*
 * Checks the shopping cart screen against the seeded cart of a signed-in user: the rows, the total
 * of the selected rows, count limits, deletion, settlement and the signed-out state. Each test
 * resets the server, signs in through MainActivity and then opens CartActivity, except the
 * signed-out test, which signs out first. Results are checked both on the screen and, through
 * ShopAPi calls made directly, on the server. The row helpers here are static and package-visible,
 * so other tests can read list rows and tap inside them.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopAPi;
import com.pridelio.mall.http.bean.ModifyCartGoodsNumParam;
import com.pridelio.mall.http.bean.response.CartGoods;
import com.pridelio.mall.shopPlugin.view.activity.CartActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The seeded cart, newest first: line 3 (sold out), line 2 (牛肉干 ×2 at the 39.00 promotion),
 * line 1 (连衣裙 红色 M ×1 at 129.00, 49 in stock).
 */
@RunWith(RobolectricTestRunner.class)
public class CartTest {
    /**
     * Gives tests a direct ShopAPi client, so server state can be read or changed without going
     * through a screen.
     */
    static ShopAPi api() {
        return HttpApi.get(ShopAPi.class);
    }

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    /**
     * Reset must come before signing in, so each test starts from the seeded cart under a
     * signed-in user.
     */
    @Before
    public void signIn() throws Exception {
        Shop.server().reset();
        Shop.signIn(Shop.open(MainActivity.class, new Intent()));
    }

    /** The shown rows of a list, the children that hold the given view. */
    static List<View> rows(Activity activity, int list, int holding) {
        // Only children currently laid out in the list are seen; a child counts as a row only if
        // it holds the given view.
        ViewGroup group = activity.findViewById(list);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            if (group.getChildAt(i).findViewById(holding) != null) {
                rows.add(group.getChildAt(i));
            }
        }
        return rows;
    }

    /**
     * Cart rows are recognised by their goods name view.
     */
    static List<View> rows(Activity activity, int list) {
        return rows(activity, list, R.id.tv_goods_name);
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * The click's result is only seen after Shop.idle(), so every tap is followed by it.
     */
    static void tap(View row, int id) {
        row.findViewById(id).performClick();
        Shop.idle();
    }

    private static List<CartGoods> serverCart() {
        return api().getCartInfo().blockingFirst().getData().getGoodsCars();
    }

    @Test
    public void listsTheGoodsWithNothingSelected() {
        CartActivity cart = Shop.open(CartActivity.class, new Intent());
        List<View> rows = rows(cart, R.id.rlv_cart_list);
        assertEquals(3, rows.size());
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.view_disable).getVisibility());
        assertFalse(rows.get(0).findViewById(R.id.iv_check).isEnabled());
        assertEquals("手撕牛肉干", text(rows.get(1), R.id.tv_goods_name));
        assertEquals("39.00", text(rows.get(1), R.id.tv_price));
        assertEquals("2", text(rows.get(1), R.id.et_goods_num));
        assertEquals("红色 / M", text(rows.get(2), R.id.tv_specification));
        assertEquals(View.VISIBLE, cart.findViewById(R.id.rl_settlement).getVisibility());
        // Nothing starts selected, so the total reads "0" and settlement is disabled.
        assertEquals("0", ((TextView) cart.findViewById(R.id.tv_price)).getText().toString());
        assertFalse(cart.findViewById(R.id.btn_settlement).isEnabled());
    }

    @Test
    public void theTotalIsOfTheSelectedRowsAndSelectAllLeavesOutTheSoldOut() {
        CartActivity cart = Shop.open(CartActivity.class, new Intent());
        TextView total = cart.findViewById(R.id.tv_price);
        tap(rows(cart, R.id.rlv_cart_list).get(1), R.id.iv_check);
        // Selecting only the beef line gives 39.00 × 2 = 78.00.
        assertEquals("78.00", total.getText().toString());

        Shop.click(cart, R.id.iv_check_all);
        // Select all leaves out the sold-out line: 78.00 + 129.00 × 1 = 207.00; pressing it again
        // clears the selection back to "0".
        assertEquals("207.00", total.getText().toString());
        assertTrue(cart.findViewById(R.id.btn_settlement).isEnabled());
        Shop.click(cart, R.id.iv_check_all);
        assertEquals("0", total.getText().toString());
    }

    @Test
    public void theCountOfARowChangesWithinOneAndItsStock() {
        CartActivity cart = Shop.open(CartActivity.class, new Intent());
        View dress = rows(cart, R.id.rlv_cart_list).get(2);
        tap(dress, R.id.iv_check);
        tap(dress, R.id.iv_add);
        // Adding to the selected dress raises the server count to 2 and the total to 129.00 × 2 =
        // 258.00.
        assertEquals(2, serverCart().get(2).getGoodsNum());
        assertEquals("2", text(rows(cart, R.id.rlv_cart_list).get(2), R.id.et_goods_num));
        assertEquals("258.00", ((TextView) cart.findViewById(R.id.tv_price)).getText().toString());

        tap(rows(cart, R.id.rlv_cart_list).get(2), R.id.iv_reduce);
        tap(rows(cart, R.id.rlv_cart_list).get(2), R.id.iv_reduce);
        // The first reduce goes from 2 to 1; the second is refused at 1, so the server keeps 1.
        assertEquals("最少要买1件哦", ShadowToast.getTextOfLatestToast());
        assertEquals(1, serverCart().get(2).getGoodsNum());

        // The count is set to the stock of 49 through the API, and the cart is reopened so the
        // page reads it.
        ModifyCartGoodsNumParam atStock = new ModifyCartGoodsNumParam();
        atStock.id = "1";
        atStock.num = "49";
        api().modifyCartGoodsNum(atStock).blockingFirst();
        cart = Shop.open(CartActivity.class, new Intent());
        tap(rows(cart, R.id.rlv_cart_list).get(2), R.id.iv_add);
        // At the stock of 49 the add is refused and the count stays 49 on both the server and the
        // screen.
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        assertEquals(49, serverCart().get(2).getGoodsNum());
        assertEquals("49", text(rows(cart, R.id.rlv_cart_list).get(2), R.id.et_goods_num));
    }

    @Test
    public void aLongPressedRowIsDeleted() {
        CartActivity cart = Shop.open(CartActivity.class, new Intent());
        View beef = rows(cart, R.id.rlv_cart_list).get(1);
        beef.performLongClick();
        assertEquals(View.VISIBLE, beef.findViewById(R.id.ll_delete).getVisibility());
        tap(beef, R.id.iv_delete);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, rows(cart, R.id.rlv_cart_list).size());
        assertEquals(Arrays.asList("3", "1"), Arrays.asList(serverCart().get(0).getGoodsCarId(), serverCart().get(1).getGoodsCarId()));
    }

    @Test
    public void settlementOpensTheOrderConfirmationWithTheSelectedRows() {
        CartActivity cart = Shop.open(CartActivity.class, new Intent());
        Shop.click(cart, R.id.iv_check_all);
        Shop.click(cart, R.id.btn_settlement);
        Intent started = shadowOf(cart).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith("OrderConfirmActivity"));
        assertEquals(2, started.getIntExtra("type", -1));
        assertEquals(Arrays.asList("2", "1"), started.getStringArrayListExtra("ids"));
    }

    @Test
    public void signedOutTheCartAsksToSignIn() {
        // Signing out after the sign-in in signIn() makes the cart show its login panel and hide
        // settlement.
        Shop.signOut();
        CartActivity cart = Shop.open(CartActivity.class, new Intent());
        assertEquals(View.VISIBLE, cart.findViewById(R.id.ll_no_login).getVisibility());
        assertEquals(View.GONE, cart.findViewById(R.id.rl_settlement).getVisibility());
        Shop.click(cart, R.id.btn_login);
        assertEquals("登录", shadowOf(cart).getNextStartedActivity().getStringExtra("screen"));
    }
}
