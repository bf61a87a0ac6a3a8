/*
 * Checks a first-level category's goods screen and the category picker against the seed. The
 * screen lists the second levels of category 1 and loads goods ten at a time, while the sort
 * switches change the order and update direction the page keeps and reload the list. The picker
 * returns a first-level id, or a second-level id when it is opened for a first level, as a result
 * to its caller. Tests read the goods from the list adapter, which holds every loaded item and not
 * only the rows shown.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.mall.http.bean.response.CategoryListBean;
import com.pridelio.mall.shopPlugin.view.activity.CategoryListActivity;
import com.pridelio.mall.shopPlugin.view.activity.SelectMenuActivity;
import com.pridelio.mall.shopPlugin.view.adapter.RecommendGoodsListAdapter;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/**
 * A category's goods with its second levels and sort switches, and the category picker, against
 * the seed: 1 服饰鞋包 holds 11 女装 (11 goods), 12 男装 and 13 箱包.
 */
@RunWith(RobolectricTestRunner.class)
public class CategoryListTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
    }

    /**
     * Opens the screen for first level 1 with the title passed as an extra.
     */
    private static CategoryListActivity category() {
        return Shop.open(CategoryListActivity.class, new Intent().putExtra("id", "1").putExtra("title", "服饰鞋包"));
    }

    private static RecommendGoodsListAdapter goods(CategoryListActivity page) {
        return (RecommendGoodsListAdapter) ((RecyclerView) page.findViewById(R.id.rlv_home_cat)).getAdapter();
    }

    /**
     * Joins the first count goods names with commas, for example "a,b" for count 2.
     */
    private static String names(CategoryListActivity page, int count) {
        StringBuilder names = new StringBuilder();
        for (CategoryListBean bean : goods(page).getData().subList(0, count)) {
            names.append(names.length() == 0 ? "" : ",").append(bean.goodsName);
        }
        return names.toString();
    }

    @Test
    public void listsTheFirstSecondLevelsGoodsAndAnotherOnATapAndARowOpensItsDetail() {
        CategoryListActivity page = category();
        assertEquals("服饰鞋包", ((TextView) page.findViewById(R.id.toolbar_tittle)).getText().toString());
        RecyclerView levels = page.findViewById(R.id.rlv_level2);
        // Category 1 has three second levels, and only the first 10 of 女装's 11 goods are loaded on
        // the first page.
        assertEquals(3, levels.getAdapter().getItemCount());
        assertEquals(10, goods(page).getItemCount());
        assertEquals("碎花雪纺连衣裙", names(page, 1));

        ((RecyclerView) page.findViewById(R.id.rlv_home_cat)).getChildAt(1).performClick();
        // Tapping row 1 opens its detail with type 2 and the good's and promotion's ids.
        Intent detail = shadowOf(page).getNextStartedActivity();
        assertEquals(2, detail.getIntExtra("type", -1));
        assertEquals("1011", detail.getStringExtra("goodsId"));
        assertEquals("808", detail.getStringExtra("promotionId"));

        // Two price clicks switch the direction twice before another second level is tapped; the
        // second level at index 1 then lists 2 goods.
        Shop.click(page, R.id.ll_filter_price);
        Shop.click(page, R.id.ll_filter_price);
        levels.getChildAt(1).performClick();
        Shop.idle();
        assertEquals("纯棉圆领T恤,商务休闲裤", names(page, 2));
        assertEquals(2, goods(page).getItemCount());
    }

    @Test
    public void theSortSwitchesSendTheirOrderAndReloadInIt() {
        CategoryListActivity page = category();
        Shop.click(page, R.id.tv_filter_sell);
        // The sales switch sets orderBy "2"; a price click sets orderBy "4", and each further
        // price click flips updown from "1" to "0".
        assertEquals("2", page.getOrderBy());
        assertEquals("蕾丝打底衫,休闲连帽卫衣", names(page, 2));

        Shop.click(page, R.id.ll_filter_price);
        assertEquals("4", page.getOrderBy());
        assertEquals("1", page.getUpdown());
        assertEquals("蕾丝打底衫,百褶半身裙", names(page, 2));

        Shop.click(page, R.id.ll_filter_price);
        assertEquals("0", page.getUpdown());
        assertEquals("羊毛双面大衣,复古格纹西装", names(page, 2));

        Shop.click(page, R.id.tv_filter_default);
        assertEquals("1", page.getOrderBy());
        assertEquals("碎花雪纺连衣裙,针织开衫", names(page, 2));
        // The default order is "1"; loading more adds the eleventh good and the presenter then
        // reports no more pages.
        page.onLoadMore();
        Shop.idle();
        assertEquals(11, goods(page).getItemCount());
        assertTrue(page.getMBasePresenter().isNoMore());
    }

    @Test
    public void aFirstLevelWithoutSecondLevelsListsItsOwnGoods() {
        CategoryListActivity page = category();
        // With an empty second-level list the page queries first level "1" itself, whose goods
        // come to 15 after a second page.
        page.initSecondCatList(Collections.emptyList());
        Shop.idle();
        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rlv_level2)).getAdapter().getItemCount());
        assertEquals("1", page.getId());
        page.onLoadMore();
        Shop.idle();
        assertEquals(15, goods(page).getItemCount());
    }

    @Test
    public void theCartIconAddsTheGoodsOrTellsWhyNot() {
        CategoryListActivity page = category();
        RecyclerView rows = page.findViewById(R.id.rlv_home_cat);
        // Row 1 can be added to the cart; after two price clicks, row 2 is a sold-out good and is
        // refused.
        rows.getChildAt(1).findViewById(R.id.iv_cart).performClick();
        Shop.idle();
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());

        Shop.click(page, R.id.ll_filter_price);
        Shop.click(page, R.id.ll_filter_price);
        rows.getChildAt(2).findViewById(R.id.iv_cart).performClick();
        Shop.idle();
        assertEquals("商品已售罄", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thePickerReturnsTheChosenFirstLevelThenASecondLevelOfIt() {
        // With an empty id the picker lists the 4 first levels, and tapping one returns its id
        // with an empty second level.
        SelectMenuActivity picker = Shop.open(SelectMenuActivity.class, new Intent().putExtra("id", ""));
        RecyclerView menu = picker.findViewById(R.id.rv_select_menu);
        assertEquals(4, menu.getAdapter().getItemCount());
        menu.getChildAt(1).performClick();
        assertResult(picker, "2", "");

        // With id "2" the picker lists that first level's second levels, and a tap returns only
        // the second-level id "22".
        picker = Shop.open(SelectMenuActivity.class, new Intent().putExtra("id", "2"));
        menu = picker.findViewById(R.id.rv_select_menu);
        assertEquals("新鲜水果", ((TextView) menu.getChildAt(1).findViewById(R.id.tv_select_type)).getText().toString());
        menu.getChildAt(1).performClick();
        assertResult(picker, "", "22");

        picker = Shop.open(SelectMenuActivity.class, new Intent().putExtra("id", "2"));
        // Cancel still finishes with RESULT_OK, with both ids empty.
        Shop.click(picker, R.id.tv_cancel);
        assertResult(picker, "", "");
    }

    /**
     * The picker must be finishing and its result intent carries the first level under
     * "on_cate_id" and the second under "two_cate_id".
     */
    private static void assertResult(SelectMenuActivity picker, String first, String second) {
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals(first, shadowOf(picker).getResultIntent().getStringExtra("on_cate_id"));
        assertEquals(second, shadowOf(picker).getResultIntent().getStringExtra("two_cate_id"));
    }
}
