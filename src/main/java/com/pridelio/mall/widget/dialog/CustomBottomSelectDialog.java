package com.pridelio.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import com.pridelio.mall.shopPlugin.R;

/**
 * Full-width dialog at the bottom of the screen; its views are set up by initView while it is
 * constructed.
 */
public abstract class CustomBottomSelectDialog extends Dialog {

    public CustomBottomSelectDialog(Context context, int layoutId) {
        super(context, R.style.BottomSelectDialog);
        // The layout is set before initView runs, so initView can find its views.
        setContentView(layoutId);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This runs inside the constructor, before the subclass's own fields are assigned.
        // initView may use those fields only in callbacks that run later, as the click listeners
        // do.
        initView(this);
    }

    protected abstract void initView(CustomBottomSelectDialog dialog);
}
