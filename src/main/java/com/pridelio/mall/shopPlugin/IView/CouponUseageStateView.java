/*
 * List screen contract for CouponBean rows that also reports a page type.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.CouponBean;

public interface CouponUseageStateView extends BaseListDataProView<CouponBean> {
    Integer getPageType();
}
