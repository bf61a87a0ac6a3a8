package com.pridelio.http.model;

import java.util.List;

/**
 * A server answer that carries one page of a list.
 */
public interface IPageResponse<T> {
    /**
     * Server status code of this answer.
     */
    int getCode();

    String getMessage();

    boolean isSuccess();

    /**
     * The items of this page.
     */
    List<T> getList();

    int getPageNo();

    int getPageSize();

    /**
     * The number of items in all pages: no page follows once pageNo × pageSize (a page size of at
     * least 1) reaches it; a page without its number (0) is followed until an empty one.
     */
    int getCount();
}
