package com.pridelio.mall.http.bean.response;

import java.util.List;

/**
 * The promotion home head: banner slides and categories; a category is itself a SildeBean (icon, title, categoryId).
 */
public class SildeBean {
    public List<SlideBean> slide;
    /**
     * Categories reuse SildeBean; only icon, title and categoryId apply to them.
     */
    public List<SildeBean> categories;
    public String icon;
    public String title;
    public String categoryId;

    /**
     * A banner slide.
     */
    public static class SlideBean {
        public String slideImgUrl;
    }
}
