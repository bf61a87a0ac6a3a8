/*
 * Drives the search screen on a reset server with nobody signed in, opening it with a source
 * number and an optional parameter. searchFor types a key and taps search. The tests then read
 * result rows through Goods and the hot and history label flows through labels. The saved history
 * is read straight from shared preferences, where it is a JSON array of keys under
 * "search_history".
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.pridelio.mall.shopPlugin.view.activity.SearchActivity;
import com.pridelio.mall.userPlugin.UserPluginActivity;
import com.pridelio.utils.SharedPreferenceUtils;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
        // Signing out after the reset makes each test start as a guest; tests that need a user
        // sign in themselves.
        Shop.signOut();
    }

    /**
     * Source 0 is the plain search; the other sources come from SearchActivity's constants.
     */
    static SearchActivity open(int source, String param) {
        return Shop.open(SearchActivity.class, new Intent().putExtra("source", source).putExtra("param", param));
    }

    static void searchFor(SearchActivity search, String key) {
        ((EditText) search.findViewById(R.id.et_search)).setText(key);
        Shop.click(search, R.id.tv_search);
    }

    /** The texts of a flow of labels. */
    private static List<String> labels(Activity activity, int id) {
        ViewGroup flow = activity.findViewById(id);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < flow.getChildCount(); i++) {
            // Each child of the flow must be a TextView.
            labels.add(((TextView) flow.getChildAt(i)).getText().toString());
        }
        return labels;
    }

    private static List<String> history() {
        String json = SharedPreferenceUtils.get(RuntimeEnvironment.getApplication(), "search_history");
        // A missing and an empty stored value both read as null, so "no history" is one case for
        // the assertions.
        return json == null || json.isEmpty() ? null : JSON.parseArray(json, String.class);
    }

    private static boolean shown(Activity activity, int id) {
        // Only the view's own visibility is checked, not its parents'.
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hotKeysShowAndATapSearchesThem() {
        SearchActivity search = open(0, null);
        assertEquals(Arrays.asList("连衣裙", "坚果", "蓝牙耳机", "口红", "芒果"), labels(search, R.id.hot_flowlayout));
        ((ViewGroup) search.findViewById(R.id.hot_flowlayout)).getChildAt(1).performClick();
        Shop.idle();
        assertEquals("坚果", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals(Arrays.asList("每日坚果 30包"), Goods.names(search, R.id.rlv_goods_list));
        assertEquals(View.GONE, search.findViewById(R.id.fl_search).getVisibility());
    }

    @Test
    public void searchesAreKeptNewestFirstOnceEachAndAtMostTwenty() {
        SearchActivity search = open(0, null);
        // A repeated key moves to the front instead of being stored twice: 坚果, 口红, 坚果 leaves [坚果,
        // 口红], and a newly opened screen shows the same order.
        searchFor(search, "坚果");
        searchFor(search, "口红");
        searchFor(search, "坚果");
        assertEquals(Arrays.asList("坚果", "口红"), history());
        assertEquals(Arrays.asList("坚果", "口红"), labels(open(0, null), R.id.histor_flowlayout));

        // Twenty more keys make 22 distinct ones; only the newest 20 are kept, so 词20 leads, 词1 is
        // last and both earlier keys are gone.
        for (int i = 1; i <= 20; i++) {
            searchFor(search, "词" + i);
        }
        assertEquals(20, history().size());
        assertEquals("词20", history().get(0));
        assertEquals("词1", history().get(19));
    }

    @Test
    public void theHistoryClearsOnlyAfterConfirming() {
        searchFor(open(0, null), "坚果");
        SearchActivity search = open(0, null);
        assertTrue(shown(search, R.id.ll_history));

        Shop.click(search, R.id.iv_clear_history);
        // Cancel leaves the stored history; confirm removes it, shows the empty view and hides the
        // history section.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_cancel).performClick();
        assertEquals(Arrays.asList("坚果"), history());

        Shop.click(search, R.id.iv_clear_history);
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        Shop.idle();
        assertNull(history());
        assertTrue(shown(search, R.id.ll_no_search));
        assertEquals(View.GONE, search.findViewById(R.id.ll_history).getVisibility());
    }

    @Test
    public void sortSwitchesReloadTheResults() {
        SearchActivity search = open(0, null);
        searchFor(search, "新款");
        assertEquals("碎花雪纺连衣裙", Goods.names(search, R.id.rlv_goods_list).get(0));

        // Sorting by sales puts a different goods first; two price taps sort ascending, then
        // descending, checked on rows 0, 1 and 9, so this search must return at least 10 rows.
        Shop.click(search, R.id.tv_filter_sell);
        assertEquals("蕾丝打底衫", Goods.names(search, R.id.rlv_goods_list).get(0));

        Shop.click(search, R.id.ll_filter_price);
        List<Double> prices = Goods.prices(search, R.id.rlv_goods_list);
        assertTrue(prices.get(0) <= prices.get(1) && prices.get(1) <= prices.get(9));

        Shop.click(search, R.id.ll_filter_price);
        prices = Goods.prices(search, R.id.rlv_goods_list);
        assertTrue(prices.get(0) >= prices.get(1) && prices.get(1) >= prices.get(9));
    }

    @Test
    public void noResultShowsTheEmptyViewWithRecommendedGoods() {
        SearchActivity search = open(0, null);
        searchFor(search, "没有这种商品");
        assertTrue(shown(search, R.id.fl_search));
        assertTrue(shown(search, R.id.ll_no_search));
        RecyclerView recommended = search.findViewById(R.id.rlv_recommand);
        // With no result, four recommended goods are listed, and tapping one starts its detail.
        assertEquals(4, recommended.getAdapter().getItemCount());
        recommended.getChildAt(0).performClick();
        Intent started = shadowOf(search).getNextStartedActivity();
        assertTrue(started.getComponent().getClassName().endsWith(".GoodsDetailActivity"));
    }

    @Test
    public void aBlankKeyIsRefused() {
        SearchActivity search = open(0, null);
        // A key of spaces only is refused with a toast, and nothing is stored.
        searchFor(search, "  ");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertNull(history());
    }

    @Test
    public void inAShopTheSearchKeepsToThatSellerAndKeepsNoHistory() {
        SearchActivity home = open(0, null);
        searchFor(home, "裤");
        assertEquals(3, Goods.names(home, R.id.rlv_goods_list).size());

        // The shop search takes the seller from param and starts with an empty container; the same
        // key matches 3 goods at home but 1 in the shop, and only the home search enters the
        // history.
        SearchActivity shop = open(SearchActivity.SOURCE_SHOP_INDEX, "2");
        assertEquals(0, ((ViewGroup) shop.findViewById(R.id.fl_container)).getChildCount());
        searchFor(shop, "裤");
        assertEquals(Arrays.asList("商务休闲裤"), Goods.names(shop, R.id.rlv_goods_list));
        searchFor(shop, "连衣裙");
        assertTrue(shown(shop, R.id.ll_search_empty));
        assertEquals(Arrays.asList("裤"), history());
    }

    @Test
    public void aRowsCartButtonAddsTheGoodsSignedInAndOpensTheLoginSignedOut() throws ClassNotFoundException {
        SearchActivity search = open(0, null);
        searchFor(search, "坚果");
        // Signed out, the cart button starts the user plugin's login screen; once signed in it
        // adds the goods, and the cart count read back is 5.
        Goods.tap(search, R.id.rlv_goods_list, 0, R.id.iv_cart);
        assertEquals(UserPluginActivity.class.getName(), shadowOf(search).getNextStartedActivity().getComponent().getClassName());

        Shop.signIn(search);
        Goods.tap(search, R.id.rlv_goods_list, 0, R.id.iv_cart);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", Goods.cartCount());
    }

    @Test
    public void aBasketOpenedWithoutSearchTakesTheGoodsIntoItsBasket() {
        // Opened without search for basket 20001, the row's add button puts the goods into that
        // basket.
        SearchActivity search = open(SearchActivity.SOURCE_PACKAGE_NO_SEARCH, "20001");
        searchFor(search, "牛肉干");
        Goods.tap(search, R.id.rlv_goods_list, 0, R.id.btn_add);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowOpensGoodsDetailWithItsIds() {
        SearchActivity search = open(0, null);
        searchFor(search, "牛肉干");
        // Tapping the row starts goods detail, and assertDetail checks the ids that intent
        // carries.
        Goods.tap(search, R.id.rlv_goods_list, 0, 0);
        Goods.assertDetail(shadowOf(search).getNextStartedActivity(), 2, "2121", "802", "");
    }
}
