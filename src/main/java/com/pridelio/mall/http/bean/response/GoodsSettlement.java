package com.pridelio.mall.http.bean.response;

import java.util.List;

/**
 * Settlement of goods before ordering: lines, address, amounts and coupons.
 */
public class GoodsSettlement {
    public List<CatGoods> categories;
    public String addressUserId;
    public UserAddress addressUser;
    public String goodsAmount;
    public String realFreight;
    public String orderPayAmount;
    /**
     * Usable and unusable coupons come in separate lists of the response CouponBean.
     */
    public List<CouponBean> usableCoupons;
    public List<CouponBean> unusableCoupons;
    /**
     * Text, not a boolean.
     */
    public String isNeedCardNumber;
}
