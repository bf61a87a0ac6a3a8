/*
 * Three public `String` fields with no methods, read and set directly. Instances compare by
 * identity.
 */
package com.pridelio.mall.http.bean.response;

public class UserAddress {
    public String acceptName;
    public String address;
    public String mobile;
}
