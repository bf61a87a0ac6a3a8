/*
 * Holds one shopping-cart line: record and goods ids, display text, quantity, unit price, seller
 * type, error flag, promotion data and attribute list, plus an isSelected flag that starts false.
 * Equality and hashing cover every field including isSelected, so toggling selection makes the
 * object unequal to its former self and changes its hash; a line held in a HashSet or used as a
 * map key must be removed before toggling and added again after. CartGoodsInfo's equality rests on
 * this, since it compares its list of these lines.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class CartGoods {
    private String attributeStr;//商品组成的规格
    private String goodsCarDesc;//备注
    private String goodsCarId;//购物车记录id
    private String goodsId;//商品id
    private String goodsImgUrl;//商品图片
    private String goodsName;//商品名
    private int goodsNum;//商品数量
    private int sellerType; //卖家类型
    /**
     * Unit price as a double; a line total such as 3 times 19.9 comes out as 59.699999999999996 in
     * double arithmetic, so round before showing it.
     */
    private double goodsPrice;//商品售价
    private int isError;//是否可购买
    private String promotionId;//是否在活动内
    private String promotionName;//活动名字
    private List<String> attributes;//商品属性
    /**
     * Starts false for every new instance and takes part in equals, hashCode and toString like the
     * data fields.
     */
    private boolean isSelected = false;//本地状态是否选中

    @Override
    public String toString() {
        return "CartGoods{" +
                "attributeStr='" + attributeStr + '\'' +
                ", goodsCarDesc='" + goodsCarDesc + '\'' +
                ", goodsCarId='" + goodsCarId + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsImgUrl='" + goodsImgUrl + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsNum=" + goodsNum +
                ", sellerType=" + sellerType +
                ", goodsPrice=" + goodsPrice +
                ", isError=" + isError +
                ", promotionId='" + promotionId + '\'' +
                ", promotionName='" + promotionName + '\'' +
                ", attributes=" + attributes +
                ", isSelected=" + isSelected +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CartGoods cartGoods = (CartGoods) o;

        // Primitive fields are compared first, before any string or list work.
        if (goodsNum != cartGoods.goodsNum) return false;
        if (sellerType != cartGoods.sellerType) return false;
        // Double.compare rather than == treats two NaN prices as equal and 0.0 against -0.0 as
        // different, which matches how hashCode turns the price into bits.
        if (Double.compare(cartGoods.goodsPrice, goodsPrice) != 0) return false;
        if (isError != cartGoods.isError) return false;
        if (isSelected != cartGoods.isSelected) return false;
        if (attributeStr != null ? !attributeStr.equals(cartGoods.attributeStr) : cartGoods.attributeStr != null)
            return false;
        if (goodsCarDesc != null ? !goodsCarDesc.equals(cartGoods.goodsCarDesc) : cartGoods.goodsCarDesc != null)
            return false;
        if (goodsCarId != null ? !goodsCarId.equals(cartGoods.goodsCarId) : cartGoods.goodsCarId != null)
            return false;
        if (goodsId != null ? !goodsId.equals(cartGoods.goodsId) : cartGoods.goodsId != null)
            return false;
        if (goodsImgUrl != null ? !goodsImgUrl.equals(cartGoods.goodsImgUrl) : cartGoods.goodsImgUrl != null)
            return false;
        if (goodsName != null ? !goodsName.equals(cartGoods.goodsName) : cartGoods.goodsName != null)
            return false;
        if (promotionId != null ? !promotionId.equals(cartGoods.promotionId) : cartGoods.promotionId != null)
            return false;
        if (promotionName != null ? !promotionName.equals(cartGoods.promotionName) : cartGoods.promotionName != null)
            return false;
        // Attribute lists must hold equal strings in the same order.
        return attributes != null ? attributes.equals(cartGoods.attributes) : cartGoods.attributes == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = attributeStr != null ? attributeStr.hashCode() : 0;
        result = 31 * result + (goodsCarDesc != null ? goodsCarDesc.hashCode() : 0);
        result = 31 * result + (goodsCarId != null ? goodsCarId.hashCode() : 0);
        result = 31 * result + (goodsId != null ? goodsId.hashCode() : 0);
        result = 31 * result + (goodsImgUrl != null ? goodsImgUrl.hashCode() : 0);
        result = 31 * result + (goodsName != null ? goodsName.hashCode() : 0);
        result = 31 * result + goodsNum;
        result = 31 * result + sellerType;
        // The price enters the hash through its IEEE bit pattern, with the high 32 bits folded
        // onto the low 32: 0.0 has all-zero bits and adds 0, while -0.0 has only the sign bit set,
        // folds to 0x80000000 and so hashes differently, as equals also keeps them apart.
        temp = Double.doubleToLongBits(goodsPrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + isError;
        result = 31 * result + (promotionId != null ? promotionId.hashCode() : 0);
        result = 31 * result + (promotionName != null ? promotionName.hashCode() : 0);
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        // Selected adds 1 and unselected adds 0, so the same line hashes differently once toggled.
        result = 31 * result + (isSelected ? 1 : 0);
        return result;
    }

    public String getAttributeStr() {
        return attributeStr;
    }

    public void setAttributeStr(String attributeStr) {
        this.attributeStr = attributeStr;
    }

    public String getGoodsCarDesc() {
        return goodsCarDesc;
    }

    public void setGoodsCarDesc(String goodsCarDesc) {
        this.goodsCarDesc = goodsCarDesc;
    }

    public String getGoodsCarId() {
        return goodsCarId;
    }

    public void setGoodsCarId(String goodsCarId) {
        this.goodsCarId = goodsCarId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getSellerType() {
        return sellerType;
    }

    public void setSellerType(int sellerType) {
        this.sellerType = sellerType;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getIsError() {
        return isError;
    }

    public void setIsError(int isError) {
        this.isError = isError;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    /**
     * Returns the stored list itself; changing its contents changes this line's equality and hash.
     */
    public List<String> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

}
