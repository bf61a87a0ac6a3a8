package com.pridelio.mall.http.bean.request;

import lombok.Builder;
import lombok.Data;

/**
 * Builder only; info is optional text alongside the order id.
 */
@Builder
@Data
public class RefundOrderRequest {

    /**
     * objId : 1.订单ID
     * 2.取消原因退货:1.不想要了 2.无法与卖家达成协议 3.收到货破损或者少货,4.收到货物与商品图片或描述不一致 5.其他
     * 3.换货：1. 大小合适问题2. 颜色/款式/型号不喜欢3. 质量问题4. 商品描述不符5. 其他（注：换货不推荐购买，如您需反复换货，我们会根据您具体的使用情况，注销您的账号）
     * 4.换货：1. 大小合适问题2. 颜色/款式/型号不喜欢3. 质量问题4. 商品描述不符5. 其他（注：换货不推荐购买，如您需反复换货，我们会根据您具体的使用情况，注销您的账号）
     * 5.退货：同时需填写退款金额
     * 6.下单时间30分钟以内，可以直接取消订单；下单时间30分钟以后，待付款状态不需要商家审核。
     * 7.补差价固定话术语：您的产品没有仓储记录，补偿您市场价的差价。
     * 8.退运费固定话术：您的产品因我们延迟未发货，影响到您的物流时效，退您运费。
     */
    private String objId;

    /**
     * 如果有取消信息需要填写
     */
    private String info;
}
