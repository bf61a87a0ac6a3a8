package com.pridelio.mall.pay;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioGroup;

import com.pridelio.mall.shopPlugin.R;

/**
 * Picks a pay type at the bottom of the screen: 1 balance, 2 cash ticket, 3 WeChat, 4 Alipay.
 * Picking one tells the listener and closes the dialog; after showPayButton the pick is told
 * when the pay button is pressed.
 */
public class PayDialog extends Dialog {
    /**
     * Index plus one is the pay type, so index 0 is 1 (balance) and index 3 is 4 (Alipay). The
     * order must match those codes.
     */
    private static final int[] TYPE_IDS = {R.id.rbBalancePay, R.id.rbTicketPay, R.id.rbWeChat, R.id.rbAliPay};
    private final RadioGroup payGroup;
    private final View payButton;
    private SelectPayListener selectPayListener;

    public PayDialog(Context context) {
        super(context, R.style.BottomSelectDialog);
        setContentView(R.layout.dialog_pay);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        payGroup = findViewById(R.id.rgPay);
        payButton = findViewById(R.id.btnPay);
        // Without the pay button, checking a type picks it at once. With the button shown,
        // checking only enables the button.
        payGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (payButton.getVisibility() == View.VISIBLE) {
                payButton.setEnabled(true);
            } else {
                select(checkedId);
            }
        });
        payButton.setOnClickListener(v -> select(payGroup.getCheckedRadioButtonId()));
    }

    private void select(int checkedId) {
        // Dismisses before telling the listener. An id not in TYPE_IDS, such as -1 when nothing is
        // checked, tells nothing. A listener must be set before any pick.
        dismiss();
        for (int i = 0; i < TYPE_IDS.length; i++) {
            if (TYPE_IDS[i] == checkedId) {
                selectPayListener.onPayType(i + 1);
            }
        }
    }

    public PayDialog setSelectPayListener(SelectPayListener listener) {
        selectPayListener = listener;
        return this;
    }

    /** Asks for the pay button after the pick, instead of taking the pick at once. */
    public PayDialog showPayButton() {
        payButton.setVisibility(View.VISIBLE);
        return this;
    }

    public PayDialog hidePayType(int payType) {
        // payType must be 1 to 4; for example, 3 hides rbWeChat.
        findViewById(TYPE_IDS[payType - 1]).setVisibility(View.GONE);
        return this;
    }
}
