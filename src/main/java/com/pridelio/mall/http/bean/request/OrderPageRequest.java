/*
 * Paged order query that adds a sort flag to the inherited page fields.
 */
package com.pridelio.mall.http.bean.request;

import lombok.Data;

@Data
public class OrderPageRequest extends BasePageRequest {
    /**
     * 1升序0降序
     */
    public String orderby;

    public OrderPageRequest() {
    }

    public OrderPageRequest(String orderby) {
        this.orderby = orderby;
    }

    /**
     * Sets only the page number through the parent, so orderby stays null.
     */
    public OrderPageRequest(int pageNo) {
        super(pageNo);
    }
}
