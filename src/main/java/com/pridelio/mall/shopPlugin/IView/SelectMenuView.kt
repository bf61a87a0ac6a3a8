/*
 * View contract whose list callbacks, from BaseListDataView, carry CateMenuBean items.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataView
import com.pridelio.mall.http.bean.CateMenuBean

interface SelectMenuView : BaseListDataView<CateMenuBean>
