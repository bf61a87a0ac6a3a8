/*
 * Keeps a private copy of the item list for a RecyclerView and routes holder creation and binding
 * through RecyclerViewHolder subclasses, which inflate their layout and receive their item. Every
 * change to the list calls notifyDataSetChanged, so the whole list redraws. In onBindViewHolder
 * each holder learns its bound index, which its onClick passes to the shared listener. A separate
 * selected index marks one item.
 */
package com.pridelio.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items; item clicks report the index of the item in the data.
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected Context context;
    /**
     * Shared by every holder; while it is null, clicks are ignored.
     */
    public OnItemClickListener onItemclicklistener;
    /**
     * -1 means no selection; getSelect returns null for any index outside the data.
     */
    public int selectPosition = -1;
    private List<T> data = new ArrayList<>();

    public BaseAdapter(Context context) {
        this.context = context;
    }

    /**
     * Subclasses return their holder here; the framework path always passes isItem as true.
     */
    public abstract RecyclerViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType, boolean isItem);

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateViewHolder(parent, viewType, true);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The unchecked cast holds only if every holder from onCreateViewHolder is built for items
        // of type T.
        RecyclerViewHolder<T> viewHolder = (RecyclerViewHolder<T>) holder;
        // Stored so that the holder's onClick and isLast use the index from its latest bind.
        viewHolder.position = position;
        viewHolder.setData(getItem(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public Context getContext() {
        return context;
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        // Copies the given list, so later changes to the caller's list do not reach the adapter;
        // null becomes an empty list.
        this.data = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public void addData(List<T> items) {
        data.addAll(items);
        notifyDataSetChanged();
    }

    public void addData(T item) {
        data.add(item);
        notifyDataSetChanged();
    }

    /**
     * position may run from 0 to size; any other value throws from the list.
     */
    public void insert(T item, int position) {
        data.add(position, item);
        notifyDataSetChanged();
    }

    public void remove(int position) {
        data.remove(position);
        notifyDataSetChanged();
    }

    public void clear() {
        data.clear();
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener listener) {
        onItemclicklistener = listener;
    }

    public void setSelect(int position) {
        selectPosition = position;
        notifyDataSetChanged();
    }

    public void setSelect(T item) {
        // An item not in the data gives indexOf -1, which clears the selection.
        setSelect(data.indexOf(item));
    }

    public T getSelect() {
        return selectPosition < 0 || selectPosition >= data.size() ? null : data.get(selectPosition);
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Row holder: inflates its layout; as a click listener it reports the row's data index.
     */
    public abstract class RecyclerViewHolder<K> extends RecyclerView.ViewHolder implements View.OnClickListener {
        private int position;

        /**
         * Inflates with the adapter's context; parent supplies only the layout parameters, and the
         * view is not attached to it.
         */
        public RecyclerViewHolder(ViewGroup parent, int layoutId) {
            super(LayoutInflater.from(context).inflate(layoutId, parent, false));
        }

        public abstract void setData(K data);

        /**
         * Nothing here registers the holder as a listener, so a subclass must set it on a view
         * before clicks are reported.
         */
        @Override
        public void onClick(View v) {
            if (onItemclicklistener != null) {
                onItemclicklistener.onItemClick(v, position);
            }
        }

        /**
         * Compares the index from the last bind with the current size, so the result can change
         * after an add even without a rebind.
         */
        public boolean isLast() {
            return position == data.size() - 1;
        }

        public BaseAdapter<T> getAdapter() {
            return BaseAdapter.this;
        }
    }
}
