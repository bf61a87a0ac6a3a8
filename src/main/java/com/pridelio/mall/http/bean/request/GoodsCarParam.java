package com.pridelio.mall.http.bean.request;

/**
 * Adds goods to the cart; promotionId "0" means no promotion.
 */
public class GoodsCarParam {
    public String goodsId;
    /**
     * The quantity is sent as text, not as an int.
     */
    public String num;
    public String promotionId;
}
