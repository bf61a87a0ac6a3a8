/*
 * Loads the category menu and keeps it in data, so getDataById can later return one category's sub
 * menus without another request.
 */
package com.pridelio.mall.shopPlugin.presenter

import com.pridelio.base.BasePresenter
import com.pridelio.http.HttpApi
import com.pridelio.http.callback.ApiCallback
import com.pridelio.mall.http.ShopAPi
import com.pridelio.mall.http.bean.CateMenuBean
import com.pridelio.mall.http.bean.ParaParam
import com.pridelio.mall.shopPlugin.IView.SelectMenuView

class SelectMenuPresenter(view: SelectMenuView) : BasePresenter<SelectMenuView>(view) {


    var data: ArrayList<CateMenuBean> = ArrayList()



    fun getSelectMenuData() {


        addApiCallback(HttpApi.get(ShopAPi::class.java).getCateMenu(ParaParam("9")), object : ApiCallback<List<CateMenuBean>> {
            override fun onSuccess(model:List<CateMenuBean>?) {
                // The cache is cleared before copying, so a null response empties it, and that
                // null is still passed on to loadData.
                data.clear()
                model?.let {
                    data.addAll(it)
                }


                view.loadData(model)
            }

            override fun onFailure(code: Int, msg: String?) {
                view.showErrorToast(msg)
            }

            override fun onCompleted() {

            }
        })
    }

    /**
     * Scans the cached menus and collects the subMenus of every entry whose id matches. The result
     * is a new list, which is empty when nothing matches or the menu has not loaded yet.
     */
    fun getDataById(id:String):List<CateMenuBean> {
        val resultList = ArrayList<CateMenuBean>()
        resultList.clear()
        data?.let {
            if (data.size > 0) {
                for (bean in data) {
                    if (id == bean.getId() && bean.subMenus != null) {
                        resultList.addAll(bean.subMenus!!)
                    }
                }
            }
        }

        return resultList

    }
}
