/*
 * Wraps a single id in a JSON body. The no-argument constructor leaves id null until setId is
 * called.
 */
package com.pridelio.mall.http.bean.request;

/**
 * Request body carrying one id.
 */
public class CommonRequest {

    private String id;

    public CommonRequest() {
    }

    public CommonRequest(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
