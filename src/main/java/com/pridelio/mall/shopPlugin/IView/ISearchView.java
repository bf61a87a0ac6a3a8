/*
 * List screen contract for CategoryListBean search results: supplies the search key, the seller
 * id, and the getOrderBy and getUpdown values.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.CategoryListBean;

public interface ISearchView extends BaseListDataProView<CategoryListBean> {
    String getSearchKey();

    String getSellerId();

    String getOrderBy();

    String getUpdown();
}
