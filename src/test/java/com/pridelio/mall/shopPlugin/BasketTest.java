/*
 * Checks the anchor's live-basket screens against the seeded server data: the basket list,
 * removing a good, and adding goods from a category picker and from its live search. Each test
 * opens screens through Shop and reads rows with helpers shared with BagTest and Goods. Some tests
 * change the basket, so every test runs after Shop.server().reset() and relies on the seed
 * described below. Added goods are checked by opening the basket screen again, so the page reads
 * the server's state and not the picker's.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.mall.shopPlugin.view.activity.AddBagGoodsActivity;
import com.pridelio.mall.shopPlugin.view.activity.AnchorLiveGoodsListActivity;
import com.pridelio.mall.shopPlugin.view.activity.LiveAddBagGoodsActivity;
import com.pridelio.mall.shopPlugin.view.activity.LiveSearchActivity;
import com.pridelio.mall.shopPlugin.view.adapter.AnchorLiveGoodsAdapter;
import com.pridelio.mall.shopPlugin.widget.CommissionDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * The goods of a live room's basket against the seed: basket 20001 holds 101 碎花雪纺连衣裙 and 211
 * 每日坚果.
 */
@RunWith(RobolectricTestRunner.class)
public class BasketTest {

    /**
     * Runs once before any test, so the server is in place before the first screen is opened.
     */
    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    /**
     * Tests add and remove basket goods, so the seed is restored before each test to keep their
     * counts independent.
     */
    @Before
    public void seed() {
        Shop.server().reset();
    }

    /**
     * The basket screen reads its basket from the "liveBasketId" extra; every call opens a fresh
     * page.
     */
    private static AnchorLiveGoodsListActivity basket(String liveBasketId) {
        return Shop.open(AnchorLiveGoodsListActivity.class, new Intent().putExtra("liveBasketId", liveBasketId));
    }

    /**
     * Rows are the list children that hold a goods name, so any child without one is skipped.
     */
    private static List<View> rows(AnchorLiveGoodsListActivity page) {
        return BagTest.rows(page.findViewById(R.id.rlv_goods_list), R.id.tv_goods_name);
    }

    @Test
    public void theBasketListShowsItsGoodsAndOneIsRemoved() {
        AnchorLiveGoodsListActivity page = basket("20001");
        // The title counts the seeded goods, 101 and 211, as 2.
        assertEquals("共有2件商品", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        List<View> rows = rows(page);
        TextView name = rows.get(0).findViewById(R.id.tv_goods_name);
        assertTrue(name.getText().toString().endsWith("碎花雪纺连衣裙"));
        // The name ends with the product name but also carries exactly one image span in front of
        // it.
        assertEquals(1, ((Spanned) name.getText()).getSpans(0, name.length(), ImageSpan.class).length);
        assertEquals("红色 S", BagTest.text(rows.get(0), R.id.tv_specification));
        assertEquals("12.00", BagTest.text(rows.get(0), R.id.tv_live_award));
        assertEquals(View.VISIBLE, rows.get(0).findViewById(R.id.ll_mifans_price).getVisibility());
        assertEquals("每日坚果 30包", BagTest.text(rows.get(1), R.id.tv_goods_name));

        // The commission dialog is only checked for its type and then dismissed before the next
        // step.
        rows.get(1).findViewById(R.id.btn_commission).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof CommissionDialog);
        ShadowDialog.getLatestDialog().dismiss();

        rows.get(0).findViewById(R.id.btn_delete).performClick();
        BagTest.confirm();
        assertEquals("移除成功", ShadowToast.getTextOfLatestToast());
        // Removal drops the title from 2 to 1; rows are read again because the old list holds the
        // views from before the removal.
        assertEquals("共有1件商品", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("每日坚果 30包", BagTest.text(rows(page).get(0), R.id.tv_goods_name));
    }

    @Test
    public void theBasketTakesGoodsFromACategoryAndItsLiveSearchOnce() throws Exception {
        Activity add = Shop.open(LiveAddBagGoodsActivity.class, new Intent().putExtra("liveBasketId", "20001"));
        // Row 1 is added, while row 0 is refused because that good is already in basket 20001.
        Goods.tap(add, R.id.rlv_goods_list, 1, R.id.btn_add);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        Goods.tap(add, R.id.rlv_goods_list, 0, R.id.btn_add);
        assertEquals("该商品已在直播篮子中", ShadowToast.getTextOfLatestToast());

        // The search screen is started from the picker, so it is taken from the started intent and
        // not opened directly.
        Shop.click(add, R.id.ll_search);
        Activity search = Shop.openStarted();
        assertTrue(search instanceof LiveSearchActivity);
        ((EditText) search.findViewById(R.id.et_search)).setText("新款");
        Shop.click(search, R.id.tv_search);
        Goods.tap(search, R.id.rlv_goods_list, 2, R.id.btn_add);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());

        // A fresh basket page counts 2 seeded + 1 from the category + 1 from the search = 4, with
        // the searched good last at index 3.
        AnchorLiveGoodsListActivity page = basket("20001");
        assertEquals("共有4件商品", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        RecyclerView list = page.findViewById(R.id.rlv_goods_list);
        assertEquals("高腰牛仔裤", ((AnchorLiveGoodsAdapter) list.getAdapter()).getData().get(3).getGoodsName());
    }

    @Test
    public void theCategoryPickerWithoutSearchPutsGoodsIntoTheBasketItWasOpenedFor() {
        // This picker takes its basket from "liveBagId" together with "source" 3, not from
        // "liveBasketId".
        Activity add = Shop.open(AddBagGoodsActivity.class, new Intent().putExtra("liveBagId", "20002").putExtra("source", 3));
        Goods.tap(add, R.id.rlv_goods_list, 1, R.id.btn_add);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // Basket 20002 starts empty, so a single add gives a count of 1.
        assertEquals("共有1件商品", ((TextView) basket("20002").findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void addingGoodsOpensTheCategoryPickerOfTheBasketAndANewBasketStartsEmpty() {
        AnchorLiveGoodsListActivity page = basket("20002");
        assertEquals("共有0件商品", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        Shop.click(page, R.id.ll_add_goods);
        // The add button starts the picker with the same basket id and finishes the list page.
        Intent add = shadowOf(page).getNextStartedActivity();
        assertEquals("20002", add.getStringExtra("liveBasketId"));
        assertTrue(page.isFinishing());
    }
}
