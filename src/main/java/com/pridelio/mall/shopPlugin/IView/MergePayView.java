package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseView;

/**
 * Payment view supplying the order id, the amount as a float, the pay type and a nullable
 * couponId value.
 */
public interface MergePayView extends BaseView {
    String getOrderId();

    float getAmount();

    int getPayType();

    String getCouponId();

    /**
     * The three callbacks below report how the payment ended: success, cancel or failure.
     */
    void paySuccess();

    void payCancel();

    void payFail();
}
