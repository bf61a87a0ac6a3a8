package com.pridelio.mall.http.bean;

/**
 * Like OrderParam but keyed by secondKillSkuId, without promotionId or liveId.
 */
public class SkillOrderParam {
    /**
     * 商品SKUID
     */
    public String secondKillSkuId;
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
}
