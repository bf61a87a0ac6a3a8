/*
 * Holds one seller record as mutable fields with getters and setters, plus value equality over all
 * six fields. `equals` and `hashCode` read the same fields, so equal instances always hash alike.
 * Changing one of them without the other breaks use in `HashMap` or `HashSet`.
 */
package com.pridelio.mall.http.bean.response;

public class ShopIndex {

    private int sellerType;
    private String paperImg;

    private String sellerId;

    private String sellerLogo;

    private String sellerName;

    /**
     * The count is kept as a `String`, so equality compares text: "05" and "5" differ.
     */
    private String sellerSkuNum;

    @Override
    public String toString() {
        // Null strings print quoted as 'null', the same as the literal text "null". `sellerType`
        // prints unquoted.
        return "ShopIndex{" +
                "sellerType=" + sellerType +
                ", paperImg='" + paperImg + '\'' +
                ", sellerId='" + sellerId + '\'' +
                ", sellerLogo='" + sellerLogo + '\'' +
                ", sellerName='" + sellerName + '\'' +
                ", sellerSkuNum='" + sellerSkuNum + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class matching keeps `equals` symmetric, so a subclass instance never equals a
        // `ShopIndex`.
        if (o == null || getClass() != o.getClass()) return false;

        ShopIndex shopIndex = (ShopIndex) o;

        // The int field is checked first as a cheap early rejection. The string fields then use
        // the null-safe pattern, where two nulls are equal.
        if (sellerType != shopIndex.sellerType) return false;
        if (paperImg != null ? !paperImg.equals(shopIndex.paperImg) : shopIndex.paperImg != null)
            return false;
        if (sellerId != null ? !sellerId.equals(shopIndex.sellerId) : shopIndex.sellerId != null)
            return false;
        if (sellerLogo != null ? !sellerLogo.equals(shopIndex.sellerLogo) : shopIndex.sellerLogo != null)
            return false;
        if (sellerName != null ? !sellerName.equals(shopIndex.sellerName) : shopIndex.sellerName != null)
            return false;
        return sellerSkuNum != null ? sellerSkuNum.equals(shopIndex.sellerSkuNum) : shopIndex.sellerSkuNum == null;
    }

    @Override
    public int hashCode() {
        // The hash seeds from `sellerType`, then folds in each string with multiplier 31, using 0
        // for null. Example: `sellerType` 3 with every string null gives 3 × 31^5 = 85887453.
        int result = sellerType;
        result = 31 * result + (paperImg != null ? paperImg.hashCode() : 0);
        result = 31 * result + (sellerId != null ? sellerId.hashCode() : 0);
        result = 31 * result + (sellerLogo != null ? sellerLogo.hashCode() : 0);
        result = 31 * result + (sellerName != null ? sellerName.hashCode() : 0);
        result = 31 * result + (sellerSkuNum != null ? sellerSkuNum.hashCode() : 0);
        return result;
    }

    /**
     * Setters store values without checks, so any value, including null, is kept as given.
     */
    public int getSellerType() {
        return sellerType;
    }

    public void setSellerType(int sellerType) {
        this.sellerType = sellerType;
    }

    public String getPaperImg() {
        return paperImg;
    }

    public void setPaperImg(String paperImg) {
        this.paperImg = paperImg;
    }

    public String getSellerId() {
        return sellerId;
    }

    public void setSellerId(String sellerId) {
        this.sellerId = sellerId;
    }

    public String getSellerLogo() {
        return sellerLogo;
    }

    public void setSellerLogo(String sellerLogo) {
        this.sellerLogo = sellerLogo;
    }

    public String getSellerName() {
        return sellerName;
    }

    public void setSellerName(String sellerName) {
        this.sellerName = sellerName;
    }

    public String getSellerSkuNum() {
        return sellerSkuNum;
    }

    public void setSellerSkuNum(String sellerSkuNum) {
        this.sellerSkuNum = sellerSkuNum;
    }
}
