/*
 * Builds the pages of a mixed main list whose rows are VVMainModel items tagged either as a slide
 * banner or as a goods entry. The base list presenter calls getListObservable: on a first load the
 * slide and promotion requests are combined and one banner row is placed ahead of the goods rows,
 * while load-more fetches only the promotion page. Both paths turn a failed server response into
 * an ApiException in the stream. Both then wrap the rows in a page response built here. getType
 * chooses a layout kind from position alone.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BaseListPresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.exception.ApiException
import com.pridelio.http.model.IPageResponse
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.BasePageResponse
import com.pridelio.mall.http.bean.BaseResponse
import com.pridelio.mall.http.bean.CategoryParam
import com.pridelio.mall.http.bean.PageBean
import com.pridelio.mall.http.bean.response.CategoryGoodsBean
import com.pridelio.mall.http.bean.response.SildeBean
import com.pridelio.mall.shopPlugin.IView.VVMainView
import com.pridelio.mall.shopPlugin.bean.VVMainModel
import com.pridelio.mall.shopPlugin.view.adapter.VVMainAdapter

import io.reactivex.Observable
import io.reactivex.functions.BiFunction

/**
 *<b>功能描述</b>：提供网络请求的方法和业务逻辑的管理<br>
 */
class VVMainPresenter(view: VVMainView) : BaseListPresenter<VVMainModel, VVMainView>(view) {

    override fun getListObservable(page: Int, isloadNore: Boolean): Observable<out IPageResponse<VVMainModel>> {
        //首次加载时用zip合并轮播图和商品列表两个请求
        return if (isloadNore) {
            // Load-more path: each goods item on the page becomes one LIST_MAIN row, and no banner
            // row is added.
            HttpApi.get(ShopAPi::class.java).getPromotionList(CategoryParam(page.toString())).flatMap {
                if (!it.isSuccess) {
                    throw ApiException(it)
                }
                val modelResponse = BasePageResponse<VVMainModel>()
                // This response is built locally rather than received, so its code is set by hand
                // after the server's own result has been checked above.
                modelResponse.code = 200
                val modelPage = PageBean<VVMainModel>()
                val modelList: ArrayList<VVMainModel> = arrayListOf()
                modelResponse.data = modelPage
                modelPage.list = modelList
                // A page with no data or list gives an empty page, like the first-page branch.
                for (data in it.data?.list ?: emptyList<CategoryGoodsBean>()) {
                    val model = VVMainModel()
                    model.type = VVMainAdapter.LIST_MAIN
                    model.listBean = data
                    modelList.add(model)
                }
                Observable.just(modelResponse)
            }
        } else {
            // zip emits once, after both requests have answered. An error from either request ends
            // the stream without a combined page.
            Observable.zip(HttpApi.get(ShopAPi::class.java).getSlideList(),
                    HttpApi.get(ShopAPi::class.java).getPromotionList(CategoryParam(page.toString())),
                    BiFunction<BaseResponse<SildeBean>, BasePageResponse<CategoryGoodsBean>, IPageResponse<VVMainModel>> { sildeResponse: BaseResponse<SildeBean>, listResponse: BasePageResponse<CategoryGoodsBean> ->
                        if (!sildeResponse.isSuccess)
                            // If either response fails, the whole page fails, so a good goods list
                            // is dropped when the slides fail.
                            throw ApiException(sildeResponse)
                        if (!listResponse.isSuccess)
                            throw ApiException(listResponse)
                        val modelResponse = BasePageResponse<VVMainModel>()
                        modelResponse.code = 200
                        val modelPage = PageBean<VVMainModel>()
                        val modelList: ArrayList<VVMainModel> = arrayListOf()
                        modelResponse.data = modelPage
                        modelPage.list = modelList
                        // The banner row is added only when slide data exists, and it always comes
                        // first: 10 goods give 11 rows with slides and 10 rows without.
                        if (sildeResponse.data != null) {
                            val model = VVMainModel()
                            model.sildeList = sildeResponse.data
                            model.type = VVMainAdapter.SILDE_BANNER
                            modelList.add(model)
                        }

                        if (listResponse.data != null && listResponse.data.list != null) {
                            for (bean in listResponse.data.list) {
                                val model = VVMainModel()
                                model.type = VVMainAdapter.LIST_MAIN
                                model.listBean = bean
                                modelList.add(model)
                            }
                        }
                        modelResponse
                    })
        }
    }

    /**
     * Uses only emptiness and position and ignores each model's type: for a three-item list,
     * position 0 gives 2 and positions 1 and 2 give 1, while an empty list gives 0 at every
     * position.
     */
    fun getType(position: Int, datas: List<VVMainModel>): Int {
        return when {
            datas.isEmpty() -> 0//数据为空，显示空布局
            position == 0 -> 2//第一个布局
            else -> 1
        }
    }

}
