package com.pridelio.mall.http.bean.request;

/**
 * Public fields with no accessors; unset values stay null.
 */
public class DeleteLiveGoodsParam {

    /**
     * liveBasketId : 收藏或否
     * modelId : 商品ID
     */

    public String liveBasketId;
    public String modelId;
}
