/*
 * Connects an XRecyclerView's refresh and load-more gestures to a BaseListPresenter and shows each
 * outcome through ListPages. A delivered page replaces or extends the adapter's rows. An empty
 * first page swaps the list for an empty view. An error stops the loading indicators and shows a
 * toast.
 */
package com.pridelio.base;

import android.view.View;

import com.pridelio.mall.shopPlugin.R;
import com.pridelio.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * Page of a paged list: the presenter loads, getXRefreshView and getAdapter show the rows.
 */
public abstract class BaseListActivity<T, P extends BaseListPresenter<T, ?>> extends BaseActivity<P>
        implements XRecyclerView.LoadingListener, BaseListDataProView<T> {
    /**
     * Created on the first empty page and then kept, so later empty pages reuse it and loadData
     * can hide it.
     */
    private View emptyView;

    /**
     * The adapter set on getXRefreshView.
     */
    @SuppressWarnings("unchecked")
    protected BaseAdapter<T> getAdapter() {
        // The XRecyclerView must already hold a BaseAdapter of T, since its adapter is cast to
        // one.
        return (BaseAdapter<T>) getXRefreshView().getAdapter();
    }

    protected abstract XRecyclerView getXRefreshView();

    /**
     * Layout inflated in the list's place when the first page is empty; override to use another.
     */
    protected int getEmptyViewId() {
        return R.layout.empty_layout;
    }

    @Override
    public void onRefresh() {
        mBasePresenter.getListData();
    }

    @Override
    public void onLoadMore() {
        mBasePresenter.loadMoreData();
    }

    @Override
    public void loadData(List<T> data) {
        ListPages.loadData(mBasePresenter, getXRefreshView(), getAdapter(), data, emptyView);
    }

    @Override
    public void loadEmpty() {
        emptyView = ListPages.loadEmpty(getXRefreshView(), getAdapter(), emptyView, getEmptyViewId());
    }

    @Override
    public void loadError(String msg) {
        ListPages.stopLoading(getXRefreshView());
        showErrorToast(msg);
    }
}
