/*
 * Carries a cart summary: a total count, a total price and the list of CartGoods lines. Nothing
 * here derives countNum or countPrice from goodsCars, so the totals hold whatever was set and may
 * differ from a sum over the list.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class CartGoodsInfo {
    private int countNum;                       //总数量
    private double countPrice;                  //总价格
    private List<CartGoods> goodsCars;          //购物车商品列表

    @Override
    public String toString() {
        return "CartGoodsInfo{" +
                "countNum=" + countNum +
                ", countPrice=" + countPrice +
                ", goodsCars=" + goodsCars +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CartGoodsInfo that = (CartGoodsInfo) o;

        if (countNum != that.countNum) return false;
        // Double.compare makes NaN equal NaN and 0.0 differ from -0.0; equal totals with a
        // different list, or lines that differ only in isSelected, still compare unequal.
        if (Double.compare(that.countPrice, countPrice) != 0) return false;
        return goodsCars != null ? goodsCars.equals(that.goodsCars) : that.goodsCars == null;

    }

    @Override
    public int hashCode() {
        int result;
        long temp;
        result = countNum;
        // Folds the double's bits the same way as CartGoods.hashCode.
        temp = Double.doubleToLongBits(countPrice);
        result = 31 * result + (int) (temp ^ (temp >>> 32));
        result = 31 * result + (goodsCars != null ? goodsCars.hashCode() : 0);
        return result;
    }

    public int getCountNum() {
        return countNum;
    }

    public void setCountNum(int countNum) {
        this.countNum = countNum;
    }

    public double getCountPrice() {
        return countPrice;
    }

    public void setCountPrice(double countPrice) {
        this.countPrice = countPrice;
    }

    public List<CartGoods> getGoodsCars() {
        return goodsCars;
    }

    public void setGoodsCars(List<CartGoods> goodsCars) {
        this.goodsCars = goodsCars;
    }

}
