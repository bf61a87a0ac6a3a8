/*
 * Hides the freight arrow icon when the freight popup closes, finding it through the activity held
 * by the FreightPopupRunnable that registered this listener.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.view.View
import android.widget.ImageView
import android.widget.PopupWindow

import com.pridelio.mall.shopPlugin.R

class FreightDismissListener(private var owner: FreightPopupRunnable) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val arrow = owner.activity.findViewById<ImageView>(R.id.iv_arraw_freight)
        arrow.visibility = View.GONE
    }
}
