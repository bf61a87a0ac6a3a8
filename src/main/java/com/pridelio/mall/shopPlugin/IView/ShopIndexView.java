/*
 * List screen contract for a shop's CategoryListBean goods: supplies the seller id plus the
 * getUpdown and getOrderBy values, and receives the ShopIndex model through initShopInfo.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.CategoryListBean;
import com.pridelio.mall.http.bean.response.ShopIndex;

public interface ShopIndexView extends BaseListDataProView<CategoryListBean> {
    String getSellerId();

    String getUpdown();

    String getOrderBy();

    void initShopInfo(ShopIndex model);
}
