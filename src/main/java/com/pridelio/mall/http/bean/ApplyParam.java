/*
 * Plain public fields, sent as the body of a seller application.
 */
package com.pridelio.mall.http.bean;

/**
 * Seller admission application.
 */
public class ApplyParam {
    public String licenseUrl;
    public String name;
    public String phone;
    public String sellerName;
    public String operationScope;
}
