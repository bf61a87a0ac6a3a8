package com.pridelio.mall.http.bean;

import com.alibaba.fastjson.JSONObject;

/**
 * The signed-in user: a map of the user's fields, read by key or through the typed getters.
 */
public class UserBean extends JSONObject {

    public String getId() {
        return getString("id");
    }

    public String getUserId() {
        return getString("userId");
    }

    /**
     * getIntValue and getDoubleValue give 0 when a key is absent or null. The String getters give
     * null.
     */
    public int getMicroShop() {
        return getIntValue("microShop");
    }

    /**
     * Returns the server's numeric flag as an int, not a boolean.
     */
    public int isRealName() {
        return getIntValue("isRealName");
    }

    public int getDefaultPay() {
        return getIntValue("defaultPay");
    }

    public double getBalance() {
        return getDoubleValue("balance");
    }

    public double getTicket() {
        return getDoubleValue("ticket");
    }
}
