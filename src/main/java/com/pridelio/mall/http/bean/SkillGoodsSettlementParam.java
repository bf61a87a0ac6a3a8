/*
 * Holds one flash-sale SKU ID and its quantity, both as strings.
 */
package com.pridelio.mall.http.bean;

public class SkillGoodsSettlementParam {
    /**
     * 秒杀商品Sku的ID
     */
    public String secondKillSkuId;
    /**
     * 数量
     */
    public String num;
}
