/*
 * Holds a site string and a page size for one request.
 */
package com.pridelio.mall.http.bean;

public class RecommandParam {
    public String site;
    /**
     * Defaults to 20, so an object that never sets it sends 20.
     */
    public int pageSize = 20;
}
