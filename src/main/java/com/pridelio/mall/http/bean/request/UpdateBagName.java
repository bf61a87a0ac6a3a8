/*
 * Rename request carrying a new bag name and the id of the bag to rename.
 */
package com.pridelio.mall.http.bean.request;

public class UpdateBagName {

    /**
     * bagName : 新名字
     * liveBagId : 收藏夹ID
     */


    private String bagName;
    private String liveBagId;

    /**
     * The name comes before the id, and both are strings, so passing them the other way round
     * compiles but renames the wrong target.
     */
    public UpdateBagName(String bagName, String liveBagId) {
        this.bagName = bagName;
        this.liveBagId = liveBagId;
    }

    public String getBagName() {
        return bagName;
    }

    public void setBagName(String bagName) {
        this.bagName = bagName;
    }

    public String getLiveBagId() {
        return liveBagId;
    }

    public void setLiveBagId(String liveBagId) {
        this.liveBagId = liveBagId;
    }
}
