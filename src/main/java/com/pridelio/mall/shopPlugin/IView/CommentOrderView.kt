/*
 * View contract that must supply the goods image and order id as strings.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView

interface CommentOrderView : BaseView {
    fun getGoodsImage(): String
    fun getGoodsOrderId(): String
}
