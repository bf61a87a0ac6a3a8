package com.pridelio.mall.http.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.pridelio.http.model.IPageResponse;

import java.util.Collections;
import java.util.List;

/**
 * An answer whose data is one page of a list; the page getters read data and give an empty page when it is absent.
 */
public class BasePageResponse<T> extends BaseResponse<PageBean<T>> implements IPageResponse<T> {

    /**
     * The JSON layer needs this no-arg constructor to build the response.
     */
    public BasePageResponse() {
    }

    /**
     * The page getters are kept out of JSON both ways, so data stays the only serialized source of
     * the page.
     */
    @Override
    @JSONField(serialize = false, deserialize = false)
    public List<T> getList() {
        PageBean<T> page = getData();
        // Never returns null: a missing page and a missing list both give an empty list.
        return page == null || page.getList() == null ? Collections.<T>emptyList() : page.getList();
    }

    @Override
    @JSONField(serialize = false, deserialize = false)
    public int getPageNo() {
        PageBean<T> page = getData();
        // A missing page reads as page 0. The size and count getters below do the same.
        return page == null ? 0 : page.getPageNo();
    }

    @Override
    @JSONField(serialize = false, deserialize = false)
    public int getPageSize() {
        PageBean<T> page = getData();
        return page == null ? 0 : page.getPageSize();
    }

    @Override
    @JSONField(serialize = false, deserialize = false)
    public int getCount() {
        PageBean<T> page = getData();
        return page == null ? 0 : page.getCount();
    }
}
