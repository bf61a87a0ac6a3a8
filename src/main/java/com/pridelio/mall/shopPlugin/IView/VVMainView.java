/*
 * List screen contract for VVMainModel rows that also supplies a category id.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.shopPlugin.bean.VVMainModel;

public interface VVMainView extends BaseListDataProView<VVMainModel> {
    String getCateGoryId();
}
