/*
 * Runs SuperValueActivity under Robolectric against the server that Shop.server() gives, and
 * checks three things: the "site" intent extra picks the page title and goods rows, a row's cart
 * button adds that goods, and tapping the row opens its detail. Before every test, seed resets the
 * server and signs out, so no test sees another's cart or session.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.pridelio.mall.shopPlugin.view.activity.SuperValueActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SuperValueTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
        Shop.signOut();
    }

    private static SuperValueActivity open(String site) {
        return Shop.open(SuperValueActivity.class, new Intent().putExtra("site", site));
    }

    private static String title(SuperValueActivity page) {
        return ((TextView) page.findViewById(R.id.toolbar_tittle)).getText().toString();
    }

    @Test
    public void theSiteExtraPicksTheTitleAndTheGoods() {
        // A "2" and a missing extra are both tried, so each branch shows its own title and list.
        SuperValueActivity hot = open("2");
        assertEquals("超值爆款", title(hot));
        assertEquals(Arrays.asList("每日坚果 30包", "手撕牛肉干", "海南金煌芒 5斤", "赣南脐橙 10斤"), Goods.names(hot, R.id.rlv_goods_list));

        SuperValueActivity light = open(null);
        assertEquals("轻奢好物", title(light));
        assertEquals(Arrays.asList("真皮托特包", "链条斜挎包", "降噪蓝牙耳机", "雪肌精华液 50ml"), Goods.names(light, R.id.rlv_goods_list));
    }

    @Test
    public void aRowsCartButtonAddsTheGoodsAndTheRowOpensThem() throws ClassNotFoundException {
        SuperValueActivity hot = open("2");
        // seed signed the user out, so the cart tap below runs signed in only because of this
        // call.
        Shop.signIn(hot);
        Goods.tap(hot, R.id.rlv_goods_list, 1, R.id.iv_cart);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", Goods.cartCount());

        // Row 1 is tapped again, now with 0 in place of a child id, and is expected to start the
        // detail page of the goods just added.
        Goods.tap(hot, R.id.rlv_goods_list, 1, 0);
        Goods.assertDetail(shadowOf(hot).getNextStartedActivity(), 2, "2121", "802", "");
    }
}
