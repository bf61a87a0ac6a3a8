/*
 * View contract with one callback that receives hot search keys as strings.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView

interface ISearchHistoryView : BaseView {
    fun initHotKeys(hotKeys: List<String>)
}
