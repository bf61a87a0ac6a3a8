package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseView

/**
 * My members: the presenter hands it the member count of each group.
 */
interface IMyMemberView : BaseView {
    fun initTitleList(map: Map<String, Any>)
}
