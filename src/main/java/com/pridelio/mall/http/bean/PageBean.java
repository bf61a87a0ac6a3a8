package com.pridelio.mall.http.bean;

import java.util.List;

import lombok.Data;

/**
 * One page of a list: its items, the total count, the page number and the page size.
 */
@Data
public class PageBean<T> {
    private List<T> list;
    /**
     * count is the total over all pages, while list holds only this page's items.
     */
    private int count;
    private int pageNo;
    private int pageSize;
}
