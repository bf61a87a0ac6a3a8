/*
 * Goods detail contract that takes the detail with a timestamp string, comments with their count,
 * the cart number, and share and add-to-bag events.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.response.CommentListBean
import com.pridelio.mall.http.bean.response.GoodsDetail

interface IGoodsDetail : BaseView {
    fun initGoodsDetail(goodsDetail: GoodsDetail, timestamp: String)
    fun initCommentList(commentList: List<CommentListBean>, count: Int)
    fun initCartNum(num: String)
    /**
     * shareUrl is nullable, so implementations must handle its absence.
     */
    fun onShare(shareUrl: String?)
    fun addGoodsToBag()
}
