package com.pridelio.mall.router;

import android.content.Context;

/**
 * Screens of the common plugin.
 */
public interface CommonRouter {
    /**
     * Opens url in a web page under the given title.
     */
    void startWebActivity(Context context, String url, String title);
}
