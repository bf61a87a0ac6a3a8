package com.pridelio.mall.http.bean.response;

/**
 * A gift goods of the mi-fans upgrade.
 */
public class MIFansUpgradeBean {
    public String goodsId;
    public String goodsName;
    public String goodsDesc;
    /**
     * Named imgUrl here, not imgurl as in the other goods beans.
     */
    public String imgUrl;
    public String sellPrice;
}
