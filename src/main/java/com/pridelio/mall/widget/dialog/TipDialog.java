/*
 * Single-button notice dialog configured by chained setters that each return the dialog. Its
 * button only dismisses it and reports nothing to the caller.
 */
package com.pridelio.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridelio.mall.shopPlugin.R;

/**
 * Tells something; its one button closes it.
 */
public class TipDialog extends Dialog {
    private final TextView title;
    private final TextView content;
    private final TextView confirm;

    public TipDialog(Context context) {
        super(context, R.style.PromptDialog);
        setContentView(R.layout.tip_dialog);
        title = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        confirm = findViewById(R.id.bt_confirm);
        confirm.setOnClickListener(v -> dismiss());
    }

    /**
     * An overload, not an override, of Dialog.setTitle: it fills and reveals the layout's title
     * view instead of the window title.
     */
    public TipDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public TipDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    public TipDialog setConfirm(String text) {
        confirm.setText(text);
        return this;
    }
}
