/*
 * Member detail contract that pages MemberDetailBean items of any type argument and takes a
 * MemberDetail.
 */
package com.pridelio.mall.shopPlugin.IView

import com.pridelio.base.BaseListDataProView
import com.pridelio.mall.http.bean.response.MemberDetail
import com.pridelio.mall.shopPlugin.bean.MemberDetailBean

interface IMemberDetailView : BaseListDataProView<MemberDetailBean<*>> {
    /**
     * Nullable, so readers must handle a missing uid.
     */
    val uid: String?
    fun initDetail(model: MemberDetail)
}
