/*
 * Public text fields filled from the JSON of one logistics step.
 */
package com.pridelio.mall.http.bean.response;

/**
 * One logistics step.
 */
public class DeliveryInfo {
    public String type;
    public String context;
    public String time;
}
