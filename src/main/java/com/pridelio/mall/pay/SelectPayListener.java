package com.pridelio.mall.pay;

/**
 * Told the pay type chosen in PayDialog: 1 balance, 2 cash ticket, 3 WeChat, 4 Alipay.
 */
public interface SelectPayListener {
    /**
     * Called at most once per pick, after the dialog has been dismissed.
     */
    void onPayType(int payType);
}
