package com.pridelio.mall.http.bean.response;

import java.util.List;

/**
 * A brand with its goods.
 */
public class LuxuryGoods {
    public String brandUrl;
    public String brandName;
    /**
     * Each goods row uses the shared CategoryListBean.
     */
    public List<CategoryListBean> goodslist;
}
