package com.pridelio.mall.http.bean.request;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Point and image list are plain strings; several images go in one comma-separated value.
 */
@AllArgsConstructor
@NoArgsConstructor
@Builder
@Data
public class SaveCommentRequest {

    /**
     * orderGoodsId : 订单明细ID
     * contents : 评论内容，默认“默认评论”
     * contentImgs : 图片,多个逗号分隔
     * point : 分数(new Dictionary<int, string>() { {1, "超烂！"},{3, "一般"}, {5, "给力"} })
     */

    private String orderGoodsId;
    private String contents;
    private String contentImgs;
    private String point;
}
