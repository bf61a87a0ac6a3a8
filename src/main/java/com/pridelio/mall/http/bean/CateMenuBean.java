package com.pridelio.mall.http.bean;

import java.util.List;

import lombok.Data;

/**
 * A goods category with its sub-categories.
 */
@Data
public class CateMenuBean {
    private String id;
    private String menuName;
    /**
     * The tree is recursive: each sub-category may hold its own subMenus, or null.
     */
    private List<CateMenuBean> subMenus;
}
