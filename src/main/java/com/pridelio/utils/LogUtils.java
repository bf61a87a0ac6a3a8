/*
 * Writes error-level messages to logcat under one fixed tag.
 */
package com.pridelio.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "pridelio";

    public static void e(String message) {
        Log.e(TAG, message);
    }
}
