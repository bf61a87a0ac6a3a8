package com.pridelio.mall.http.bean;

/**
 * Request body of the category menu.
 */
public class ParaParam {
    /**
     * The no-arg constructor leaves para null.
     */
    public String para;

    public ParaParam() {
    }

    public ParaParam(String para) {
        this.para = para;
    }
}
