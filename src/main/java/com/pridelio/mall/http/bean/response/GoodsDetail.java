/*
 * Fields filled from JSON for the goods detail page. goods holds one GoodsBean per spec, and most
 * prices and counts stay text.
 */
package com.pridelio.mall.http.bean.response;

import java.util.ArrayList;
import java.util.List;

/**
 * Goods detail with its specs, promotion and seller.
 */
public class GoodsDetail {
    public String id;
    public List<GoodsBean> goods;
    public String goodsName;
    public String goodsDesc;
    public String goodsContent;
    public ArrayList<String> goodsPhotos;
    public String goodsVideo;
    public String gradeNum;
    public String sellPrice;
    public String marketPrice;
    public String microPrice;
    public String liveCommission;
    public String recommendCommission;
    public String secondKillSkuId;
    public String secondKillPrice;
    public String secondKillStartTime;
    public String secondKillEndTime;
    public String promotionId;
    /**
     * Boxed, so it stays null when no promotion type is sent, unlike the int fields, which fall
     * back to 0.
     */
    public Integer proType;
    public String modelId;
    public int isDel;
    public String sellerId;
    public int sellerType;
    public String sellerLogo;
    public String sellerName;
    public String sellerSkuNum;
    public String paperImg;
}
