/*
 * Checks the two pages reached from the goods detail page: each test clicks on a detail page,
 * reads the started intent, then opens that activity with the same intent through Shop.open. The
 * server is reset before each test and nothing signs in.
 */
package com.pridelio.mall.shopPlugin;

import static com.pridelio.mall.shopPlugin.GoodsDetailTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.pridelio.mall.shopPlugin.view.activity.CommentListActivity;
import com.pridelio.mall.shopPlugin.view.activity.GoodsDetailActivity;
import com.pridelio.mall.shopPlugin.view.activity.ImageGalleryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The pages the goods detail opens: the comment list (12 comments on model 101, 10 a page) and
 * the photo gallery.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodsPagesTest {
    /**
     * Calls Shop.server() before any test and discards the result, so whatever its first call sets
     * up is in place.
     */
    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Before
    public void seed() {
        Shop.server().reset();
    }

    @Test
    public void theCommentsEntryOpensTheFullListPageByPage() {
        GoodsDetailActivity detail = GoodsDetailTest.detail("1012");
        Shop.click(detail, R.id.tv_comment_all);
        // The comments entry passes the opened SKU's id, 1012, not the model id.
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals("1012", started.getStringExtra("goodsId"));

        CommentListActivity list = Shop.open(CommentListActivity.class, started);
        assertEquals("商品评论", text(list, R.id.toolbar_tittle));
        RecyclerView rows = list.findViewById(R.id.rlv_comment);
        // The first page holds 10 rows; loading more appends the last 2 for 12 in all.
        assertEquals(10, rows.getAdapter().getItemCount());
        list.onLoadMore();
        Shop.idle();
        assertEquals(12, rows.getAdapter().getItemCount());
    }

    @Test
    public void aPhotoOpensTheGalleryWhichTurnsAndClosesOnATap() {
        GoodsDetailActivity detail = GoodsDetailTest.detail("1012");
        ViewPager photos = (ViewPager) ((ViewGroup) detail.findViewById(R.id.goods_banner)).getChildAt(0);
        // Clicking the first photo passes position 0 and the full list of photo URLs, the second
        // being the model's 101-2 image.
        photos.getChildAt(0).performClick();
        Intent started = shadowOf(detail).getNextStartedActivity();
        assertEquals(0, started.getIntExtra("position", -1));
        assertEquals(Shop.server().baseUrl() + "img/goods/101-2.jpg", started.getStringArrayListExtra("urls").get(1));

        ImageGalleryActivity gallery = Shop.open(ImageGalleryActivity.class, started);
        // The index label counts from one: position 0 shows 1 / 3 and position 2 shows 3 / 3.
        assertEquals("1 / 3", text(gallery, R.id.tv_index));
        ((ViewPager) gallery.findViewById(R.id.vp_gallery)).setCurrentItem(2);
        assertEquals("3 / 3", text(gallery, R.id.tv_index));
        // A tap on the image finishes the gallery.
        gallery.findViewById(R.id.iv_image).performClick();
        assertTrue(gallery.isFinishing());
    }
}
