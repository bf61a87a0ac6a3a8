/*
 * Runs the BaseListActivity and BaseListPresenter pair on an in-memory source instead of the
 * server: getListObservable builds each page from the static size and failingPage, ten numbered
 * addresses per page. The activity refreshes as soon as it opens, and the tests call onLoadMore
 * and onRefresh on it directly and check the adapter. Since both fields are static, each test sets
 * them before opening the activity, and a test may change size between calls.
 */
package com.pridelio.mall.shopPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pridelio.base.BaseListActivity;
import com.pridelio.base.BaseListPresenter;
import com.pridelio.http.model.IPageResponse;
import com.pridelio.mall.http.bean.AddressBean;
import com.pridelio.mall.http.bean.BasePageResponse;
import com.pridelio.mall.http.bean.PageBean;
import com.pridelio.mall.shopPlugin.view.adapter.AddressAdapter;
import com.pridelio.xrecyclerview.XRecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;

/**
 * The list framework on a list of 25 items served 10 a page.
 */
@RunWith(RobolectricTestRunner.class)
public class ListPagingTest {
    /**
     * Total items the source holds; static so the presenter reads whatever a test last set.
     */
    static int size = 25;
    /**
     * Page answered with code 500; 0 matches no page, since pages start at 1.
     */
    static int failingPage;

    public static class PagedPresenter extends BaseListPresenter<AddressBean, PagedActivity> {
        public PagedPresenter(PagedActivity view) {
            super(view);
        }

        @Override
        protected Observable<? extends IPageResponse<AddressBean>> getListObservable(int page, boolean isloadNore) {
            BasePageResponse<AddressBean> response = new BasePageResponse<>();
            // The message is set on every response; only the 500 code marks the failing page.
            response.setCode(page == failingPage ? 500 : 200);
            response.setMessage("服务器错误");
            List<AddressBean> list = new ArrayList<>();
            // Page p holds items (p-1)*10+1 through min(p*10, size): with size 25, page 3 holds 21
            // to 25; with size 0, page 1 is empty.
            for (int i = (page - 1) * 10 + 1; i <= Math.min(page * 10, size); i++) {
                AddressBean address = new AddressBean();
                address.setAcceptName(String.valueOf(i));
                list.add(address);
            }
            PageBean<AddressBean> data = new PageBean<>();
            data.setList(list);
            data.setPageNo(page);
            data.setPageSize(10);
            // Total count and page size go with the rows; after 25 rows the presenter reports no
            // more pages.
            data.setCount(size);
            response.setData(data);
            return Observable.just(response);
        }
    }

    public static class PagedActivity extends BaseListActivity<AddressBean, PagedPresenter> {
        @Override
        protected int getLayoutId() {
            return R.layout.activity_address;
        }

        @Override
        protected PagedPresenter createPresenter() {
            return new PagedPresenter(this);
        }

        @Override
        protected XRecyclerView getXRefreshView() {
            return findViewById(R.id.xRecAddress);
        }

        @Override
        protected void initTitleBar() {
        }

        @Override
        protected void initView() {
            getXRefreshView().setLayoutManager(new LinearLayoutManager(this));
            getXRefreshView().setAdapter(new AddressAdapter(this));
            // The activity itself is the refresh and load-more listener, which is why the tests
            // can call onRefresh and onLoadMore on it.
            getXRefreshView().setLoadingListener(this);
        }

        @Override
        public void initData() {
            // The first page loads as soon as data initialisation runs.
            onRefresh();
        }
    }

    @BeforeClass
    public static void startServer() {
        Shop.server();
    }

    @Test
    public void laterPagesAreAppendedUntilTheEndAndRefreshStartsOver() {
        size = 25;
        failingPage = 0;
        PagedActivity activity = Shop.open(PagedActivity.class, new Intent());
        XRecyclerView list = activity.findViewById(R.id.xRecAddress);
        AddressAdapter adapter = (AddressAdapter) list.getAdapter();
        assertEquals(10, adapter.getItemCount());
        activity.onLoadMore();
        Shop.idle();
        assertEquals(20, adapter.getItemCount());
        // The second page is appended, so item 11 sits right after the first ten at index 10.
        assertEquals("11", adapter.getItem(10).getAcceptName());
        activity.onLoadMore();
        Shop.idle();
        assertEquals(25, adapter.getItemCount());
        assertTrue(activity.getMBasePresenter().isNoMore());
        // Refresh starts over from page 1 and replaces the 25 rows with the first 10.
        activity.onRefresh();
        Shop.idle();
        assertEquals(10, adapter.getItemCount());
        assertEquals("1", adapter.getItem(0).getAcceptName());
    }

    @Test
    public void aFailedPageKeepsTheRowsAndAnEmptyFirstPageShowsTheEmptyView() {
        size = 25;
        // Page 2 fails: the toast shows the server message and the 10 loaded rows stay.
        failingPage = 2;
        PagedActivity activity = Shop.open(PagedActivity.class, new Intent());
        XRecyclerView list = activity.findViewById(R.id.xRecAddress);
        activity.onLoadMore();
        Shop.idle();
        assertEquals("服务器错误", ShadowToast.getTextOfLatestToast());
        assertEquals(10, list.getAdapter().getItemCount());

        // With size 0, a refresh gets an empty first page, which empties the adapter and sets the
        // list view itself to GONE.
        size = 0;
        activity.onRefresh();
        Shop.idle();
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.GONE, list.getVisibility());
    }
}
