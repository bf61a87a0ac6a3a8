package com.pridelio.widget.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Shows one banner image: the banner hands each page's image view and path to it.
 */
public abstract class ImageLoaderSample {
    /**
     * Called each time the pager builds a page, so a page that was dropped and swiped back to is
     * loaded again.
     */
    public abstract void displayImage(Context context, String path, ImageView imageView);
}
