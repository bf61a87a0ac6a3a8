package com.pridelio.mall.http.bean.request;

import lombok.Data;

/**
 * Paging of list requests: page number (from 1) and page size.
 */
@Data
public class BasePageRequest {
    /**
     * With no arguments, the request asks for the first page of 10 items.
     */
    private int pageNo = 1;
    private int pageSize = 10;

    public BasePageRequest() {
    }

    public BasePageRequest(int pageNo) {
        this.pageNo = pageNo;
    }
}
