package com.pridelio.mall.http.bean.response;

/**
 * A paid order of a member.
 */
public class MemberPayHistory {
    public String payTime;
    public String orderNo;
    /**
     * The amount stays text here, while OrderDetail holds it as a Double.
     */
    public String orderPayAmount;
}
