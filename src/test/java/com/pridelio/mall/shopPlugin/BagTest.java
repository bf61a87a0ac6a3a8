/*
 * Robolectric tests for the anchor's shopping bags: the bag list, the create/edit screen and its
 * goods, adding goods from a category, from the live search and from a goods' bag picker. Each
 * test checks both what the screens show and, through bags(), what the server stores. Dialogs are
 * answered by taking the latest one shown, so each answer must follow the click that opened its
 * dialog.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopAPi;
import com.pridelio.mall.http.bean.request.DeleteBagParam;
import com.pridelio.mall.http.bean.response.ShoppingPackage;
import com.pridelio.mall.shopPlugin.view.activity.AddGoods2BagActivity;
import com.pridelio.mall.shopPlugin.view.activity.BagCreateOrEditActivity;
import com.pridelio.mall.shopPlugin.view.activity.BagListActivity;
import com.pridelio.mall.shopPlugin.view.activity.LiveSearchActivity;
import com.pridelio.mall.shopPlugin.view.adapter.SelectPackageListAdapter;
import com.pridelio.mall.shopPlugin.widget.CommissionDialog;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * The anchor's live bags against the seed: bag 2 数码推荐 (311) and bag 1 夏日好物 (101 碎花雪纺连衣裙 of a
 * seller of type 1, 221 芒果).
 */
@RunWith(RobolectricTestRunner.class)
public class BagTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        // Every test below expects the seed described above, so the server is reset before each
        // one.
        Shop.server().reset();
    }

    /** The shown rows of a list that hold the given view id. */
    static List<View> rows(ViewGroup list, int id) {
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(id) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static void confirm() {
        // Presses confirm on the most recent dialog, which must be the prompt the last click
        // opened, then idles before the caller checks the result.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        Shop.idle();
    }

    /** The user's bags as the server keeps them: name and number of goods, newest first. */
    static String bags() {
        StringBuilder bags = new StringBuilder();
        for (ShoppingPackage bag : HttpApi.get(ShopAPi.class).packageList().blockingFirst().getData()) {
            // Entries are joined as name:count with commas and no leading comma, and no bags give
            // the empty string; the seed gives 数码推荐:1,夏日好物:2.
            bags.append(bags.length() == 0 ? "" : ",").append(bag.getBagName()).append(':').append(bag.getModelNum());
        }
        return bags.toString();
    }

    static BagCreateOrEditActivity editor(String liveBagId, String bagName) {
        // These are the same extras the bag list sends for a row (checked in the first test), so
        // the editor opens in edit mode.
        return Shop.open(BagCreateOrEditActivity.class, new Intent().putExtra("type", 2).putExtra("liveBagId", liveBagId).putExtra("bagName", bagName));
    }

    @Test
    public void theBagListShowsTheAnchorsBagsAndARowOpensItsEditor() {
        BagListActivity page = Shop.open(BagListActivity.class, new Intent());
        List<View> rows = rows(page.findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name);
        assertEquals(2, rows.size());
        assertEquals("数码推荐", text(rows.get(0), R.id.tv_name));
        // tv_desc carries each bag's goods count as the server holds it.
        assertEquals("内含1个商品", text(rows.get(0), R.id.tv_desc));
        assertEquals("夏日好物", text(rows.get(1), R.id.tv_name));
        assertEquals("内含2个商品", text(rows.get(1), R.id.tv_desc));

        rows.get(1).performClick();
        Intent edit = shadowOf(page).getNextStartedActivity();
        // A row tap opens the editor with type 2 and that bag's id and name.
        assertEquals(2, edit.getIntExtra("type", 0));
        assertEquals("1", edit.getStringExtra("liveBagId"));
        assertEquals("夏日好物", edit.getStringExtra("bagName"));
    }

    @Test
    public void aBagIsCreatedRenamedAndDeleted() throws Exception {
        BagListActivity list = Shop.open(BagListActivity.class, new Intent());
        Shop.click(list, R.id.btn_create_package);
        BagCreateOrEditActivity editor = (BagCreateOrEditActivity) Shop.openStarted();
        assertEquals("新建购物包", text(editor.getWindow().getDecorView(), R.id.toolbar_tittle));
        // Creating already stores a new bag, id 3, under the default name with no goods, before
        // anything is saved.
        assertEquals("3", editor.getLiveBagId());
        assertEquals("临时购物包:0,数码推荐:1,夏日好物:2", bags());

        EditText name = editor.findViewById(R.id.et_bag_name);
        assertEquals("临时购物包", name.getText().toString());
        name.setText("夏");
        Shop.click(editor, R.id.right_text);
        // A one-character name is refused by the 2-to-20 length rule, and nothing is saved.
        assertEquals("购物包名称长度限制2到20", ShadowToast.getTextOfLatestToast());
        name.setText("直播好物");
        Shop.click(editor, R.id.right_text);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(editor.isFinishing());
        assertEquals("直播好物:0,数码推荐:1,夏日好物:2", bags());

        list = Shop.open(BagListActivity.class, new Intent());
        View row = rows(list.findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name).get(0);
        // A long press shows the row's delete control, and the delete needs the prompt confirmed.
        row.performLongClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_delete).getVisibility());
        row.findViewById(R.id.iv_delete).performClick();
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals("数码推荐:1,夏日好物:2", bags());
        // The open list drops the row without being reopened.
        assertEquals(2, rows(list.findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name).size());
    }

    @Test
    public void deletingTheLastBagEmptiesTheList() {
        BagListActivity list = Shop.open(BagListActivity.class, new Intent());
        for (int i = 0; i < 2; i++) {
            View row = rows(list.findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name).get(0);
            row.performLongClick();
            row.findViewById(R.id.iv_delete).performClick();
            confirm();
        }
        assertEquals("", bags());
        assertEquals(0, rows(list.findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name).size());
        // With no bags left, the empty-state view is shown.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_no_package).getVisibility());
    }

    @Test
    public void backingOutOfANewBagDeletesIt() throws Exception {
        Shop.click(Shop.open(BagListActivity.class, new Intent()), R.id.btn_create_package);
        Activity editor = Shop.openStarted();
        // Backing out of a just-created bag and confirming removes it from the server, leaving the
        // seed's two bags.
        Shop.click(editor, R.id.toolbar_left);
        confirm();
        assertTrue(editor.isFinishing());
        assertEquals("数码推荐:1,夏日好物:2", bags());
    }

    @Test
    public void aBagsGoodsAreListedTheCommissionShowsAndOneIsRemoved() {
        BagCreateOrEditActivity editor = editor("1", "夏日好物");
        assertEquals("编辑购物包", text(editor.getWindow().getDecorView(), R.id.toolbar_tittle));
        List<View> rows = rows(editor.findViewById(R.id.rlv_goods_list), R.id.tv_name);
        assertEquals(2, rows.size());
        TextView name = rows.get(0).findViewById(R.id.tv_name);
        // Names may start with a mark, hence endsWith rather than equals.
        assertTrue(name.getText().toString().endsWith("碎花雪纺连衣裙"));
        // A seller of type 1 puts its mark, the mipmap icon_midian, before the name.
        assertEquals(1, ((Spanned) name.getText()).getSpans(0, name.length(), ImageSpan.class).length);
        assertEquals("红色 S", text(rows.get(0), R.id.tv_spec));
        assertEquals("12.00", text(rows.get(0), R.id.tv_price));
        assertEquals("海南金煌芒 5斤", text(rows.get(1), R.id.tv_name));

        rows.get(0).findViewById(R.id.btn_commission).performClick();
        Shop.idle();
        Dialog commission = ShadowDialog.getLatestDialog();
        assertTrue(commission instanceof CommissionDialog);
        List<View> specs = rows(commission.findViewById(R.id.rlv_commission), R.id.tv_specification);
        // The commission dialog lists each spec of the goods with its price and commission; the
        // third spec is checked.
        assertEquals(3, specs.size());
        assertEquals("蓝色 M", text(specs.get(2), R.id.tv_specification));
        assertEquals("¥129.0", text(specs.get(2), R.id.tv_sell_price));
        assertEquals("¥12.0", text(specs.get(2), R.id.tv_commission));
        commission.findViewById(R.id.iv_close_dialog).performClick();

        rows.get(0).findViewById(R.id.btn_delete).performClick();
        confirm();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        rows = rows(editor.findViewById(R.id.rlv_goods_list), R.id.tv_name);
        assertEquals(1, rows.size());
        // Removing the first goods leaves the mango, and bag 1 falls from 2 to 1 on the server.
        assertEquals("海南金煌芒 5斤", text(rows.get(0), R.id.tv_name));
        assertEquals("数码推荐:1,夏日好物:1", bags());

        rows.get(0).findViewById(R.id.btn_delete).performClick();
        confirm();
        // Removing the last goods hides the list rather than showing an empty one.
        assertEquals(View.GONE, editor.findViewById(R.id.rlv_goods_list).getVisibility());
        assertEquals("数码推荐:1,夏日好物:0", bags());
    }

    @Test
    public void goodsAreAddedToABagFromACategoryOnceAndTheEditorShowsThemOnReturn() throws Exception {
        // Built through a controller rather than Shop.open so the editor can later be taken
        // through stop and restart.
        ActivityController<BagCreateOrEditActivity> editor = Robolectric.buildActivity(BagCreateOrEditActivity.class,
                new Intent().putExtra("type", 2).putExtra("liveBagId", "1").putExtra("bagName", "夏日好物")).setup();
        Shop.idle();
        Shop.click(editor.get(), R.id.btn_add_goods);
        Activity add = Shop.openStarted();
        assertEquals("加入商品", text(add.getWindow().getDecorView(), R.id.toolbar_tittle));
        Goods.tap(add, R.id.rlv_goods_list, 1, R.id.btn_add);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        Goods.tap(add, R.id.rlv_goods_list, 0, R.id.btn_add);
        // The second add is refused, so only one goods was added and bag 1 goes from 2 to 3.
        assertEquals("该商品已在购物包中", ShadowToast.getTextOfLatestToast());
        assertEquals("数码推荐:1,夏日好物:3", bags());

        // Leaving the editor and coming back reloads its goods, so the one just added appears as
        // the third row.
        editor.pause().stop().restart().start().resume();
        Shop.idle();
        List<View> rows = rows(editor.get().findViewById(R.id.rlv_goods_list), R.id.tv_name);
        assertTrue(text(rows.get(2), R.id.tv_name).endsWith("针织开衫"));
    }

    @Test
    public void goodsAreAddedToABagFromTheLiveSearch() {
        // Source 1 with a bag id makes the search results offer an add button for that bag.
        LiveSearchActivity search = Shop.open(LiveSearchActivity.class, new Intent().putExtra("source", 1).putExtra("liveBagId", "2"));
        ((EditText) search.findViewById(R.id.et_search)).setText("新款");
        Shop.click(search, R.id.tv_search);
        assertEquals(10, Goods.of(search.getWindow().getDecorView(), R.id.rlv_goods_list).size());
        assertTrue(Goods.rows(search.findViewById(R.id.rlv_goods_list)).get(0).findViewById(R.id.btn_add).isShown());
        Goods.tap(search, R.id.rlv_goods_list, 0, R.id.btn_add);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        // The goods went into bag 2 only, which goes from 1 to 2.
        assertEquals("数码推荐:2,夏日好物:2", bags());
    }

    @Test
    public void aGoodsFromTheDetailScreenGoesIntoTheChosenBagOnce() {
        AddGoods2BagActivity picker = Shop.open(AddGoods2BagActivity.class, new Intent().putExtra("modelId", "212"));
        Shop.click(picker, R.id.btn_confirm);
        // Confirming with no bag chosen is refused.
        assertEquals("请选择购物包！", ShadowToast.getTextOfLatestToast());

        List<View> rows = rows(picker.findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name);
        rows.get(0).performClick();
        // Selection is single: tapping the second row replaces the first, so only 夏日好物 is
        // selected.
        rows.get(1).performClick();
        RecyclerView list = picker.findViewById(R.id.rlv_shopping_pacakge);
        assertEquals("夏日好物", ((SelectPackageListAdapter) list.getAdapter()).getSelect().getBagName());
        Shop.click(picker, R.id.btn_confirm);
        assertEquals("加入成功", ShadowToast.getTextOfLatestToast());
        assertTrue(picker.isFinishing());
        assertEquals("数码推荐:1,夏日好物:3", bags());

        picker = Shop.open(AddGoods2BagActivity.class, new Intent().putExtra("modelId", "212"));
        rows(picker.findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name).get(1).performClick();
        Shop.click(picker, R.id.btn_confirm);
        // Adding the same goods to the same bag again is refused, and the count stays at 3.
        assertEquals("该商品已在购物包中", ShadowToast.getTextOfLatestToast());
        assertEquals("数码推荐:1,夏日好物:3", bags());
    }

    @Test
    public void bagsDeletedElsewhereLeaveNoneToPickOnReturn() {
        ActivityController<AddGoods2BagActivity> picker = Robolectric.buildActivity(AddGoods2BagActivity.class,
                new Intent().putExtra("modelId", "212")).setup();
        Shop.idle();
        rows(picker.get().findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name).get(0).performClick();
        for (String id : new String[]{"1", "2"}) {
            // Both seed bags are deleted through the API while the picker stays open.
            HttpApi.get(ShopAPi.class).deleteBag(new DeleteBagParam(id)).blockingFirst();
        }
        // Pausing and resuming reloads the list, which is now empty; the selection made before no
        // longer counts for confirm.
        picker.pause().resume();
        Shop.idle();
        assertEquals(0, rows(picker.get().findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name).size());
        Shop.click(picker.get(), R.id.btn_confirm);
        assertEquals("请选择购物包！", ShadowToast.getTextOfLatestToast());
    }
}
