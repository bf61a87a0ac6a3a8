/*
 * Request payload pairing a basket id with a goods model id. It can be built empty or with both
 * values at once.
 */
package com.pridelio.mall.http.bean.request;

public class BasketParam {

    /**
     * liveBasketId : 收藏或否
     * modelId : 商品ID
     */

    private String liveBasketId;
    private String modelId;

    /**
     * An empty instance leaves both ids null until the setters fill them in.
     */
    public BasketParam() {
    }


    /**
     * Both arguments are strings, so swapping them still compiles but sends the ids in the wrong
     * fields.
     */
    public BasketParam(String liveBasketId, String modelId) {
        this.liveBasketId = liveBasketId;
        this.modelId = modelId;
    }

    public String getLiveBasketId() {
        return liveBasketId;
    }

    public void setLiveBasketId(String liveBasketId) {
        this.liveBasketId = liveBasketId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
