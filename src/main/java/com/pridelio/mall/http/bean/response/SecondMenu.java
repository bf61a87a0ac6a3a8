/*
 * Three public `String` fields with no methods. Instances compare by identity.
 */
package com.pridelio.mall.http.bean.response;

public class SecondMenu {

    public String id;

    public String imgUrl;

    public String menuName;
}
