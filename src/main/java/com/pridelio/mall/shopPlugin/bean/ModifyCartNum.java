/*
 * Two public string fields, goodsCarId and num, with no logic.
 */
package com.pridelio.mall.shopPlugin.bean;

public class ModifyCartNum {
    public String goodsCarId;
    public String num;
}
