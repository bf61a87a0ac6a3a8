/*
 * Maps numeric order status codes to Chinese labels; getName does a linear scan of values() and
 * returns the first label whose code matches. Codes 5 and 6 share the same label.
 */
package com.pridelio.mall.shopPlugin.bean;

public enum OrderStatusEnum {
    /**
     * code中的值，必须全局唯一
     */
    NO_PAYMENT(1, "待付款"),
    PENDING_DELIVERY(2, "已付款等发货"),
    GOODS_PENDING_RECEIPT(3, "待收货"),
    CONFIRM_RECEIPT(4,"已确认收货"),
    ORDER_OK(5, "已完成"),
    SETTLEMENT(6, "已完成"),
    REFUND_APPLY(11, "退款申请"),
    REFUND_ADOPT(12, "退款审批通过"),
    REFUND_REJECT(13,"退款驳回"),
    REFUND_SUCCESS(14,"退款成功"),
    REFUND_CANCEL(15,"已退款"),
    CANCEL(20,"已取消");

    /**
     * code编码
     */
    private int code;
    /**
     * 中文信息描述
     */
    private String message;

    OrderStatusEnum(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 根据code获取描述
     * @param code code值
     */
    public static String getName(Integer code) {
        for (OrderStatusEnum orderStatusEnum : OrderStatusEnum.values()) {
            // The boxed Integer from getCode is compared with equals, so a null argument never
            // matches and the method returns null, as it does for any code not listed.
            if (orderStatusEnum.getCode().equals(code)) {
                return orderStatusEnum.getMessage();
            }
        }
        return null;
    }
}
