package com.pridelio.mall.http.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Inherits search text, sort order and paging; same shape as CategoryGoodsListParam.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SearchGoodsParam extends BaseListParam {

    //卖家ID
    public String sellerId;


}
/**
 * @para 搜索内容       String 非必填
 * @upordown 排序方式，升序=asc,降序=desc        String 否
 */
