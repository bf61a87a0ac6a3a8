/*
 * Passes an IMainView to BasePresenter's constructor and adds no behavior of its own.
 */
package com.pridelio.mall.shopPlugin.presenter;

import com.pridelio.base.BasePresenter;
import com.pridelio.mall.shopPlugin.IView.IMainView;

public class MainPresenter extends BasePresenter<IMainView> {

    public MainPresenter(IMainView baseView) {
        super(baseView);
    }
}
