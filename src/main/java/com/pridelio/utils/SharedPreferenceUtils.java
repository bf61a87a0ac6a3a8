/*
 * Reads and writes strings in the private preferences file named mall; putString and getString
 * only forward to put and get.
 */
package com.pridelio.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values in one preferences file; get answers null for a key never put.
 */
public class SharedPreferenceUtils {
    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("mall", Context.MODE_PRIVATE);
    }

    public static String get(Context context, String key) {
        return preferences(context).getString(key, null);
    }

    public static void put(Context context, String key, String value) {
        // apply updates the in-memory values at once and writes to disk in the background, so an
        // immediate get already sees the value.
        preferences(context).edit().putString(key, value).apply();
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getString(Context context, String key) {
        return get(context, key);
    }
}
