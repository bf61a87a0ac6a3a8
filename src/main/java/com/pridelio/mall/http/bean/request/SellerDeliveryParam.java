/*
 * Delivery request pairing a logistics tracking number with an order goods id. Equality and
 * hashing use both fields, so two instances with the same values match in maps and sets.
 */
package com.pridelio.mall.http.bean.request;

public class SellerDeliveryParam {
    /**
     * logisticCode : 被分配的物流单号
     * orderGoodsId : sortaddress表的id
     */

    private String logisticCode;
    private String orderGoodsId;

    /**
     * This is the only constructor, so both values, nulls included, are fixed when the object is
     * created.
     */
    public SellerDeliveryParam(String logisticCode, String orderGoodsId) {
        this.logisticCode = logisticCode;
        this.orderGoodsId = orderGoodsId;
    }

    @Override
    public String toString() {
        return "SellerDeliveryParam{" +
                "logisticCode='" + logisticCode + '\'' +
                ", orderGoodsId='" + orderGoodsId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing with getClass rather than instanceof means a subclass instance never equals a
        // SellerDeliveryParam.
        if (o == null || getClass() != o.getClass()) return false;

        SellerDeliveryParam that = (SellerDeliveryParam) o;

        // The comparison is null-safe: two null codes count as equal, and a null against a
        // non-null value does not.
        if (logisticCode != null ? !logisticCode.equals(that.logisticCode) : that.logisticCode != null)
            return false;
        return orderGoodsId != null ? orderGoodsId.equals(that.orderGoodsId) : that.orderGoodsId == null;
    }

    @Override
    public int hashCode() {
        // A null field hashes as 0. For example, with a null code and orderGoodsId "a", the result
        // is 31*0 + 97 = 97.
        int result = logisticCode != null ? logisticCode.hashCode() : 0;
        result = 31 * result + (orderGoodsId != null ? orderGoodsId.hashCode() : 0);
        return result;
    }

    public String getLogisticCode() {
        return logisticCode;
    }

    public void setLogisticCode(String logisticCode) {
        this.logisticCode = logisticCode;
    }

    public String getOrderGoodsId() {
        return orderGoodsId;
    }

    public void setOrderGoodsId(String orderGoodsId) {
        this.orderGoodsId = orderGoodsId;
    }
}
