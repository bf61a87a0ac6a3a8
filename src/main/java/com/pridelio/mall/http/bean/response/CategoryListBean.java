package com.pridelio.mall.http.bean.response;

/**
 * A goods row of the search, category, shop, seckill and super-value lists; prices and stock are text.
 */
public class CategoryListBean {
    public String id;
    public String goodsId;
    /**
     * An empty or "0" promotionId means no promotion. RecommendContainerFragment then opens the
     * goods with type 0 instead of 2.
     */
    public String promotionId;
    public String modelId;
    public String imgurl;
    public String storeNums;
    public String goodsName;
    public String modelName;
    /**
     * sellerType is the only int. Prices and stock are text and must be parsed before comparing.
     */
    public int sellerType;
    public String goodsDesc;
    public String sellPrice;
    public String marketPrice;
    public String microPrice;
    public String liveCommission;
    public String payPrice;
    public String showPrice;
}
