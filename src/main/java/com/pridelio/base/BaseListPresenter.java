package com.pridelio.base;

import com.pridelio.http.exception.ApiException;
import com.pridelio.http.model.IPageResponse;

import java.util.List;

import io.reactivex.Observable;

/**
 * Presenter of a paged list: getListData loads page 1, loadMoreData the next page; a failed answer
 * or an ApiException goes to the view's loadError.
 */
public abstract class BaseListPresenter<T, V extends BaseListDataProView<T>> extends BasePresenter<V> {
    /**
     * The last page loaded successfully.
     */
    private int page = 1;
    private boolean noMore;

    public BaseListPresenter(V view) {
        super(view);
    }

    /**
     * The answer for one page; isloadNore is true for the pages after the first.
     */
    protected abstract Observable<? extends IPageResponse<T>> getListObservable(int page, boolean isloadNore);

    public void getListData() {
        load(1);
    }

    public void loadMoreData() {
        // page moves only after a successful load, so a failed load-more retries the same page.
        load(page + 1);
    }

    public boolean isFirstPage() {
        return page == 1;
    }

    public boolean isNoMore() {
        return noMore;
    }

    private void load(int pageNo) {
        // A request that is still running when the page is destroyed never reaches the view.
        addSubscription(schedule(getListObservable(pageNo, pageNo > 1)).subscribe(response -> {
            if (!response.isSuccess()) {
                // A throw inside the success consumer is routed by RxJava to the error consumer,
                // so loadError gets the server's message.
                throw new ApiException(response.getCode(), response.getMessage());
            }
            List<T> list = response.getList();
            // page and noMore are set before the view is told, because ListPages reads isFirstPage
            // and isNoMore inside loadData.
            page = pageNo;
            // A page that tells no page number (a list rebuilt from other answers) ends only on an empty page.
            noMore = list.isEmpty() || response.getPageNo() > 0 && response.getPageNo() * Math.max(response.getPageSize(), 1) >= response.getCount();
            // An empty later page still goes to loadData, with noMore true.
            if (pageNo == 1 && list.isEmpty()) {
                view.loadEmpty();
            } else {
                view.loadData(list);
            }
        }, throwable -> view.loadError(throwable instanceof ApiException ? throwable.getMessage() : "网络请求失败")));
    }
}
