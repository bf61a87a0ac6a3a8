/*
 * Groups OrderGoods under one category id and name through public fields.
 */
package com.pridelio.mall.http.bean.response;

import java.util.List;

public class CatGoods {
    public String categoryId;

    public String categoryName;

    public List<OrderGoods> orderGoods;
}
