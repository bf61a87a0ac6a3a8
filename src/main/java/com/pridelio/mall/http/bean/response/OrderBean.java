/*
 * Lombok @Data builds the accessors. goodsImgurls is a list of image urls, and the pay amount
 * stays text.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

import lombok.Data;

/**
 * A whole order, as listed by status.
 */
@Data
public class OrderBean {
    private String orderId;
    private int orderStatus;
    private String orderPayAmount;
    private int ordersNum;
    private String goodsName;
    private String goodsType;
    private List<String> goodsImgurls;
    private List<String> attribute;
}
