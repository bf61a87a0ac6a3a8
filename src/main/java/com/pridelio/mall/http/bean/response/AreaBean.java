package com.pridelio.mall.http.bean.response;

import java.util.List;

/**
 * A node of the area tree: id (v), name (n) and children (c).
 */
public class AreaBean {
    public int v;
    public String n;
    /**
     * Children use the same short names. A leaf's c may be null or empty.
     */
    public List<AreaBean> c;
}
