package com.pridelio.mall.http.bean;

/**
 * The WeChat payment signature the server makes for PayUtils.wxPay.
 */
public class WXSignatureBean {
}
