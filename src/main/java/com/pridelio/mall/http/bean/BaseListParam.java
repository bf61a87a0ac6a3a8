package com.pridelio.mall.http.bean;

import com.pridelio.mall.http.bean.request.OrderPageRequest;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @para 搜索内容       String 非必填
 * @upordown 排序方式，升序=asc,降序=desc        String 否
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class BaseListParam extends OrderPageRequest{

    /**
     * Both fields are public and also get Lombok accessors; upordown takes asc or desc, and para
     * may be null.
     */
    public String para;
    public String upordown;


}
