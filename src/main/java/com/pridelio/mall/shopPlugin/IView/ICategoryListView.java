/*
 * List screen contract for CategoryListBean rows: supplies an id plus the getUpdown and getOrderBy
 * values, and receives a SecondMenu list to show.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.CategoryListBean;
import com.pridelio.mall.http.bean.response.SecondMenu;

import java.util.List;

public interface ICategoryListView extends BaseListDataProView<CategoryListBean> {
    String getId();

    String getUpdown();

    String getOrderBy();

    void initSecondCatList(List<SecondMenu> list);
}
