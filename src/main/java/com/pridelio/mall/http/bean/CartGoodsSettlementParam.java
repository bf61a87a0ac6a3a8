/*
 * Holds the list of cart entry IDs to settle in one request.
 */
package com.pridelio.mall.http.bean;

import java.util.List;

public class CartGoodsSettlementParam {

    /**
     * 购物车ID列表
     */
    public List<String> ids;


}
