/*
 * List screen contract for CategoryListBean rows: supplies a category id, a seller id and an int
 * source, and receives the FirstMenu entries to show.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.CategoryListBean;
import com.pridelio.mall.http.bean.response.FirstMenu;

import java.util.List;

public interface ICategoryView extends BaseListDataProView<CategoryListBean> {
    String getCategoryId();

    String getSellerId();

    int getSource();

    void initMenuList(List<FirstMenu> menuList);
}
