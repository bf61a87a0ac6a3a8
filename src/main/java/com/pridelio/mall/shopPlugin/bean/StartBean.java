/*
 * Pairs a checked flag with a TextView, both as public fields.
 */
package com.pridelio.mall.shopPlugin.bean;

import android.widget.TextView;

public class StartBean {
    public boolean isCheck;
    public TextView tv;
}
