/*
 * Drives the goods detail page under Robolectric against a shared test server that every test
 * resets before it starts, signed out. Each test opens the detail activity with a goodsId extra,
 * signs in through the main activity first where it needs a user, then clicks views and reads
 * texts, dialogs, toasts and the next started intent. Before every test RxJava's computation
 * scheduler is replaced by a TestScheduler, and it is restored after, so the seckill countdowns
 * move only when a test advances that clock.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pridelio.http.HttpApi;
import com.pridelio.mall.http.ShopAPi;
import com.pridelio.mall.http.bean.CommonParam;
import com.pridelio.mall.http.bean.response.CartGoods;
import com.pridelio.mall.http.bean.response.GoodsDetail;
import com.pridelio.mall.shopPlugin.view.activity.BusinessQualificationActivity;
import com.pridelio.mall.shopPlugin.view.activity.GoodsDetailActivity;
import com.pridelio.mall.shopPlugin.widget.AttributeDialog;
import com.pridelio.mall.user.UserManager;
import com.pridelio.mall.userPlugin.UserPluginActivity;
import com.pridelio.mall.widget.dialog.PromptDialog;
import com.pridelio.mall.widget.dialog.ShareDialog;
import com.pridelio.share.ShareApi;
import com.pridelio.share.media.ShareWeb;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * The goods detail against the seed: 碎花雪纺连衣裙 (model 101, SKUs 1011 红色 S, 1012 红色 M, 1013 蓝色 M,
 * 50 each, 12 comments, 米店 seller 1), a seckill running on SKU 3111 (701) and one waiting on 1091
 * (712); 法式衬衫 (model 104) has no stock of its first SKU 1041; the signed-in user's cart holds 4
 * pieces.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * Virtual clock handed to RxJava for computation work; time on it stands still until tick
     * advances it, which is what the seckill tests rely on to read countdowns at known moments.
     */
    private final TestScheduler clock = new TestScheduler();

    /**
     * Calls Shop.server() once before any test and discards the result, so whatever its first call
     * sets up is in place; seed then resets it per test.
     */
    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    /**
     * The handler must be in place before a test opens an activity, so any timer the page starts
     * on the computation scheduler runs on the virtual clock.
     */
    @Before
    public void seed() {
        Shop.server().reset();
        Shop.signOut();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
    }

    /**
     * Clearing the handler puts RxJava back on its default computation scheduler, so the virtual
     * clock does not carry over into other test classes.
     */
    @After
    public void realClock() {
        RxJavaPlugins.setComputationSchedulerHandler(null);
    }

    /**
     * Package-visible because GoodsPagesTest opens its detail pages through it.
     */
    static GoodsDetailActivity detail(String goodsId) {
        return Shop.open(GoodsDetailActivity.class, new Intent().putExtra("goodsId", goodsId));
    }

    /**
     * Signs in from the main activity before opening the detail, so the page loads with the user's
     * cart count, 4 in the seed.
     */
    private static GoodsDetailActivity signedIn(String goodsId) throws ClassNotFoundException {
        Shop.signIn(Shop.open(MainActivity.class, new Intent()));
        return detail(goodsId);
    }

    /**
     * Works under any root view, such as a dialog's decor view; the cast fails if the id belongs
     * to a view that is not a TextView.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as not shown.
     */
    static boolean shown(Activity activity, int id) {
        return activity.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /**
     * Robolectric hands out started intents one at a time, so each call consumes one and returns
     * null once none are left.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Opens the spec dialog through its icon and takes the most recent dialog Robolectric
     * recorded, cast to AttributeDialog.
     */
    private static AttributeDialog specs(Activity detail) {
        Shop.click(detail, R.id.iv_attribute);
        return (AttributeDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Clicks the same view the given number of times, then idles once so the resulting requests
     * and UI updates settle together before the caller checks them.
     */
    private static void tap(Dialog dialog, int id, int times) {
        for (int i = 0; i < times; i++) {
            dialog.findViewById(id).performClick();
        }
        Shop.idle();
    }

    /** Lets the countdowns tick for the given seconds, then runs what they posted. */
    private void tick(long seconds) {
        // advanceTimeBy fires every action due within the span, so one large span, such as three
        // hours, runs a whole countdown to its end in a single call.
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        Shop.idle();
    }

    @Test
    public void showsPhotosNamePricesSpecFreightShopAndTheFirstComments() {
        GoodsDetailActivity detail = detail("1012");
        ViewPager photos = (ViewPager) ((ViewGroup) detail.findViewById(R.id.goods_banner)).getChildAt(0);
        // The banner's first child is its ViewPager; three pages match the three photos the
        // gallery test counts.
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals("碎花雪纺连衣裙", text(detail, R.id.tv_goods_name));
        assertEquals("129.00", text(detail, R.id.tv_price));
        assertEquals("¥119.00", text(detail, R.id.tv_mifans_price));
        // Masking with both flags checks that each is set while ignoring any other paint flags on
        // the view.
        int struck = Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG;
        assertEquals(struck, ((TextView) detail.findViewById(R.id.tv_original_price)).getPaintFlags() & struck);
        assertEquals("红色 M", text(detail, R.id.tv_specification));
        assertEquals("免运费", text(detail, R.id.tv_freight));
        // Free freight hides the info icon; in the charged-freight test that icon opens a popup.
        assertFalse(shown(detail, R.id.iv_freight));
        assertEquals("小米粒的米店", text(detail, R.id.tv_shop_name));
        assertEquals("好评率83%", text(detail, R.id.tv_grade));
        assertEquals("12", text(detail, R.id.tv_comment_count));
        RecyclerView comments = detail.findViewById(R.id.rlv_comment);
        // Only three of the twelve comments are listed here, so the entry to all comments stays
        // visible.
        assertEquals(3, comments.getAdapter().getItemCount());
        assertEquals("小红", text(comments.getChildAt(0), R.id.tv_name));
        assertTrue(shown(detail, R.id.tv_comment_all));
        WebView content = detail.findViewById(R.id.wv_goods_content);
        // The description reaches the WebView as HTML data with a base URL, which Robolectric's
        // shadow records as the last such load.
        assertTrue(shadowOf(content).getLastLoadDataWithBaseURL().data.contains("显瘦A字版型"));
    }

    @Test
    public void aChargedFreightIsExplainedInAPopup() {
        // Goods 2121 carries a freight charge of 8.00, unlike the free-freight dress.
        GoodsDetailActivity detail = detail("2121");
        assertEquals("8.00", text(detail, R.id.tv_freight));
        Shop.click(detail, R.id.iv_freight);
        // A PopupWindow is not a dialog, so it is read from the application shadow's record of
        // popups instead of ShadowDialog.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        // The arrow beside the freight is expected to show only while the popup is open and to
        // hide again once it is dismissed.
        assertTrue(shown(detail, R.id.iv_arraw_freight));
        popup.dismiss();
        assertFalse(shown(detail, R.id.iv_arraw_freight));
    }

    @Test
    public void theSpecDialogPicksASpecAndACountThatGoIntoTheCart() throws Exception {
        GoodsDetailActivity detail = signedIn("1012");
        assertEquals("4", text(detail, R.id.tv_cart_num));
        AttributeDialog dialog = specs(detail);
        ViewGroup labels = dialog.findViewById(R.id.rlv_attr_group);
        assertEquals(3, labels.getChildCount());
        // The third label is SKU 1013, 蓝色 M; choosing it changes the goods number in the dialog
        // and the spec text on the page behind it.
        labels.getChildAt(2).performClick();
        assertEquals("商品编号：M101-3", text(dialog.getWindow().getDecorView(), R.id.tv_goods_no));
        assertEquals("蓝色 M", text(detail, R.id.tv_specification));
        // The count starts at 1, so two taps on plus give 3.
        tap(dialog, R.id.iv_add, 2);
        assertEquals("3", text(dialog.getWindow().getDecorView(), R.id.tv_goods_num));
        tap(dialog, R.id.tv_add_cart, 1);

        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        // The 4 pieces already in the cart plus the 3 added give 7, shown both on the page and in
        // the dialog.
        assertEquals("7", text(detail, R.id.tv_cart_num));
        assertEquals("7", text(dialog.getWindow().getDecorView(), R.id.tv_cart_num));
        // Reads the cart straight from the server to check that its first line is the chosen SKU
        // with the chosen count.
        CartGoods line = HttpApi.get(ShopAPi.class).getCartInfo().blockingFirst().getData().getGoodsCars().get(0);
        assertEquals("1013", line.getGoodsId());
        assertEquals(3, line.getGoodsNum());
    }

    @Test
    public void theSpecDialogShowsTheMemberPriceOfThePreselectedSpec() {
        AttributeDialog dialog = specs(detail("1012"));
        assertEquals("¥119.00", text(dialog.getWindow().getDecorView(), R.id.tv_mifans_price));
    }

    @Test
    public void theCountStaysAtLeastOneAndTheServerRefusesMoreThanTheStock() throws Exception {
        GoodsDetailActivity detail = signedIn("1012");
        AttributeDialog dialog = specs(detail);
        // Minus at a count of 1 leaves it at 1, the floor.
        tap(dialog, R.id.iv_reduce, 1);
        assertEquals("1", text(dialog.getWindow().getDecorView(), R.id.tv_goods_num));
        // Fifty taps raise the count to 51, one over the stock of 50; the dialog lets that
        // through, and the server's refusal comes back as a toast.
        tap(dialog, R.id.iv_add, 50);
        tap(dialog, R.id.tv_add_cart, 1);
        assertEquals("库存不足", ShadowToast.getTextOfLatestToast());
        // A refused add leaves the cart count at 4.
        assertEquals("4", text(detail, R.id.tv_cart_num));
    }

    @Test
    public void addToCartAsksASignedOutUserToSignInFirst() throws Exception {
        // Signed out, the add button starts the user plugin's activity instead and the cart badge
        // stays hidden.
        GoodsDetailActivity detail = detail("1012");
        Shop.click(detail, R.id.tv_add_cart);
        assertEquals(UserPluginActivity.class.getName(), started(detail).getComponent().getClassName());
        assertFalse(shown(detail, R.id.tv_cart_num));

        // After signing in on the same page, the same click adds one piece of the preselected SKU:
        // 4 + 1 = 5.
        Shop.signIn(detail);
        Shop.click(detail, R.id.tv_add_cart);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(detail, R.id.tv_cart_num));
    }

    @Test
    public void soldOutGoodsAreMarkedAndNotAdded() throws Exception {
        // Goods 1111 is seeded without stock, so the sold-out mark shows and the add ends in a
        // toast, not a cart change.
        GoodsDetailActivity detail = signedIn("1111");
        assertTrue(shown(detail, R.id.tv_no_goods));
        Shop.click(detail, R.id.tv_add_cart);
        assertEquals("抱歉，所选款式已无货，请选择其他款式进行", ShadowToast.getTextOfLatestToast());
        assertEquals("4", text(detail, R.id.tv_cart_num));
    }

    @Test
    public void theChosenSpecsStockDecidesTheAddAndGoodsWithoutSpecsShowAsSoldOut() throws Exception {
        // Model 104's first SKU 1041 has no stock, but opening SKU 1042 selects that spec, and its
        // stock lets the add go through.
        GoodsDetailActivity detail = signedIn("1042");
        Shop.click(detail, R.id.tv_add_cart);
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals("5", text(detail, R.id.tv_cart_num));

        // Fetches the real detail for 1012, empties its SKU list and feeds it straight into
        // initGoodsDetail on a fresh page, so goods without specs must show as sold out.
        CommonParam param = new CommonParam();
        param.objId = "1012";
        GoodsDetail bare = HttpApi.get(ShopAPi.class).requestCommGoodsDetail(param).blockingFirst().getData();
        bare.goods = new ArrayList<>();
        detail = detail("1012");
        detail.initGoodsDetail(bare, "0");
        Shop.idle();
        assertTrue(shown(detail, R.id.tv_no_goods));
    }

    @Test
    public void buyNowOpensTheOrderConfirmationWithTheChosenSpecAndCount() throws Exception {
        GoodsDetailActivity detail = detail("1012");
        // Buying needs a signed-in user as well.
        Shop.click(detail, R.id.tv_buy);
        assertEquals(UserPluginActivity.class.getName(), started(detail).getComponent().getClassName());

        Shop.signIn(detail);
        AttributeDialog dialog = specs(detail);
        ((ViewGroup) dialog.findViewById(R.id.rlv_attr_group)).getChildAt(0).performClick();
        tap(dialog, R.id.iv_add, 1);
        tap(dialog, R.id.tv_buy, 1);
        Intent order = started(detail);
        // A normal purchase has order type 0 and no promotion id; the SKU id and the count both
        // travel as string extras.
        assertTrue(order.getComponent().getClassName().endsWith("view.activity.OrderConfirmActivity"));
        assertEquals(0, order.getIntExtra("type", -1));
        assertEquals("1011", order.getStringExtra("id"));
        assertEquals("2", order.getStringExtra("num"));
        assertNull(order.getStringExtra("promotionId"));
    }

    @Test
    public void aRunningSeckillCountsDownToItsEndAndThenCannotBeBought() throws Exception {
        // SKU 3111 is in the running seckill 701.
        GoodsDetailActivity detail = signedIn("3111");
        // Advancing by zero still runs whatever is scheduled for now, so the countdown's first
        // emission switches the page to the seckill layout without moving time.
        tick(0);
        assertFalse(shown(detail, R.id.ll_buy));
        assertTrue(shown(detail, R.id.ll_skill_counter));
        assertEquals("2499.00", text(detail, R.id.tv_skill_price));
        assertEquals("¥2999.00", text(detail, R.id.tv_skill_origin_price));
        // One virtual second later the seconds field must differ, showing the countdown follows
        // the virtual clock.
        String seconds = text(detail, R.id.tv_left_seconds);
        tick(1);
        assertFalse(seconds.equals(text(detail, R.id.tv_left_seconds)));

        // A seckill purchase uses order type 1 and passes the seckill id 701 rather than the SKU
        // id.
        Shop.click(detail, R.id.btn_qianggou);
        Intent order = started(detail);
        assertEquals(1, order.getIntExtra("type", -1));
        assertEquals("701", order.getStringExtra("id"));

        // Three virtual hours run the countdown out: the buy button is disabled, the counter
        // hidden and the minutes read 00.
        tick(3 * 3600);
        assertFalse(detail.findViewById(R.id.btn_qianggou).isEnabled());
        assertFalse(shown(detail, R.id.ll_skill_counter));
        assertEquals("00", text(detail, R.id.tv_left_minutes));
    }

    @Test
    public void aWaitingSeckillCountsDownToItsStartAndThenRuns() throws Exception {
        // SKU 1091 is in seckill 712, which has not started yet.
        GoodsDetailActivity detail = signedIn("1091");
        tick(0);
        String button = text(detail, R.id.btn_qianggou);
        // The first reading may be exactly an hour or just under, since some seconds can pass
        // before the page reads the server's time; the text is given as the failure message.
        assertTrue(button, button.matches("距离秒杀开始还剩：(01:00:0\\d|00:59:\\d\\d) 秒杀价¥99.00"));
        Shop.click(detail, R.id.btn_qianggou);
        // Before the start the button starts nothing.
        assertNull(started(detail));

        // Moves the server's time past the start so its data report the seckill as running, runs
        // the waiting countdown out on the virtual clock, then idles the main looper half a second
        // more for work posted with a short delay.
        Shop.server().passTime(TimeUnit.MINUTES.toMillis(61));
        tick(2 * 3600);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(shown(detail, R.id.ll_skill_counter));
        assertEquals("99.00", text(detail, R.id.tv_skill_price));
        Shop.click(detail, R.id.btn_qianggou);
        assertEquals("712", started(detail).getStringExtra("id"));
    }

    @Test
    public void theAnchorPutsTheGoodsIntoTheBagChosenFromTheBagRow() throws Exception {
        GoodsDetailActivity detail = signedIn("1012");
        // The signed-in user on page 1012 sees the row for adding goods to a bag.
        assertTrue(shown(detail, R.id.ll_add_live));
        Shop.click(detail, R.id.tv_add_live);
        // The bag picker is the activity the click started; its first bag row is picked and
        // confirmed.
        Activity picker = Shop.openStarted();
        BagTest.rows(picker.findViewById(R.id.rlv_shopping_pacakge), R.id.tv_name).get(0).performClick();
        Shop.click(picker, R.id.btn_confirm);
        // The expected summary is read back through BagTest after the confirm.
        assertEquals("数码推荐:2,夏日好物:2", BagTest.bags());
    }

    @Test
    public void theShopBlockOpensTheSellersShopAndTheQualificationEntryItsLicence() {
        GoodsDetailActivity detail = detail("1012");
        Shop.click(detail, R.id.ll_midian_info);
        Intent shop = started(detail);
        assertTrue(shop.getComponent().getClassName().endsWith("view.activity.ShopIndexActivity"));
        // The seller block passes seller id 1 from the seed to the shop page.
        assertEquals("1", shop.getStringExtra("sellerId"));
        Shop.click(detail, R.id.ll_business_qualification);
        Intent licence = started(detail);
        // The licence URL is the server's base URL plus the seller's licence image path, and
        // opening it shows the qualification title.
        assertEquals(Shop.server().baseUrl() + "img/licence/1.jpg", licence.getStringExtra("url"));
        assertEquals("工商资质", text(Shop.open(BusinessQualificationActivity.class, licence), R.id.toolbar_tittle));

        // Seckill goods 3111 hide the seller block.
        assertFalse(shown(detail("3111"), R.id.ll_midian_info));
    }

    @Test
    public void customerServiceAndShareReachTheirStandIns() throws Exception {
        GoodsDetailActivity detail = detail("1012");
        Shop.click(detail, R.id.tvService);
        // Customer service answers with a toast naming the goods id.
        assertEquals("客服 1012", ShadowToast.getTextOfLatestToast());
        Shop.click(detail, R.id.iv_share);
        // Sharing needs a signed-in user.
        assertEquals(UserPluginActivity.class.getName(), started(detail).getComponent().getClassName());

        Shop.signIn(detail);
        Shop.click(detail, R.id.iv_share);
        // Before microShop is set on the user, sharing shows a prompt whose confirm opens the
        // upgrade page.
        PromptDialog prompt = (PromptDialog) ShadowDialog.getLatestDialog();
        prompt.findViewById(R.id.bt_confirm).performClick();
        assertTrue(started(detail).getComponent().getClassName().endsWith("view.activity.UpgradePresidentActivity"));

        // With microShop set to 1 on the stored user, sharing opens the share dialog, and its
        // WeChat entry hands ShareApi a web link with the goods id and u=10001, and the goods name
        // as description.
        UserManager.getInstance().get().put("microShop", 1);
        Shop.click(detail, R.id.iv_share);
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.llShareWx).performClick();
        ShareWeb web = (ShareWeb) ShareApi.getLastMedia();
        assertEquals(Shop.server().baseUrl() + "share/goods/1012?u=10001", web.url);
        assertEquals("碎花雪纺连衣裙", web.description);
    }
}
