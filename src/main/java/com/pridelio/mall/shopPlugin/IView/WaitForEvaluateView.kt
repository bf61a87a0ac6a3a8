/*
 * View contract whose BaseListDataProView callbacks carry GoodsOrderBean items.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.GoodsOrderBean

interface WaitForEvaluateView : BaseListDataProView<GoodsOrderBean>
