/*
 * List screen contract for CategoryGoodsBean rows that also supplies a category string.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.CategoryGoodsBean;

public interface VVGoodsListView extends BaseListDataProView<CategoryGoodsBean> {
    String getCategory();
}
