package com.pridelio.mall.http.bean.response;

import java.io.Serializable;

/**
 * A coupon offered at settlement; isCheck is the local selection state.
 */
public class CouponBean implements Serializable {
    /**
     * Serializable, so the coupon can be put in an Intent or a Bundle.
     */
    public int id;
    public double discountAmount;
    public double limitAmount;
    public String title;
    public String startTime;
    public String endTime;
    /**
     * Not sent by the server; false until the user selects the coupon.
     */
    public boolean isCheck;
}
