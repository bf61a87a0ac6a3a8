/*
 * List screen contract for CommentListBean rows that also supplies a goods id.
 */
package com.pridelio.mall.shopPlugin.IView;

import com.pridelio.base.BaseListDataProView;
import com.pridelio.mall.http.bean.response.CommentListBean;

public interface ICommentListView extends BaseListDataProView<CommentListBean> {
    String getGoodsId();
}
