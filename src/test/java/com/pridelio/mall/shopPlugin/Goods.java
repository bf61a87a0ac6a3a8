package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.base.BaseAdapter;
import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopAPi;
import com.pridelio.mall.http.bean.response.CategoryListBean;

import java.util.ArrayList;
import java.util.List;

/**
 * What the tests of the goods lists share: the goods a list holds, its shown rows, and the goods
 * detail page a tap asks for.
 */
final class Goods {
    private Goods() {
    }

    /**
     * The cast is unchecked, so a list whose adapter is not a BaseAdapter fails here with a
     * ClassCastException. The list returned is whatever the adapter's getData gives.
     */
    @SuppressWarnings("unchecked")
    static List<CategoryListBean> of(View root, int listId) {
        RecyclerView list = root.findViewById(listId);
        return ((BaseAdapter<CategoryListBean>) list.getAdapter()).getData();
    }

    static List<String> names(Activity activity, int listId) {
        List<String> names = new ArrayList<>();
        for (CategoryListBean goods : of(activity.getWindow().getDecorView(), listId)) {
            names.add(goods.goodsName);
        }
        return names;
    }

    static List<Double> prices(Activity activity, int listId) {
        List<Double> prices = new ArrayList<>();
        for (CategoryListBean goods : of(activity.getWindow().getDecorView(), listId)) {
            // sellPrice is parsed as text, so a null price throws NullPointerException and a
            // non-numeric one throws NumberFormatException.
            prices.add(Double.parseDouble(goods.sellPrice));
        }
        return prices;
    }

    /** The shown rows of a list, without the refresh header and load-more footer. */
    static List<View> rows(ViewGroup list) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only ViewGroup children count as rows; any plain View child of the list is skipped.
            if (list.getChildAt(i) instanceof ViewGroup) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    /** Clicks the n-th shown row of the list, or the view with that id in it. */
    static void tap(View root, int listId, int n, int viewId) {
        // n counts only the rows now on screen, so it fails with IndexOutOfBoundsException past
        // the last shown row. A viewId of 0 clicks the row itself. The idle afterwards runs what
        // the click posted.
        View row = rows(root.findViewById(listId)).get(n);
        (viewId == 0 ? row : row.findViewById(viewId)).performClick();
        Shop.idle();
    }

    static void tap(Activity activity, int listId, int n, int viewId) {
        tap(activity.getWindow().getDecorView(), listId, n, viewId);
    }

    /** The number of pieces in the signed-in user's cart. */
    static String cartCount() {
        // Blocks the test thread until the first response arrives.
        return HttpApi.get(ShopAPi.class).queryCartsNumber().blockingFirst().getData();
    }

    /**
     * A missing "type" extra reads as -1 and a missing string extra reads as null, so pass null to
     * assert that an extra is absent.
     */
    static void assertDetail(Intent started, int type, String goodsId, String promotionId, String secKillId) {
        assertEquals("com.pridelio.mall.shopPlugin.view.activity.GoodsDetailActivity", started.getComponent().getClassName());
        assertEquals(type, started.getIntExtra("type", -1));
        assertEquals(goodsId, started.getStringExtra("goodsId"));
        assertEquals(promotionId, started.getStringExtra("promotionId"));
        assertEquals(secKillId, started.getStringExtra("secKillId"));
    }
}
