package com.pridelio.utils;

import android.view.View;
import android.view.Window;

/**
 * Colour of the status bar icons: dark icons for a light page, light icons over a dark header.
 */
public class StatusBarUtil {

    public static void StatusBarDarkMode(Window window) {
        View decor = window.getDecorView();
        // Sets the light-status-bar flag, which asks for dark icons, and keeps every other flag.
        // It takes effect from Android 6.0 (API 23).
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    public static void setStatusBarLightMode(Window window) {
        View decor = window.getDecorView();
        // Clears only that flag, which brings back light icons.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
