/*
 * Request payload pairing a bag id with a goods model id. Both are fixed by the constructor and
 * can be replaced through setters.
 */
package com.pridelio.mall.http.bean.request;

public class BagGoodsOperationParam {

    /**
     * liveBagId : 收藏夹ID
     * modelId : 商品ID
     */

    private String liveBagId;
    private String modelId;

    /**
     * This is the only constructor, so every instance starts with both ids exactly as passed,
     * nulls included.
     */
    public BagGoodsOperationParam(String liveBagId, String modelId) {
        this.liveBagId = liveBagId;
        this.modelId = modelId;
    }

    public String getLiveBagId() {
        return liveBagId;
    }

    public void setLiveBagId(String liveBagId) {
        this.liveBagId = liveBagId;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }
}
