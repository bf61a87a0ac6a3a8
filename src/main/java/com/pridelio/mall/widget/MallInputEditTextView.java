/*
 * An EditText subclass adding no behaviour; its one constructor lets layouts inflate it with
 * attributes.
 */
package com.pridelio.mall.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * The mall's text input field.
 */
public class MallInputEditTextView extends EditText {

    public MallInputEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
