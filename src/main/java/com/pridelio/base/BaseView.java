package com.pridelio.base;

import android.content.Context;

/**
 * What every presenter may ask of its view.
 */
public interface BaseView {
    /**
     * Context for toasts and resources.
     */
    Context getContext();

    void showRightToast(String msg);

    void showErrorToast(String msg);

    void finish();
}
