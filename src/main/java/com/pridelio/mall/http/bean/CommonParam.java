package com.pridelio.mall.http.bean;

/**
 * Request body carrying one object id.
 */
public class CommonParam {
    /**
     * The only field; it stays null until assigned.
     */
    public String objId;
}
