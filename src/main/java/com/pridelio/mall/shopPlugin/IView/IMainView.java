/*
 * Declares no members of its own; it only extends BaseView so MainPresenter can be typed on it.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseView;

public interface IMainView extends BaseView {
}
