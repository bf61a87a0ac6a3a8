package com.pridelio.mall;

import android.app.Application;
import android.content.Context;

import com.pridelio.http.ApiConfig;

import java.io.File;

/**
 * Application of a mall plugin: calls init at start, which sets the photo folders of BaseConfig.
 */
public class BaseMallApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // The debug switch comes from ApiConfig, so a system property can set it.
        init(ApiConfig.isDebug(), this);
    }

    protected void init(boolean isDebug, Context context) {
        // getExternalCacheDir can be null while shared storage is unavailable. File then takes
        // "photos" with no parent.
        File photos = new File(context.getExternalCacheDir(), "photos");
        // Only builds paths and creates no folder.
        BaseConfig.SAVE_REAL_HEAD = new File(photos, "head").getPath();
        BaseConfig.SAVE_CACHE = new File(photos, "cache").getPath();
    }
}
