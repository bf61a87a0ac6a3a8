package com.pridelio.mall.http.bean;

/**
 * Direct purchase order; extraction is Yes or No, and liveId is optional.
 */
public class OrderParam {

    /**
     * 促销ID
     */
    public String promotionId;
    //商品ID
    public String goodsId;
    //购买的数量
    public String num;
    //自提是：Yes 物流：No; 默认=No
    public String extraction;
    //自提是：物流门店代码
    public String cardNumber;
    //用户地址ID
    public String userAddressId;
    /**
     * 买家留言 否 String
     */
    public String userDesc;
    /**
     * 直播房间号 否 String
     */
    public String liveId;
}
