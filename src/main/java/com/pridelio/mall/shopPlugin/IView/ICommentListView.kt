package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.CommentListBean

/**
 * Comment list view for one goods item; goodsId may be null.
 */
interface ICommentListView : BaseListDataProView<CommentListBean> {
    val goodsId: String?
}
