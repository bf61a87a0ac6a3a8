package com.pridelio.mall.http.bean;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Extends BaseListParam, so search text, sort order and paging come along with sellerId.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class CategoryGoodsListParam extends BaseListParam {

    //卖家ID
    public String sellerId;


}
/**
 * @para 搜索内容       String 非必填
 * @upordown 排序方式，升序=asc,降序=desc        String 否
 */
