/*
 * Wraps any adapter it is given in WrapAdapter, which adds a header row at position 0 and a footer
 * row after the last item, both backed by two TextViews made once in the constructor. Releasing
 * after a long enough downward drag at the top shows the header and calls onRefresh. Scrolling
 * down until the last row is visible shows the footer and calls onLoadMore. The caller ends these
 * with refreshComplete and loadMoreComplete, and until then the loadingMore flag blocks another
 * onLoadMore.
 */
package com.pridelio.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView with a refresh header (position 0) and a load-more footer (last position) around
 * the adapter's rows: pulling down at the top calls onRefresh, scrolling to the end onLoadMore.
 */
public class XRecyclerView extends RecyclerView {
    /**
     * Kept at the bottom of the int range to stay apart from the wrapped adapter's own view types;
     * an inner type equal to either value would get the header or footer holder.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1;
    /**
     * Measured in pixels between finger down and finger up: down at y 100 and up at y 300 gives
     * 200, which passes.
     */
    private static final int PULL_DISTANCE = 150;

    /**
     * Every header or footer holder wraps these same views, so show and setText change the list
     * without any rebinding.
     */
    private final TextView header;
    private final TextView footer;
    private LoadingListener loadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean loadingMore;
    private boolean noMore;
    private float downY;

    public XRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public XRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        header = stateView(context, "正在刷新...");
        footer = stateView(context, "正在加载...");
    }

    private static TextView stateView(Context context, String text) {
        TextView view = new TextView(context);
        view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 24, 0, 24);
        view.setText(text);
        show(view, false);
        return view;
    }

    /**
     * Shows or hides a header or footer; a hidden one takes no room, which GONE alone does not
     * give inside a RecyclerView.
     */
    private static void show(View view, boolean shown) {
        view.getLayoutParams().height = shown ? ViewGroup.LayoutParams.WRAP_CONTENT : 0;
        view.setVisibility(shown ? VISIBLE : GONE);
        view.requestLayout();
    }

    public void setLoadingListener(LoadingListener listener) {
        loadingListener = listener;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    public boolean isPullRefreshEnabled() {
        return pullRefreshEnabled;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void refreshComplete() {
        show(header, false);
    }

    public void loadMoreComplete() {
        loadingMore = false;
        // The footer stays only when there is nothing more to load and load-more is on, and then
        // it shows the no-more text; otherwise it is hidden.
        show(footer, noMore && loadingMoreEnabled);
    }

    public void setNoMore(boolean noMore) {
        this.noMore = noMore;
        footer.setText(noMore ? "没有更多了" : "正在加载...");
        loadMoreComplete();
    }

    /**
     * Back to the first load: load-more allowed again.
     */
    public void reset() {
        setNoMore(false);
    }

    /**
     * Spans of the rows in a grid, by row position; the refresh header and load-more footer take
     * the whole width.
     */
    public void setSpanSizeLookup(final GridLayoutManager.SpanSizeLookup lookup) {
        // The layout manager must already be a GridLayoutManager, or the cast throws. With 5 rows
        // the header is 0, the rows are 1 to 5 and the footer is 6 (5 + 1), so the given lookup
        // sees row positions 0 to 4.
        final GridLayoutManager grid = (GridLayoutManager) getLayoutManager();
        grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return position == 0 || position == getAdapter().getItemCount() + 1 ? grid.getSpanCount() : lookup.getSpanSize(position - 1);
            }
        });
    }

    @Override
    public void setAdapter(@Nullable Adapter adapter) {
        super.setAdapter(adapter == null ? null : new WrapAdapter(adapter));
    }

    /**
     * The adapter that was set, without the header and footer.
     */
    @Nullable
    @Override
    public Adapter getAdapter() {
        // The cast holds because setAdapter only passes a WrapAdapter or null to the superclass.
        WrapAdapter wrapAdapter = (WrapAdapter) super.getAdapter();
        return wrapAdapter == null ? null : wrapAdapter.adapter;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = e.getY();
        } else if (e.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled && loadingListener != null
                && !canScrollVertically(-1) && e.getY() - downY > PULL_DISTANCE) {
            // Needs the list at its top (no upward scroll left) and a drag longer than
            // PULL_DISTANCE. The header is shown before onRefresh, so a listener that calls
            // refreshComplete at once hides it again.
            show(header, true);
            loadingListener.onRefresh();
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        LayoutManager layoutManager = getLayoutManager();
        // Wrapped positions run from header 0 through rows 1..n to footer n + 1, so a last visible
        // position >= n means the last row is on screen; with 10 rows that is position 10.
        // GridLayoutManager extends LinearLayoutManager, so it qualifies too.
        if (dy > 0 && loadingMoreEnabled && !loadingMore && !noMore && loadingListener != null
                && layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= getAdapter().getItemCount()) {
            loadingMore = true;
            show(footer, true);
            loadingListener.onLoadMore();
        }
    }

    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Puts the header before and the footer after the rows of the wrapped adapter.
     */
    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
            // Forwards the inner notifications shifted by one for the header: two rows inserted at
            // inner 0 are announced at wrapped 1 and 2.
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + 1, itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + 1, itemCount);
                }
            });
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return TYPE_HEADER;
            }
            // The footer is the last position, inner count + 1; the rows in between shift down by
            // one.
            return position == getItemCount() - 1 ? TYPE_FOOTER : adapter.getItemViewType(position - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEADER || viewType == TYPE_FOOTER) {
                // ViewHolder is abstract, hence the empty anonymous subclass around the shared
                // view.
                return new ViewHolder(viewType == TYPE_HEADER ? header : footer) {
                };
            }
            return adapter.onCreateViewHolder(parent, viewType);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // Header and footer get no binding; show and setText change them directly.
            if (position > 0 && position < getItemCount() - 1) {
                adapter.onBindViewHolder(holder, position - 1);
            }
        }

        @Override
        public int getItemCount() {
            // An empty inner adapter still yields two positions, the header and the footer.
            return adapter.getItemCount() + 2;
        }
    }
}
