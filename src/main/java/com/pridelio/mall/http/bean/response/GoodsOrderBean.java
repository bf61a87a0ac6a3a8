/*
 * Lombok @Data generates getters, setters, equals and hashCode over these fields. goodsNum,
 * orderGoodsStatus and isComment are numbers, while prices stay text.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

import lombok.Data;

/**
 * One goods line of an order, as listed by status.
 */
@Data
public class GoodsOrderBean {
    private String orderId;
    private String orderGoodsId;
    private String orderGoodsNo;
    private String goodsName;
    private String goodsImgurl;
    private String goodsType;
    private int goodsNum;
    private String goodsPrice;
    private String orderGoodsRealPrice;
    private int orderGoodsStatus;
    private int isComment;
    private List<String> attributes;
}
