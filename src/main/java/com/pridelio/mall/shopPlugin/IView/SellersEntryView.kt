/*
 * Seller entry contract that takes an image URL, menu data, apply state and two ids, and must also
 * supply a Cursor.
 */
package com.pridelio.mall.shopPlugin.IView

import android.database.Cursor
import android.net.Uri

import com.pridelio.base.BaseView
import com.pridelio.mall.http.bean.CateMenuBean

interface SellersEntryView : BaseView {
    fun setImageUrl(imageUrl: String)
    /**
     * Must return a non-null Cursor for originalUri and the proj columns.
     */
    fun getCursor(originalUri: Uri, proj: Array<String>): Cursor
    /**
     * The data, the state and both ids are all nullable.
     */
    fun loadEntryMenuData(data: List<CateMenuBean>?)
    fun loadApplyState(state: String?)
    fun loadIds(onId: String?, twoId: String?)
}
