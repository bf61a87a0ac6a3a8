/*
 * Wraps the cart goods IDs removed together in one delete request.
 */
package com.pridelio.mall.http.bean;

import java.util.List;

public class DeleteCartGoodsParam {
    /**
     * 购物车商品ID数组
     */
    public List<String> ids;


}
