package com.pridelio.mall;

import android.app.Application;
import android.content.Context;

import com.pridelio.http.ApiConfig;

/**
 * Application of a mall plugin: calls init at start.
 */
public class BaseMallApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        init(ApiConfig.isDebug(), this);
    }

    protected void init(boolean isDebug, Context context) {
    }
}
