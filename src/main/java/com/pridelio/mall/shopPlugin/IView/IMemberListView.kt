package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.Member

/**
 * Member list view; both filter values may be null.
 */
interface IMemberListView : BaseListDataProView<Member> {
    val groupType: String?
    val phoneOrName: String?
}
