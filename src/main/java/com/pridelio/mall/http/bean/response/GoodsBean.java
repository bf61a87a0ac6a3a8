/*
 * Fields filled from JSON. Prices stay text while storeNums is an int, and attrValues lists the
 * spec's attribute values.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

/**
 * A spec (SKU) of a goods detail.
 */
public class GoodsBean {
    public String id;
    public String freight;
    public String attrValue;
    public String specArray;
    public List<String> attrValues;
    public int storeNums;
    public String sellPrice;
    public String marketPrice;
    public String imgurl;
    public String goodsNo;
    public String secondKillSkuId;
    public String secondKillPrice;
    public String microPrice;
}
