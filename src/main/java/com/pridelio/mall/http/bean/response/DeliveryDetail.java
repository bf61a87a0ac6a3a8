package com.pridelio.mall.http.bean.response;

import java.util.List;

/**
 * The delivery of an order: tracking number, carrier and logistics steps.
 */
public class DeliveryDetail {
    public String deliveryNo;
    public String deliveryName;
    /**
     * The steps as the server lists them; the list may be null.
     */
    public List<DeliveryInfo> logistics;
}
