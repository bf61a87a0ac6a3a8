/*
 * Pairs one cart goods ID with its purchase count, both as strings.
 */
package com.pridelio.mall.http.bean;

public class ModifyCartGoodsNumParam {

    /**
     * 购物车商品ID
     */
    public String id;
    /**
     * 购买数量
     */
    public String num;
}
