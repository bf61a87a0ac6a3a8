package com.pridelio.mall.shopPlugin.utils;

import java.math.BigDecimal;
import java.util.Locale;

/**
 * Money arithmetic in decimal, and money text.
 */
public class DoubleUtils {

    /** a - b computed on the decimal texts of both, e.g. sub(100, 30.3) = 69.7. */
    public static double sub(double a, double b) {
        // BigDecimal.valueOf uses the double's shortest decimal text, so 30.3 stays 30.3 and not
        // its binary expansion.
        return BigDecimal.valueOf(a).subtract(BigDecimal.valueOf(b)).doubleValue();
    }

    /** Two decimals, e.g. 28.0 gives "28.00". */
    public static String DF(double value) {
        // Locale.CHINA fixes "." as the decimal mark whatever the device locale.
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
