package com.pridelio.mall.http.bean.response;

import com.pridelio.mall.http.bean.CouponBean;

import java.util.List;

/**
 * The coupons granted by a redeemed gift code.
 */
public class ExchangeBean {
    /**
     * Uses the http.bean CouponBean, not the response class of the same name.
     */
    public List<CouponBean> coupons;
}
