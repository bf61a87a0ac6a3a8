package com.pridelio.utils;

import android.content.res.Resources;

public class ConvertUtils {

    /** dp to px at the system display density. */
    public static int dp2px(float dp) {
        // Adds 0.5 before truncating, to round. For example, 10 dp at density 2.75 is 27.5, which
        // gives 28 px. The density is the system's, not a context's.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
