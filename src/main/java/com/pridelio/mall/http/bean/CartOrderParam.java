package com.pridelio.mall.http.bean;

import java.util.List;

/**
 * The extraction field takes the text Yes or No, and cardNumber only matters when it is Yes.
 */
public class CartOrderParam {

    /**
     * 购物车ID列表
     */
    public List<String> ids;
    //用户地址ID
    public String userAddressId;
    //自提是：Yes 物流：No; 默认=No
    public String extraction;
    //自提是：物流门店代码
    public String cardNumber;

    /**
     * 买家留言 否 String
     */
    public String userDesc;






}
