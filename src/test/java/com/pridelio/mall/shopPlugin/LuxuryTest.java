/*
 * Drives the luxury goods screen under Robolectric against the test server. One test checks the
 * toolbar title, the two brand names in the menu and the first brand's goods. The other signs in
 * and taps a goods' cart button, the goods row and the brand row, checking the toast, the cart
 * count and the intents they start. Before each test the server is reset and the user signed out,
 * so both tests start from the seed with nobody signed in.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.pridelio.mall.shopPlugin.view.activity.ImageGalleryActivity;
import com.pridelio.mall.shopPlugin.view.activity.LuxuryGoodsActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LuxuryTest {

    /**
     * Runs once before the class's tests; the value Shop.server() returns is discarded, so the
     * call is made only for its effect.
     */
    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
        Shop.signOut();
    }

    /**
     * Gives the n-th row, counted from 0, of the R.id.rlv_luxury list as Goods.rows returns them;
     * the tests only use row 0, the first brand.
     */
    private static View brand(LuxuryGoodsActivity luxury, int n) {
        return Goods.rows(luxury.findViewById(R.id.rlv_luxury)).get(n);
    }

    @Test
    public void theBrandsShowInTheMenuEachWithItsGoods() {
        LuxuryGoodsActivity luxury = Shop.open(LuxuryGoodsActivity.class, new Intent());
        assertEquals("奢品汇", ((TextView) luxury.findViewById(R.id.toolbar_tittle)).getText().toString());
        List<String> menu = new ArrayList<>();
        for (View row : Goods.rows(luxury.findViewById(R.id.rlv_level1))) {
            menu.add(((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(Arrays.asList("LUNA 露娜", "SNOWY 雪肌"), menu);
        // The first brand's goods list holds two goods, and 真皮托特包 comes first.
        assertEquals("真皮托特包", Goods.of(brand(luxury, 0), R.id.rlv_goods_list).get(0).goodsName);
        assertEquals(2, Goods.of(brand(luxury, 0), R.id.rlv_goods_list).size());
    }

    @Test
    public void aGoodsCartButtonAddsItTheGoodsOpensAndTheBrandPictureOpensTheGallery() throws ClassNotFoundException {
        LuxuryGoodsActivity luxury = Shop.open(LuxuryGoodsActivity.class, new Intent());
        Shop.signIn(luxury);
        Goods.tap(brand(luxury, 0), R.id.rlv_goods_list, 0, R.id.iv_cart);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // The count is compared as the text "5" that Goods.cartCount returns after this one add to
        // the cart.
        assertEquals("5", Goods.cartCount());

        // Tapping the same goods row with 0 in place of R.id.iv_cart must start the goods detail,
        // which Goods.assertDetail checks against the expected values.
        Goods.tap(brand(luxury, 0), R.id.rlv_goods_list, 0, 0);
        Goods.assertDetail(shadowOf(luxury).getNextStartedActivity(), 0, "1311", "0", "");

        // A click on the brand row itself, not on one of its goods, starts ImageGalleryActivity
        // with a "urls" list of one picture.
        brand(luxury, 0).performClick();
        Intent gallery = shadowOf(luxury).getNextStartedActivity();
        assertEquals(ImageGalleryActivity.class.getName(), gallery.getComponent().getClassName());
        assertEquals(1, gallery.getStringArrayListExtra("urls").size());
    }
}
