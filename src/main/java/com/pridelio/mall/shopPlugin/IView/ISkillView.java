/*
 * List screen contract for CategoryListBean rows that also supplies a skill type string.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.CategoryListBean;

public interface ISkillView extends BaseListDataProView<CategoryListBean> {
    String getSkillType();
}
