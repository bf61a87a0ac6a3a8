/*
 * Request payload carrying the id of a single bag to delete.
 */
package com.pridelio.mall.http.bean.request;

public class DeleteBagParam {

    /**
     * liveBagId : 收藏夹ID
     */

    private String liveBagId;

    /**
     * An empty instance has a null id until setLiveBagId is called.
     */
    public DeleteBagParam() {
    }

    public DeleteBagParam(String liveBagId) {
        this.liveBagId = liveBagId;
    }

    public String getLiveBagId() {
        return liveBagId;
    }

    public void setLiveBagId(String liveBagId) {
        this.liveBagId = liveBagId;
    }

}
