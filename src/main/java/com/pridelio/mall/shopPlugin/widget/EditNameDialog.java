/*
 * Bottom dialog around an et_remark field, with a listener fixed at construction. Cancel only
 * closes the dialog, while confirm also reports the trimmed remark.
 */
package com.pridelio.mall.shopPlugin.widget;

import android.content.Context;
import android.widget.EditText;

import com.pridelio.mall.shopPlugin.R;
import com.pridelio.mall.widget.dialog.CustomBottomSelectDialog;

/**
 * Asks for a member's remark name: confirm hands the typed text to the listener and closes.
 */
public class EditNameDialog extends CustomBottomSelectDialog {
    /**
     * Called on every confirm, so it must not be null.
     */
    private final OnConfirmClickListener listener;

    public EditNameDialog(Context context, int layoutId, OnConfirmClickListener listener) {
        super(context, layoutId);
        this.listener = listener;
    }

    @Override
    protected void initView(CustomBottomSelectDialog dialog) {
        EditText remark = findViewById(R.id.et_remark);
        findViewById(R.id.bt_cancel).setOnClickListener(v -> dismiss());
        // The dialog is dismissed before the listener runs.
        findViewById(R.id.bt_confirm).setOnClickListener(v -> {
            dismiss();
            // The text is trimmed, so a blank entry still reaches the listener as an empty string.
            listener.onConfirmClick(remark.getText().toString().trim());
        });
    }

    public interface OnConfirmClickListener {
        void onConfirmClick(String remark);
    }
}
