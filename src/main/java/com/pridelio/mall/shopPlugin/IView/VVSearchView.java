/*
 * List screen contract for CategoryGoodsBean rows that also supplies a search name.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.CategoryGoodsBean;

public interface VVSearchView extends BaseListDataProView<CategoryGoodsBean> {
    String getSearchName();
}
