package com.pridelio.mall.http.bean.response;

/**
 * A recommended goods list.
 */
public class GoodsListBean {
}
