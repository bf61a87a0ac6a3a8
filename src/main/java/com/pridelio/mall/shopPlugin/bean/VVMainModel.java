/*
 * Holds an int type tag together with a SildeBean and a CategoryGoodsBean, each set independently.
 * Nothing ties the tag to which bean is filled, so callers must keep them consistent themselves.
 */
package com.pridelio.mall.shopPlugin.bean;

import com.pridelio.mall.http.bean.response.CategoryGoodsBean;
import com.pridelio.mall.http.bean.response.SildeBean;

public class VVMainModel {
    private  int type;
    private SildeBean sildeList;
    private CategoryGoodsBean listBean;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public SildeBean getSildeList() {
        return sildeList;
    }

    public void setSildeList(SildeBean sildeList) {
        this.sildeList = sildeList;
    }

    public CategoryGoodsBean getListBean() {
        return listBean;
    }

    public void setListBean(CategoryGoodsBean listBean) {
        this.listBean = listBean;
    }
}
