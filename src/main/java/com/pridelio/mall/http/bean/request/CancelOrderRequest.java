/*
 * Order cancel request holding the order id and optional free-text info. Instances are created
 * through the Lombok builder.
 */
package com.pridelio.mall.http.bean.request;

import lombok.Builder;
import lombok.Data;

@Builder
@Data
public class CancelOrderRequest {

    /**
     * objId : 1.订单ID
     * 2.取消原因退货:1.收货地址填写错误,2.不小心买错了
     * 3.计划有变化，行程取消,4.点错了，取错了,5.优惠买错了,6.其他
     */
    private String objId;

    /**
     * info : 如果有取消信息需要填写
     */
    private String info;
}
