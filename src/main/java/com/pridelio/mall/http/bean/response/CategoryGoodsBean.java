/*
 * Holds one goods item of a category listing as a mutable bean with only getters and setters; with
 * no equals or hashCode, two instances compare equal only when they are the same object.
 */
package com.pridelio.mall.http.bean.response;

public class CategoryGoodsBean {
    private String goodsId;
    private String goodsImgurl;
    private String goodsName;
    private String goodsDesc;
    /**
     * This int and the others, modelType and saleNum, default to 0 when never set.
     */
    private int lable;
    /**
     * marketPrice, profit and sellPrice are text while vPrice is a double, so comparing or adding
     * them means parsing the strings first.
     */
    private String marketPrice;
    private int modelType;
    private String profit;
    private String promotionId;
    private int saleNum;
    private String sellPrice;
    /**
     * A double, so an unset value reads as 0.0 rather than null, unlike the string prices.
     */
    private double vPrice;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImgurl() {
        return goodsImgurl;
    }

    public void setGoodsImgurl(String goodsImgurl) {
        this.goodsImgurl = goodsImgurl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public int getLable() {
        return lable;
    }

    public void setLable(int lable) {
        this.lable = lable;
    }

    public String getMarketPrice() {
        return marketPrice;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public int getModelType() {
        return modelType;
    }

    public void setModelType(int modelType) {
        this.modelType = modelType;
    }

    public String getProfit() {
        return profit;
    }

    public void setProfit(String profit) {
        this.profit = profit;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    /**
     * The accessor names keep a lowercase v after get and set, as written for the field vPrice.
     */
    public double getvPrice() {
        return vPrice;
    }

    public void setvPrice(double vPrice) {
        this.vPrice = vPrice;
    }
}
