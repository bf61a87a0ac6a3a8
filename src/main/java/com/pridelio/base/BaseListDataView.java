package com.pridelio.base;

import java.util.List;

/**
 * A view that shows one loaded, unpaged list.
 */
public interface BaseListDataView<T> extends BaseView {
    /**
     * The whole list.
     */
    void loadData(List<T> data);

    void loadDataComplete();
}
