package com.pridelio.mall.recommend;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.AppBarLayout;
import com.pridelio.mall.shopPlugin.R;

/**
 * Page frame under a collapsing app bar. Its host, the parent fragment or else the activity,
 * implements OnContainerViewCreateListener: it is handed the frame's view to put its own content
 * into fl_header_container (and show ll_seat), and is told the app bar's offsets.
 */
public class RecommendContainerFragment extends Fragment {

    public interface OnContainerViewCreateListener extends AppBarLayout.OnOffsetChangedListener {
        void onContainerViewCreate(View view);
    }

    /** The plugin always passes false, the frame without a bottom-through variant. */
    public static RecommendContainerFragment newInstance(boolean throughBottom) {
        return new RecommendContainerFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recommend_container, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Object host = getParentFragment() instanceof OnContainerViewCreateListener ? getParentFragment() : getActivity();
        if (host instanceof OnContainerViewCreateListener) {
            OnContainerViewCreateListener listener = (OnContainerViewCreateListener) host;
            view.<AppBarLayout>findViewById(R.id.appbarLayout).addOnOffsetChangedListener(listener);
            listener.onContainerViewCreate(view);
        }
    }
}
