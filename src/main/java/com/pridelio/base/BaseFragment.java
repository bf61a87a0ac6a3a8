package com.pridelio.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * Fragment with a presenter, created and started before initView and destroyed with the view.
 */
public abstract class BaseFragment<P extends BasePresenter> extends CommonBaseFragment implements BaseView {
    protected P mBasePresenter;

    @Override
    protected void onContentCreated(@Nullable Bundle savedInstanceState) {
        // A new presenter for each view, paired with onDestroy in onDestroyView.
        mBasePresenter = createPresenter();
        mBasePresenter.onCreate(savedInstanceState);
    }

    protected abstract P createPresenter();

    /**
     * Closes the page that holds this fragment.
     */
    @Override
    public void finish() {
        FragmentActivity activity = getActivity();
        // Null once detached, and then nothing happens.
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public void onDestroyView() {
        // Requests are dropped before the view goes, so no answer reaches a destroyed view.
        if (mBasePresenter != null) {
            mBasePresenter.onDestroy();
        }
        super.onDestroyView();
    }
}
