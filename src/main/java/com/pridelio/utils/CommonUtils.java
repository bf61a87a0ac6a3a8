/*
 * Small static helpers around the soft keyboard and the active network; the three keyboard methods
 * share one InputMethodManager lookup.
 */
package com.pridelio.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class CommonUtils {

    public static void hideKeyBoard(Activity activity) {
        // The decor view's window token names the whole window, so no particular field has to be
        // passed.
        inputMethodManager(activity).hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }

    public static void hideKeyBoard2(EditText editText, Activity activity) {
        inputMethodManager(activity).hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void showKeyBoard(EditText editText, Activity activity) {
        inputMethodManager(activity).showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        // False when there is no active network, when it is not connected, or when it is mobile or
        // any other non-Wi-Fi type.
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    private static InputMethodManager inputMethodManager(Activity activity) {
        return (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
    }
}
