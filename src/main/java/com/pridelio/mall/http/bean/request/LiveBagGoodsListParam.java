/*
 * Query for one basket's goods, with the page number and page size sent as strings.
 */
package com.pridelio.mall.http.bean.request;

public class LiveBagGoodsListParam {

    /**
     * liveBasketId : 收藏夹ID
     * pageNum : 1
     * pageSize : 20
     */

    public String liveBasketId;
    public String pageNum;
    public String pageSize;
}
