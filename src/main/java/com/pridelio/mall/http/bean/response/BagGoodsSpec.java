/*
 * Holds one spec row of a bag goods entry as a plain mutable bean; unlike BagGoods it stores
 * commission and sell price as double and model id as int, and it defines no equals or hashCode,
 * so two instances are equal only when they are the same object.
 */
package com.pridelio.mall.http.bean.response;

public class BagGoodsSpec {
    private String bagName;            //明星商品名称
    private String goodsId;            //明星商品ID
    private String goodsName;          //商品名称
    private String imgUrl;             //商品图片
    /**
     * A double is binary floating point, so an amount such as 0.1 is held approximately; round or
     * format before display or comparison.
     */
    private double liveCommission;     //商品佣金
    /**
     * Defaults to 0 when never set, which cannot be told apart from a real id of 0.
     */
    private int modelId;               //商品模板id
    private double sellPrice;          //销售单价
    private String specArray;          //商品明细

    public String getBagName() {
        return bagName;
    }

    public void setBagName(String bagName) {
        this.bagName = bagName;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getLiveCommission() {
        return liveCommission;
    }

    public void setLiveCommission(double liveCommission) {
        this.liveCommission = liveCommission;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public double getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(double sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getSpecArray() {
        return specArray;
    }

    public void setSpecArray(String specArray) {
        this.specArray = specArray;
    }
}
