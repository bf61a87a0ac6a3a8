/*
 * Base of fragments: builds the root view from getLayoutId and keeps it in rootview. Once the view
 * exists, it runs onContentCreated, initView and initData in that order. The toasts use
 * requireContext, so they throw if the fragment is not attached.
 */
package com.pridelio.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Fragment base: inflates getLayoutId (none for 0) as rootview, then runs initView and initData.
 */
public abstract class CommonBaseFragment extends Fragment {
    protected View rootview;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A layout id of 0 gives an empty FrameLayout. Otherwise the layout is inflated with
        // container used only for its layout parameters, since the fragment manager attaches the
        // view itself.
        rootview = getLayoutId() == 0 ? new FrameLayout(inflater.getContext()) : inflater.inflate(getLayoutId(), container, false);
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, including when the view is rebuilt from the back stack, so
        // these hooks can run more than once for one fragment.
        onContentCreated(savedInstanceState);
        initView();
        initData();
    }

    /**
     * Runs once the layout is inflated, before initView.
     */
    protected void onContentCreated(@Nullable Bundle savedInstanceState) {
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initData();

    public void showRightToast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }

    public void showErrorToast(String msg) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
