/*
 * Holds one order line as mutable fields behind plain getters and setters, with value equality
 * over the fields. `equals` and `hashCode` each read the same fourteen fields, so two instances
 * are equal only when every field matches. Their hashes then also match, which `HashMap` and
 * `HashSet` rely on. A field added to the class has to go into `toString`, `equals` and `hashCode`
 * together, or that contract breaks.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class OrderGoods {

    private String attributeStr;

    private String goodsId;

    private String goodsImgurl;

    private String goodsName;

    private int goodsNum;

    private int sellerType;

    private String goodsOrderNo;

    /**
     * Both prices are stored as text, so `equals` compares the characters: "10.0" and "10.00"
     * count as different values.
     */
    private String goodsOrderPrice;

    private String goodsRealPrice;

    private String orderGoodsId;

    private String orderGoodsStatus;

    private String promotionId;

    private String sendTime;

    /**
     * The setter stores the caller's list itself, and `equals` uses `List.equals`, which is
     * order-sensitive: ["a","b"] and ["b","a"] are unequal.
     */
    private List<String> attributes;

    @Override
    public String toString() {
        return "OrderGoods{" +
                "attributeStr='" + attributeStr + '\'' +
                ", goodsId='" + goodsId + '\'' +
                ", goodsImgurl='" + goodsImgurl + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", goodsNum=" + goodsNum +
                ", sellerType=" + sellerType +
                ", goodsOrderNo='" + goodsOrderNo + '\'' +
                ", goodsOrderPrice='" + goodsOrderPrice + '\'' +
                ", goodsRealPrice='" + goodsRealPrice + '\'' +
                ", orderGoodsId='" + orderGoodsId + '\'' +
                ", orderGoodsStatus='" + orderGoodsStatus + '\'' +
                ", promotionId='" + promotionId + '\'' +
                ", sendTime='" + sendTime + '\'' +
                ", attributes=" + attributes +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing exact runtime classes instead of using `instanceof` means an instance of a
        // subclass never equals an `OrderGoods`. This keeps `equals` symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        OrderGoods that = (OrderGoods) o;

        // The two int fields are checked first because they are cheap to compare and can reject a
        // mismatch before any string comparison.
        if (goodsNum != that.goodsNum) return false;
        if (sellerType != that.sellerType) return false;
        // Every reference field uses the same null-safe pattern: two nulls are equal, a null
        // against a non-null is unequal, otherwise `String.equals` decides.
        if (attributeStr != null ? !attributeStr.equals(that.attributeStr) : that.attributeStr != null)
            return false;
        if (goodsId != null ? !goodsId.equals(that.goodsId) : that.goodsId != null) return false;
        if (goodsImgurl != null ? !goodsImgurl.equals(that.goodsImgurl) : that.goodsImgurl != null)
            return false;
        if (goodsName != null ? !goodsName.equals(that.goodsName) : that.goodsName != null)
            return false;
        if (goodsOrderNo != null ? !goodsOrderNo.equals(that.goodsOrderNo) : that.goodsOrderNo != null)
            return false;
        if (goodsOrderPrice != null ? !goodsOrderPrice.equals(that.goodsOrderPrice) : that.goodsOrderPrice != null)
            return false;
        if (goodsRealPrice != null ? !goodsRealPrice.equals(that.goodsRealPrice) : that.goodsRealPrice != null)
            return false;
        if (orderGoodsId != null ? !orderGoodsId.equals(that.orderGoodsId) : that.orderGoodsId != null)
            return false;
        if (orderGoodsStatus != null ? !orderGoodsStatus.equals(that.orderGoodsStatus) : that.orderGoodsStatus != null)
            return false;
        if (promotionId != null ? !promotionId.equals(that.promotionId) : that.promotionId != null)
            return false;
        if (sendTime != null ? !sendTime.equals(that.sendTime) : that.sendTime != null)
            return false;
        // The last field's comparison result is returned directly, after all earlier fields have
        // matched.
        return attributes != null ? attributes.equals(that.attributes) : that.attributes == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, with 0 for
        // null. Int overflow wraps silently and is harmless. For example, if every field is null
        // or zero except an empty `attributes` list, every step gives 0 until the last adds the
        // empty list's hash of 1, so the result is 1.
        int result = attributeStr != null ? attributeStr.hashCode() : 0;
        result = 31 * result + (goodsId != null ? goodsId.hashCode() : 0);
        result = 31 * result + (goodsImgurl != null ? goodsImgurl.hashCode() : 0);
        result = 31 * result + (goodsName != null ? goodsName.hashCode() : 0);
        // Int fields are added as their own value, with no hash call.
        result = 31 * result + goodsNum;
        result = 31 * result + sellerType;
        result = 31 * result + (goodsOrderNo != null ? goodsOrderNo.hashCode() : 0);
        result = 31 * result + (goodsOrderPrice != null ? goodsOrderPrice.hashCode() : 0);
        result = 31 * result + (goodsRealPrice != null ? goodsRealPrice.hashCode() : 0);
        result = 31 * result + (orderGoodsId != null ? orderGoodsId.hashCode() : 0);
        result = 31 * result + (orderGoodsStatus != null ? orderGoodsStatus.hashCode() : 0);
        result = 31 * result + (promotionId != null ? promotionId.hashCode() : 0);
        result = 31 * result + (sendTime != null ? sendTime.hashCode() : 0);
        // This must read exactly the fields `equals` reads. Otherwise equal objects could hash
        // differently and get lost in hashed collections.
        result = 31 * result + (attributes != null ? attributes.hashCode() : 0);
        return result;
    }

    public String getAttributeStr() {
        return attributeStr;
    }

    public void setAttributeStr(String attributeStr) {
        this.attributeStr = attributeStr;
    }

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

    public int getGoodsNum() {
        return goodsNum;
    }

    /**
     * Any int is stored as given, including zero or negative values.
     */
    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getSellerType() {
        return sellerType;
    }

    public void setSellerType(int sellerType) {
        this.sellerType = sellerType;
    }

    public String getGoodsOrderNo() {
        return goodsOrderNo;
    }

    public void setGoodsOrderNo(String goodsOrderNo) {
        this.goodsOrderNo = goodsOrderNo;
    }

    public String getGoodsOrderPrice() {
        return goodsOrderPrice;
    }

    public void setGoodsOrderPrice(String goodsOrderPrice) {
        this.goodsOrderPrice = goodsOrderPrice;
    }

    public String getGoodsRealPrice() {
        return goodsRealPrice;
    }

    public void setGoodsRealPrice(String goodsRealPrice) {
        this.goodsRealPrice = goodsRealPrice;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }

    public String getOrderGoodsStatus() {
        return orderGoodsStatus;
    }

    public void setOrderGoodsStatus(String orderGoodsStatus) {
        this.orderGoodsStatus = orderGoodsStatus;
    }

    public String getPromotionId() {
        return promotionId;
    }

    public void setPromotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public List<String> getAttributes() {
        return attributes;
    }

    /**
     * Because the list is stored by reference, later changes to it by the caller change this
     * object's `equals` and `hashCode`. Mutating it while the object sits in a hashed collection
     * can strand the entry.
     */
    public void setAttributes(List<String> attributes) {
        this.attributes = attributes;
    }
}
