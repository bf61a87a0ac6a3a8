package com.pridelio.mall.http.bean;

import lombok.Data;

/**
 * A coupon of the user's coupon lists.
 */
@Data
public class CouponBean {
    private double discountAmount;
    private double limitAmount;
    private String title;
    private String createTime;
    private String endTime;
}
