/*
 * Holds one goods entry of a named bag, with ids, image, commission, three price strings, a spec
 * text and a list of BagGoodsSpec rows, as a mutable bean filled through setters. Equality and
 * hashing are value based over every field, so instances built separately from the same data
 * compare equal. Every field is mutable and feeds hashCode, so changing one while the object sits
 * in a HashSet or serves as a HashMap key leaves it stored under its old hash.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class BagGoods {
    private String bagName;

    private String goodsId;                    //明星商品ID
    private String goodsName;                  //商品名称
    private String imgUrl;                     //图片

    /**
     * Commission and the three prices below are kept as text, so equality is textual: "10" and
     * "10.00" count as different, and any arithmetic needs parsing first. BagGoodsSpec holds the
     * same-named commission, model id and sell price as numbers instead.
     */
    private String liveCommission;
    private String modelId;                    //商品模板id
    private String modelNo;                    //商品款号
    private String sellPrice;
    private String microPrice;
    private String livePrice;

    /**
     * Plain text kept alongside the structured subList; nothing here keeps the two in step.
     */
    private String specArray;                  //明星商品明细
    private List<BagGoodsSpec> subList;        //明星商品规格
    private int sellerType;                    //卖家类型

    @Override
    public String
    toString() {
        // Text fields print inside single quotes, so a null shows as 'null' while an empty string
        // shows as ''; subList prints through the list's own toString.
        return "BagGoods{" +
                "bagName='" + bagName + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", liveCommission='" + liveCommission + '\'' +
                ", modelId='" + modelId + '\'' +
                ", modelNo='" + modelNo + '\'' +
                ", sellPrice='" + sellPrice + '\'' +
                ", microPrice='" + microPrice + '\'' +
                ", livePrice='" + livePrice + '\'' +
                ", specArray='" + specArray + '\'' +
                ", subList=" + subList +
                ", sellerType=" + sellerType +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass rather than instanceof means a subclass instance never equals a BagGoods,
        // which keeps the comparison symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        BagGoods bagGoods = (BagGoods) o;

        // The int is checked first as the cheapest test; each string test after it treats two
        // nulls as equal and a null against a non-null as unequal.
        if (sellerType != bagGoods.sellerType) return false;
        if (bagName != null ? !bagName.equals(bagGoods.bagName) : bagGoods.bagName != null)
            return false;
        if (goodsId != null ? !goodsId.equals(bagGoods.goodsId) : bagGoods.goodsId != null)
            return false;
        if (goodsName != null ? !goodsName.equals(bagGoods.goodsName) : bagGoods.goodsName != null)
            return false;
        if (imgUrl != null ? !imgUrl.equals(bagGoods.imgUrl) : bagGoods.imgUrl != null)
            return false;
        if (liveCommission != null ? !liveCommission.equals(bagGoods.liveCommission) : bagGoods.liveCommission != null)
            return false;
        if (modelId != null ? !modelId.equals(bagGoods.modelId) : bagGoods.modelId != null)
            return false;
        if (modelNo != null ? !modelNo.equals(bagGoods.modelNo) : bagGoods.modelNo != null)
            return false;
        if (sellPrice != null ? !sellPrice.equals(bagGoods.sellPrice) : bagGoods.sellPrice != null)
            return false;
        if (microPrice != null ? !microPrice.equals(bagGoods.microPrice) : bagGoods.microPrice != null)
            return false;
        if (livePrice != null ? !livePrice.equals(bagGoods.livePrice) : bagGoods.livePrice != null)
            return false;
        if (specArray != null ? !specArray.equals(bagGoods.specArray) : bagGoods.specArray != null)
            return false;
        // List equality checks size and then elements pairwise in order, so the same specs in a
        // different order make the objects unequal.
        return subList != null ? subList.equals(bagGoods.subList) : bagGoods.subList == null;

    }

    @Override
    public int hashCode() {
        // Combines the same thirteen fields that equals compares, so equal objects hash equal, and
        // a null field adds 0. Worked case: with every reference field null and sellerType 2, each
        // step yields 31 * 0 + 0 = 0 and the last gives 2.
        int result = bagName != null ? bagName.hashCode() : 0;
        // Multiplying by 31 before each addition makes the result depend on field order, so
        // swapping two values between fields usually changes the hash; int overflow simply wraps
        // around.
        result = 31 * result + (goodsId != null ? goodsId.hashCode() : 0);
        result = 31 * result + (goodsName != null ? goodsName.hashCode() : 0);
        result = 31 * result + (imgUrl != null ? imgUrl.hashCode() : 0);
        result = 31 * result + (liveCommission != null ? liveCommission.hashCode() : 0);
        result = 31 * result + (modelId != null ? modelId.hashCode() : 0);
        result = 31 * result + (modelNo != null ? modelNo.hashCode() : 0);
        result = 31 * result + (sellPrice != null ? sellPrice.hashCode() : 0);
        result = 31 * result + (microPrice != null ? microPrice.hashCode() : 0);
        result = 31 * result + (livePrice != null ? livePrice.hashCode() : 0);
        result = 31 * result + (specArray != null ? specArray.hashCode() : 0);
        result = 31 * result + (subList != null ? subList.hashCode() : 0);
        result = 31 * result + sellerType;
        return result;
    }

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

    public String getLiveCommission() {
        return liveCommission;
    }

    public void setLiveCommission(String liveCommission) {
        this.liveCommission = liveCommission;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelNo() {
        return modelNo;
    }

    public void setModelNo(String modelNo) {
        this.modelNo = modelNo;
    }

    public String getSellPrice() {
        return sellPrice;
    }

    public void setSellPrice(String sellPrice) {
        this.sellPrice = sellPrice;
    }

    public String getMicroPrice() {
        return microPrice;
    }

    public void setMicroPrice(String microPrice) {
        this.microPrice = microPrice;
    }

    public String getLivePrice() {
        return livePrice;
    }

    public void setLivePrice(String livePrice) {
        this.livePrice = livePrice;
    }

    public String getSpecArray() {
        return specArray;
    }

    public void setSpecArray(String specArray) {
        this.specArray = specArray;
    }

    public List<BagGoodsSpec> getSubList() {
        return subList;
    }

    public void setSubList(List<BagGoodsSpec> subList) {
        this.subList = subList;
    }

    public int getSellerType() {
        return sellerType;
    }

    public void setSellerType(int sellerType) {
        this.sellerType = sellerType;
    }
}
