package com.pridelio.mall.http.bean.response;

import java.util.List;

/**
 * Detail of an order or of one goods line of it.
 */
public class OrderDetail {
    public int orderStatus;
    public int payStatus;
    public String orderNo;
    public String createTime;
    public String payTime;
    public String cancelTime;
    public long remainTime;
    public String userDesc;
    public String goodsAmount;
    public String realFreight;
    public String couponAmount;
    /**
     * A Double, so it is null when absent; the other amounts are text.
     */
    public Double orderPayAmount;
    /**
     * One entry per pay type used on the order, each with its own payStatus.
     */
    public List<PaymentWaysBean> paymentWays;
    public List<CatGoods> categories;
    public UserAddress addressUser;

    /**
     * A pay type used on the order and whether it was paid.
     */
    public static class PaymentWaysBean {
        public int payStatus;
        public int paymentType;
    }
}
