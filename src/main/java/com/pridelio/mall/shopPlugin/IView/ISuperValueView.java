/*
 * Unlike the list contracts here, this extends BaseView only; it supplies a site string and
 * receives the goods list in one call.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseView;
import com.pridelio.mall.http.bean.response.CategoryListBean;

import java.util.List;

public interface ISuperValueView extends BaseView {
    String getSite();

    void initGoodsList(List<CategoryListBean> goodsList);
}
