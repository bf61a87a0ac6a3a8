/*
 * Four public `String` fields and no methods, read and written directly. Instances compare by
 * identity.
 */
package com.pridelio.mall.http.bean.response;

public class ShareGoodsBean {
    public String data;
    public String code;
    public String timestamp;
    public String message;

}
