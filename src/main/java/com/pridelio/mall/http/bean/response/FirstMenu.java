package com.pridelio.mall.http.bean.response;

import java.util.List;

/**
 * A first-level category with its second-level categories.
 */
public class FirstMenu {
    public String menuName;
    /**
     * Each SecondMenu holds one second-level category.
     */
    public List<SecondMenu> subMenus;
}
