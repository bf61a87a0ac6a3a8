/*
 * Presenter with no behaviour of its own, bound to a plain BaseView.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.base.BaseView

class CartPresenter(view: BaseView) : BasePresenter<BaseView>(view)
