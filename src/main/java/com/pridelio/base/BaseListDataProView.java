package com.pridelio.base;

import java.util.List;

/**
 * A paged list view fed by BaseListPresenter: loadData gets each delivered page, loadEmpty an empty
 * first page, loadError a failed load.
 */
public interface BaseListDataProView<T> extends BaseView {
    /**
     * One page: page 1 replaces the rows, later pages are appended.
     */
    void loadData(List<T> data);

    void loadEmpty();

    void loadError(String msg);
}
