package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;

import com.pridelio.mall.shopPlugin.view.activity.ImageGalleryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;

/**
 * Saving a gallery photo. The media store decodes the saved file, which takes native graphics; that
 * runs in a sandbox of its own, so this class needs and starts no mall server.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoSaveTest {
    /** A 1×1 red PNG. */
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @Test
    public void aLongPressSavesThePhotoOnceConfirmed() throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(Base64.decode(PNG, Base64.DEFAULT));
        }
        ImageGalleryActivity gallery = Shop.open(ImageGalleryActivity.class, new Intent()
                .putStringArrayListExtra("urls", new ArrayList<>(Collections.singletonList(photo.getPath()))));
        gallery.findViewById(R.id.iv_image).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_confirm).performClick();
        for (int i = 0; i < 100 && !"保存成功".equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(50);
            Shop.idle();
        }
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertTrue(new File(gallery.getCacheDir(), "photo.png").exists());
    }
}
