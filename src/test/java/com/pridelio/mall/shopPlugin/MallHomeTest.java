/*
 * Exercises the promotion mall home, a promotion category's goods list and the promotion search
 * under Robolectric, against the seeded server, which is reset before each test. Helpers read a
 * list's BaseAdapter and find the first laid-out row that holds a given view, so the tests can
 * reach the banner, categories, goods rows, search entry and share buttons. Paging is driven by
 * calling onLoadMore directly and then Shop.idle(), before item counts and the presenter's
 * isNoMore flag are read. The share test goes through three screens into the share dialog and
 * reads what ShareApi last received.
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
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pridelio.base.BaseAdapter;
import com.pridelio.mall.shopPlugin.bean.VVMainModel;
import com.pridelio.mall.shopPlugin.view.activity.VVGoodsListActivity;
import com.pridelio.mall.shopPlugin.view.activity.VVMainActivity;
import com.pridelio.mall.shopPlugin.view.activity.VVSearchActivity;
import com.pridelio.mall.shopPlugin.view.adapter.VVMainAdapter;
import com.pridelio.share.ShareApi;
import com.pridelio.share.media.ShareMini;
import com.pridelio.share.media.ShareWeb;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mall home (slides, promotion categories, promotion goods), a promotion category's goods and
 * the promotion search, against the seed: 13 promotions, 11 of them in 901 今日特惠.
 */
@RunWith(RobolectricTestRunner.class)
public class MallHomeTest {

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
    }

    private static VVMainActivity home() {
        return Shop.open(VVMainActivity.class, new Intent());
    }

    @SuppressWarnings("unchecked")
    private static <T> BaseAdapter<T> adapter(Activity activity, int list) {
        return (BaseAdapter<T>) ((RecyclerView) activity.findViewById(list)).getAdapter();
    }

    /** The first shown view with that id inside the list's rows. */
    private static View inRows(Activity activity, int list, int id) {
        // Only rows that are currently child views of the list are searched, so a row that is not
        // laid out is never found. The first match in child order wins, and the error names the
        // numeric id.
        ViewGroup rows = activity.findViewById(list);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View view = rows.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        throw new AssertionError("no row holds " + id);
    }

    /**
     * Sets the word, then fires the keyboard's search action on the field. Shop.idle() runs before
     * any result is read, and the same page is returned so the call can be chained.
     */
    private static VVSearchActivity search(VVSearchActivity page, String word) {
        ((EditText) page.findViewById(R.id.etSearch)).setText(word);
        ((EditText) page.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Shop.idle();
        return page;
    }

    @Test
    public void homeShowsSlidesCategoriesAndGoodsAndPagesOnUntilAnEmptyPage() {
        VVMainActivity home = home();
        BaseAdapter<VVMainModel> rows = adapter(home, R.id.rv_recyclerview);
        // The first page fills 11 adapter items, with the slide banner at index 0.
        assertEquals(11, rows.getItemCount());
        assertEquals(VVMainAdapter.getSILDE_BANNER(), rows.getItem(0).getType());
        assertEquals("每日坚果 30包", ((TextView) inRows(home, R.id.rv_recyclerview, R.id.tv_name)).getText().toString());
        ViewGroup banner = (ViewGroup) inRows(home, R.id.rv_recyclerview, R.id.home_banner);
        // The banner's first child is a ViewPager whose adapter holds three slides.
        assertEquals(3, ((ViewPager) banner.getChildAt(0)).getAdapter().getCount());
        RecyclerView categories = (RecyclerView) inRows(home, R.id.rv_recyclerview, R.id.rv_view);
        // Category child 1 reads 美妆专区; child 0 is the entry opened in the category test.
        assertEquals("美妆专区", ((TextView) categories.getChildAt(1).findViewById(R.id.tv_text)).getText().toString());

        // The rebuilt pages tell no page number: paging goes on until a page comes back empty.
        home.onLoadMore();
        Shop.idle();
        // Numbers for the paging: the second page adds 3 items (11 to 14) and isNoMore stays
        // false. The third page adds none, which is what makes isNoMore true.
        assertEquals(14, rows.getItemCount());
        assertFalse(home.getMBasePresenter().isNoMore());
        home.onLoadMore();
        Shop.idle();
        assertEquals(14, rows.getItemCount());
        assertTrue(home.getMBasePresenter().isNoMore());
    }

    @Test
    public void aCategoryEntryOpensItsGoodsPagedToTheEnd() throws Exception {
        VVMainActivity home = home();
        RecyclerView categories = (RecyclerView) inRows(home, R.id.rv_recyclerview, R.id.rv_view);
        // Category child 0 leads to 901. Its list shows 10 goods, one more load brings the 11th,
        // and then the presenter reports no more.
        categories.getChildAt(0).performClick();
        VVGoodsListActivity list = (VVGoodsListActivity) Shop.openStarted();
        assertEquals("901", list.getCategory());
        BaseAdapter<?> rows = adapter(list, R.id.rv_goods_list);
        assertEquals(10, rows.getItemCount());
        list.onLoadMore();
        Shop.idle();
        assertEquals(11, rows.getItemCount());
        assertTrue(list.getMBasePresenter().isNoMore());
    }

    @Test
    public void aGoodsRowOpensTheDetailOfItsPromotion() {
        VVMainActivity home = home();
        ((View) inRows(home, R.id.rv_recyclerview, R.id.tv_name).getParent()).performClick();
        Intent detail = shadowOf(home).getNextStartedActivity();
        assertEquals("com.pridelio.mall.shopPlugin.view.activity.GoodsDetailActivity", detail.getComponent().getClassName());
        assertEquals(2, detail.getIntExtra("type", -1));
        assertEquals("2111", detail.getStringExtra("goodsId"));
        assertEquals("801", detail.getStringExtra("promotionId"));
    }

    @Test
    public void theSearchEntryOpensTheSearchThatFindsGoodsByAWordOrShowsTheEmptyView() throws Exception {
        VVMainActivity home = home();
        inRows(home, R.id.rv_recyclerview, R.id.rl_search).performClick();
        VVSearchActivity page = search((VVSearchActivity) Shop.openStarted(), "连衣裙");
        BaseAdapter<?> rows = adapter(page, R.id.xv_search);
        // 连衣裙 matches one promotion. The later search for 手表 empties the same adapter, hides the
        // list with GONE and shows the empty text.
        assertEquals(1, rows.getItemCount());
        assertEquals("碎花雪纺连衣裙", ((TextView) inRows(page, R.id.xv_search, R.id.tv_vv_goods_name)).getText().toString());

        search(page, "手表");
        View list = page.findViewById(R.id.xv_search);
        assertEquals(0, rows.getItemCount());
        assertEquals(View.GONE, list.getVisibility());
        ViewGroup parent = (ViewGroup) list.getParent();
        // The empty text is read from the list's previous sibling, so this check depends on that
        // layout order.
        assertEquals("没有找到相关商品", ((TextView) parent.getChildAt(parent.indexOfChild(list) - 1)).getText().toString());
    }

    @Test
    public void shareOnTheHomeAndTheListsReachesTheShareSdk() throws Exception {
        VVMainActivity home = home();
        // Signed in here so the share paths below carry the user id 10001.
        Shop.signIn(home);
        inRows(home, R.id.rv_recyclerview, R.id.tv_share).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llShareWx).performClick();
        // From the home, WeChat gets a ShareMini whose path holds the promotion id, goods id and
        // user id of the first goods.
        ShareMini mini = (ShareMini) ShareApi.getLastMedia();
        assertEquals(ShareApi.WEIXIN, ShareApi.getLastPlatform());
        assertEquals("每日坚果 30包", mini.title);
        assertEquals("/pages/goods/index?promotionId=801&goodsId=2111&userId=10001", mini.path);

        // The list opens on category 902 through the "id" extra, and sharing to the WeChat circle
        // gets promotion 812 with goods 4111.
        VVGoodsListActivity list = Shop.open(VVGoodsListActivity.class, new Intent().putExtra("id", "902"));
        inRows(list, R.id.rv_goods_list, R.id.tv_share_earn_ic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llShareWxCircle).performClick();
        assertEquals(ShareApi.WEIXIN_CIRCLE, ShareApi.getLastPlatform());
        assertEquals("/pages/goods/index?promotionId=812&goodsId=4111&userId=10001", ((ShareMini) ShareApi.getLastMedia()).path);

        VVSearchActivity page = search(Shop.open(VVSearchActivity.class, new Intent()), "连衣裙");
        inRows(page, R.id.xv_search, R.id.tv_share_earn_ic).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.llShareWx).performClick();
        // From the search, the share is a ShareWeb whose url is built on the server's baseUrl
        // rather than a mini-program path.
        ShareWeb web = (ShareWeb) ShareApi.getLastMedia();
        assertEquals("碎花雪纺连衣裙", web.title);
        assertEquals(Shop.server().baseUrl() + "pages/index?promotionId=808&goodsId=1011&userId=10001", web.url);
    }
}
