/*
 * Opens goods 1012's detail, taps its first banner image to reach the gallery, long-presses the
 * photo and confirms the save dialog. It then waits for the saved toast and checks that the file
 * exists in the app's cache directory.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.pridelio.mall.shopPlugin.view.activity.GoodsDetailActivity;
import com.pridelio.mall.shopPlugin.view.activity.ImageGalleryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * Saving a goods photo from the gallery. The media store decodes the saved file, which takes
 * native graphics; that runs in a sandbox of its own, with a mall server of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSaveTest {
    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Test
    public void aLongPressSavesThePhotoOnceConfirmed() throws Exception {
        GoodsDetailActivity detail = GoodsDetailTest.detail("1012");
        ((ViewGroup) ((ViewGroup) detail.findViewById(R.id.goods_banner)).getChildAt(0)).getChildAt(0).performClick();
        ImageGalleryActivity gallery = Shop.open(ImageGalleryActivity.class, shadowOf(detail).getNextStartedActivity());
        gallery.findViewById(R.id.iv_image).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        // The save finishes off the main thread, so the test polls up to 100 times, 50 ms apart
        // (about 5 seconds), idling the main looper each time so the toast can be posted.
        for (int i = 0; i < 100 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            Shop.idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // The saved photo is expected under this name in the cache directory.
        assertTrue(new File(gallery.getCacheDir(), "101-1.jpg").exists());
    }
}
