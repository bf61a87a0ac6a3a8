package com.pridelio.base;

/**
 * A view that shows one loaded object.
 */
public interface BaseDataView<T> extends BaseView {
    /**
     * The object to show.
     */
    void loadData(T data);
}
