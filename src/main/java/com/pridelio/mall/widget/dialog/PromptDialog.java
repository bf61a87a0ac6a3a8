/*
 * Two-button confirmation dialog configured by chained setters, each of which returns the dialog.
 * The constructor wires both buttons once. Those handlers read the listener fields at tap time, so
 * listeners may be set or replaced at any point before the tap. An unset listener means the button
 * only dismisses.
 */
package com.pridelio.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.pridelio.mall.shopPlugin.R;

/**
 * Asks to confirm: the left button cancels, the right one confirms; both close the dialog. The
 * title shows only when set.
 */
public class PromptDialog extends Dialog {
    private final TextView title;
    private final TextView content;
    private View.OnClickListener leftClickListener;
    private View.OnClickListener rightClickListener;

    public PromptDialog(Context context) {
        super(context, R.style.PromptDialog);
        setContentView(R.layout.dialog_prompt);
        title = findViewById(R.id.tv_title);
        content = findViewById(R.id.tv_content);
        // Dismisses before calling the listener, so the dialog is already closing when the
        // listener runs.
        findViewById(R.id.bt_cancel).setOnClickListener(v -> {
            dismiss();
            if (leftClickListener != null) {
                leftClickListener.onClick(v);
            }
        });
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            dismiss();
            if (rightClickListener != null) {
                rightClickListener.onClick(v);
            }
        });
    }

    /**
     * Overloads Dialog.setTitle rather than overriding it: a String argument fills the layout's
     * title view, not the window title.
     */
    public PromptDialog setTitle(String text) {
        title.setText(text);
        title.setVisibility(View.VISIBLE);
        return this;
    }

    public PromptDialog setLeft(String text) {
        ((TextView) findViewById(R.id.bt_cancel)).setText(text);
        return this;
    }

    public PromptDialog setRight(String text) {
        ((TextView) findViewById(R.id.bt_confirm)).setText(text);
        return this;
    }

    public PromptDialog setContent(String text) {
        content.setText(text);
        return this;
    }

    public PromptDialog setLeftClickListener(View.OnClickListener listener) {
        leftClickListener = listener;
        return this;
    }

    public PromptDialog setRightClickListener(View.OnClickListener listener) {
        rightClickListener = listener;
        return this;
    }

    /**
     * One listener for both buttons: onLeft for the left one, onRight for the right one.
     */
    public PromptDialog setDialogClickListener(DialogButtonOnClickListener listener) {
        // Overwrites both single-button listeners; a later setLeftClickListener or
        // setRightClickListener replaces just that half. A null listener throws here, since a
        // bound method reference needs its receiver.
        leftClickListener = listener::onLeft;
        rightClickListener = listener::onRight;
        return this;
    }

    public interface DialogButtonOnClickListener {
        void onLeft(View v);

        void onRight(View v);
    }
}
