/*
 * Request body for paging through one live bag's goods. The constructor sets all three values and
 * the getters expose them for serialisation.
 */
package com.pridelio.mall.http.bean.request;

/**
 * One page of the goods in a live bag.
 */
public class BagGoodsParam {

    private String liveBagId;
    /**
     * Page index exactly as the caller passes it; no default or lower bound is applied here.
     */
    private int pageNum;
    private int pageSize;

    public BagGoodsParam(String liveBagId, int pageNum, int pageSize) {
        this.liveBagId = liveBagId;
        this.pageNum = pageNum;
        this.pageSize = pageSize;
    }

    public String getLiveBagId() {
        return liveBagId;
    }

    public void setLiveBagId(String liveBagId) {
        this.liveBagId = liveBagId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
