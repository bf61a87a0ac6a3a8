package com.pridelio.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.pridelio.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * How BaseListActivity and BaseListFragment show what their presenter delivers.
 */
final class ListPages {
    private ListPages() {
    }

    /**
     * The first page replaces the rows, a later page is appended.
     */
    static <T> void loadData(BaseListPresenter<T, ?> presenter, XRecyclerView list, BaseAdapter<T> adapter, List<T> data, View emptyView) {
        // Reads the page just loaded, because the presenter updates it before calling the view.
        if (presenter.isFirstPage()) {
            adapter.setData(data);
        } else {
            adapter.addData(data);
        }
        // Hides the empty view left by an earlier empty first page.
        if (emptyView != null) {
            emptyView.setVisibility(View.GONE);
        }
        list.setVisibility(View.VISIBLE);
        list.refreshComplete();
        // Set after refreshComplete. A true value stops further onLoadMore calls.
        list.setNoMore(presenter.isNoMore());
    }

    /**
     * Clears the rows and shows the empty view, inflated the first time in the list's place.
     */
    static View loadEmpty(XRecyclerView list, BaseAdapter<?> adapter, View emptyView, int emptyViewId) {
        adapter.clear();
        stopLoading(list);
        if (emptyView == null) {
            // The list's parent must be a ViewGroup.
            ViewGroup parent = (ViewGroup) list.getParent();
            emptyView = LayoutInflater.from(list.getContext()).inflate(emptyViewId, parent, false);
            // Same index and layout params, so the empty view takes the list's slot.
            parent.addView(emptyView, parent.indexOfChild(list), list.getLayoutParams());
        }
        emptyView.setVisibility(View.VISIBLE);
        list.setVisibility(View.GONE);
        // Returned so the caller keeps it and inflates it only once.
        return emptyView;
    }

    static void stopLoading(XRecyclerView list) {
        list.refreshComplete();
        list.loadMoreComplete();
    }
}
