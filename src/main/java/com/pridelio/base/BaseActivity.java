/*
 * Ties a presenter to the page's lifecycle: createPresenter builds it in onContentCreated, and it
 * is destroyed before the activity's own onDestroy.
 */
package com.pridelio.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * Page with a presenter, created and started before initTitleBar and destroyed with the page.
 */
public abstract class BaseActivity<P extends BasePresenter> extends CommonBaseActivity {
    protected P mBasePresenter;

    @Override
    protected void onContentCreated(@Nullable Bundle savedInstanceState) {
        mBasePresenter = createPresenter();
        mBasePresenter.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    public P getMBasePresenter() {
        return mBasePresenter;
    }

    @Override
    protected void onDestroy() {
        // mBasePresenter is null if onContentCreated never ran.
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
        super.onDestroy();
    }
}
