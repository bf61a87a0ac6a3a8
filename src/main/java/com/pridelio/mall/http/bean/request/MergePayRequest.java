package com.pridelio.mall.http.bean.request;

import java.util.List;

import lombok.Builder;
import lombok.Data;

/**
 * Pays an order with one or two pay types (1 balance, 2 cash ticket, 3 WeChat, 4 Alipay).
 */
@Builder
@Data
public class MergePayRequest {
    private String userId;
    private String payPassword;
    /**
     * A list, so one payment can combine two pay types, using the codes 1 to 4.
     */
    private List<Integer> payType;
    private String couponId;
    private String orderId;
}
