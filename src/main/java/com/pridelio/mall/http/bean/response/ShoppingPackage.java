/*
 * Holds one package record as mutable fields with getters and setters, and defines value equality
 * over all four fields. `equals` and `hashCode` read the same fields, so equal instances always
 * share a hash. Any field added later must be added to `toString`, `equals` and `hashCode`
 * together.
 */
package com.pridelio.mall.http.bean.response;

public class ShoppingPackage {

    private String bagImgUrl;

    private String bagName;

    private int liveBagId;

    private int modelNum;

    @Override
    public String toString() {
        return "ShoppingPackage{" +
                "bagImgUrl='" + bagImgUrl + '\'' +
                ", bagName='" + bagName + '\'' +
                ", liveBagId=" + liveBagId +
                ", modelNum=" + modelNum +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Exact class matching keeps `equals` symmetric across subclasses.
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingPackage that = (ShoppingPackage) o;

        // The two int fields are compared first as cheap rejections, then the strings null-safely,
        // with two nulls counting as equal.
        if (liveBagId != that.liveBagId) return false;
        if (modelNum != that.modelNum) return false;
        if (bagImgUrl != null ? !bagImgUrl.equals(that.bagImgUrl) : that.bagImgUrl != null)
            return false;
        return bagName != null ? bagName.equals(that.bagName) : that.bagName == null;
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field. Example: both
        // strings null, `liveBagId` 1 and `modelNum` 2 give 0, then 0, then 1, then 31 × 1 + 2 =
        // 33.
        int result = bagImgUrl != null ? bagImgUrl.hashCode() : 0;
        result = 31 * result + (bagName != null ? bagName.hashCode() : 0);
        result = 31 * result + liveBagId;
        result = 31 * result + modelNum;
        return result;
    }

    public String getBagImgUrl() {
        return bagImgUrl;
    }

    public void setBagImgUrl(String bagImgUrl) {
        this.bagImgUrl = bagImgUrl;
    }

    public String getBagName() {
        return bagName;
    }

    public void setBagName(String bagName) {
        this.bagName = bagName;
    }

    public int getLiveBagId() {
        return liveBagId;
    }

    public void setLiveBagId(int liveBagId) {
        this.liveBagId = liveBagId;
    }

    public int getModelNum() {
        return modelNum;
    }

    public void setModelNum(int modelNum) {
        this.modelNum = modelNum;
    }
}
