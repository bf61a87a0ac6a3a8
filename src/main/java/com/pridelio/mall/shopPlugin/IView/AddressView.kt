/*
 * View contract whose list callbacks, from BaseListDataProView, carry AddressBean items.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.AddressBean

interface AddressView : BaseListDataProView<AddressBean>
