/*
 * List screen contract for BagGoods rows; supplies the live bag id and is told the id of deleted
 * goods.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.BagGoods;

public interface IBagCreateOrAddView extends BaseListDataProView<BagGoods> {
    String getLiveBagId();

    void onDeleteGoods(String modelId);
}
