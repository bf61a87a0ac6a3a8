package com.pridelio.mall.http.bean;

/**
 * Paging (pageNo as text), category and goods-name filter of the promotion goods lists.
 */
public class CategoryParam {
    /**
     * pageNo is text, not a number. Each constructor leaves the fields it does not take as null.
     */
    public String pageNo;
    public String categoryId;
    public String goodsName;

    public CategoryParam() {
    }

    public CategoryParam(String pageNo) {
        this.pageNo = pageNo;
    }

    public CategoryParam(String pageNo, String categoryId) {
        this.pageNo = pageNo;
        this.categoryId = categoryId;
    }
}
