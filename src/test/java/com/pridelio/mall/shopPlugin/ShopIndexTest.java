/*
 * Drives the shop's home page and its category page against a freshly reset mall server, with no
 * user signed in at the start. Both pages open with a "sellerId" string extra, and their rows are
 * read and tapped through the Goods helpers. The tests cover the shop header and sort filters,
 * switching category levels, adding to the cart after signing in, the search entries, and the
 * detail intents started by tapping a row.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.pridelio.mall.shopPlugin.view.activity.SearchActivity;
import com.pridelio.mall.shopPlugin.view.activity.ShopCategoryActivity;
import com.pridelio.mall.shopPlugin.view.activity.ShopIndexActivity;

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
public class ShopIndexTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
        // Each test starts signed out, so only the cart test, which signs in itself, runs with a
        // user.
        Shop.signOut();
    }

    private static ShopIndexActivity shop(String sellerId) {
        // The seller id goes in as a string extra, matching what the category page is later
        // checked to receive.
        return Shop.open(ShopIndexActivity.class, new Intent().putExtra("sellerId", sellerId));
    }

    private static ShopCategoryActivity categories(String sellerId) {
        return Shop.open(ShopCategoryActivity.class, new Intent().putExtra("sellerId", sellerId));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the given view in the shown rows of a menu. */
    private static List<String> menu(Activity activity, int listId, int textId) {
        List<String> names = new ArrayList<>();
        for (View row : Goods.rows(activity.findViewById(listId))) {
            names.add(((TextView) row.findViewById(textId)).getText().toString());
        }
        return names;
    }

    @Test
    public void aSellersShopShowsItsGoodsAndItsFiltersReloadThem() {
        ShopIndexActivity shop = shop("1");
        assertEquals("小米粒的米店", text(shop, R.id.tv_shop_name));
        // The header counts 11 goods while the list holds 10 rows.
        assertEquals("11种商品", text(shop, R.id.tv_cat_kinds));
        // Index 2 of getCompoundDrawables is the right-hand drawable. Seller "1" shows one beside
        // the name, while seller "2" below has none.
        assertNotNull(((TextView) shop.findViewById(R.id.tv_shop_name)).getCompoundDrawables()[2]);
        assertEquals(10, Goods.names(shop, R.id.rlv_goods_list).size());
        assertEquals("碎花雪纺连衣裙", Goods.names(shop, R.id.rlv_goods_list).get(0));

        // The sales filter reloads the list in a different order, so the first row changes.
        Shop.click(shop, R.id.tv_filter_sell);
        assertEquals("蕾丝打底衫", Goods.names(shop, R.id.rlv_goods_list).get(0));
        Shop.click(shop, R.id.ll_filter_price);
        List<Double> prices = Goods.prices(shop, R.id.rlv_goods_list);
        // Checks ascending price at three sampled rows (first, second and tenth), not across the
        // whole list.
        assertTrue(prices.get(0) <= prices.get(1) && prices.get(1) <= prices.get(9));

        ShopIndexActivity other = shop("2");
        assertEquals("优选自营", text(other, R.id.tv_shop_name));
        assertEquals("15种商品", text(other, R.id.tv_cat_kinds));
        assertNull(((TextView) other.findViewById(R.id.tv_shop_name)).getCompoundDrawables()[2]);
    }

    @Test
    public void theCategoryEntryOpensTheShopsCategoriesWhichSwitchLevelsAndShowTheirGoods() throws ClassNotFoundException {
        ShopIndexActivity shop = shop("2");
        // The category icon starts ShopCategoryActivity with the same seller id; openStarted opens
        // it as the host would.
        Shop.click(shop, R.id.iv_cat);
        ShopCategoryActivity category = (ShopCategoryActivity) Shop.openStarted();
        assertEquals("2", category.getIntent().getStringExtra("sellerId"));
        // On opening, the first level's first entry is selected, and its sub-menus and goods fill
        // the other lists.
        assertEquals(Arrays.asList("服饰鞋包", "食品生鲜", "数码家电", "美妆个护"), menu(category, R.id.rlv_level1, R.id.tv_name));
        assertEquals(Arrays.asList("男装", "箱包"), menu(category, R.id.rlv_level2, R.id.tv_label));
        assertEquals(Arrays.asList("纯棉圆领T恤", "商务休闲裤"), Goods.names(category, R.id.rlv_goods_list));

        // Selecting the second first-level entry replaces both the second-level menu and the goods
        // list.
        Goods.tap(category, R.id.rlv_level1, 1, 0);
        assertEquals(Arrays.asList("休闲零食", "新鲜水果"), menu(category, R.id.rlv_level2, R.id.tv_label));
        assertEquals(Arrays.asList("每日坚果 30包", "手撕牛肉干", "海苔脆片"), Goods.names(category, R.id.rlv_goods_list));

        // The expand button shows a third-level panel listing the same second-level names. Picking
        // one there hides the panel and loads that entry's goods.
        Shop.click(category, R.id.iv_expend);
        assertEquals(View.VISIBLE, category.findViewById(R.id.rl_third_level).getVisibility());
        assertEquals(Arrays.asList("休闲零食", "新鲜水果"), menu(category, R.id.rlv_cat_level3, R.id.tv_name));
        Goods.tap(category, R.id.rlv_cat_level3, 1, 0);
        assertEquals(View.GONE, category.findViewById(R.id.rl_third_level).getVisibility());
        assertEquals(Arrays.asList("海南金煌芒 5斤", "赣南脐橙 10斤"), Goods.names(category, R.id.rlv_goods_list));
    }

    @Test
    public void aRowsCartButtonAddsTheGoodsToTheCart() throws ClassNotFoundException {
        ShopIndexActivity shop = shop("2");
        // Adding to the cart needs a signed-in user, so the sign-in goes through the user plugin's
        // login page first.
        Shop.signIn(shop);
        Goods.tap(shop, R.id.rlv_goods_list, 0, R.id.iv_cart);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // The cart count rises by one with each add, from 5 to 6 across the two pages.
        assertEquals("5", Goods.cartCount());

        Goods.tap(categories("2"), R.id.rlv_goods_list, 1, R.id.iv_cart);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("6", Goods.cartCount());
    }

    @Test
    public void theSearchEntriesSearchThatSellersGoods() throws ClassNotFoundException {
        // Both pages' search boxes start SearchActivity marked with the shop-index source. A
        // search for 裤 then returns only this seller's single match.
        for (Activity page : new Activity[]{shop("2"), categories("2")}) {
            Shop.click(page, R.id.rl_search);
            SearchActivity search = (SearchActivity) Shop.openStarted();
            assertEquals(SearchActivity.SOURCE_SHOP_INDEX, search.getIntent().getIntExtra("source", 0));
            SearchTest.searchFor(search, "裤");
            assertEquals(Arrays.asList("商务休闲裤"), Goods.names(search, R.id.rlv_goods_list));
        }
    }

    @Test
    public void aRowOpensGoodsDetailWithItsIds() {
        ShopIndexActivity shop = shop("2");
        // Tapping the row itself, with no child id, starts the detail page. The expected ids
        // differ between the shop page's first row and the category page's second row.
        Goods.tap(shop, R.id.rlv_goods_list, 0, 0);
        Goods.assertDetail(shadowOf(shop).getNextStartedActivity(), 0, "1211", "", "");

        ShopCategoryActivity category = categories("2");
        Goods.tap(category, R.id.rlv_goods_list, 1, 0);
        Goods.assertDetail(shadowOf(category).getNextStartedActivity(), 0, "1221", "807", "");
    }
}
