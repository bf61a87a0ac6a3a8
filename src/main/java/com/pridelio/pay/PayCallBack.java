package com.pridelio.pay;

/**
 * Outcome of a payment made through a pay SDK, told on the main thread.
 */
public interface PayCallBack {
    void onSuccess();

    void onFail(Throwable throwable, String msg);

    void onCancel();
}
