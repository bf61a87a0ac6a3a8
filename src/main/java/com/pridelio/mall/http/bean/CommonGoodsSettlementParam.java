/*
 * Holds three public string fields sent when settling a single goods item.
 */
package com.pridelio.mall.http.bean;

public class CommonGoodsSettlementParam {

    public String goodsId;
    public String num;
    public String promotionId;
}
