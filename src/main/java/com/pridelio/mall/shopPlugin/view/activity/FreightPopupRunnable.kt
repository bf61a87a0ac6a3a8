/*
 * Shows a freight explanation popup on a GoodsDetailActivity, placed relative to the freight row
 * and the question icon, and shows the arrow icon while it is open. It runs as a Runnable. The
 * FreightDismissListener it attaches hides the arrow again when the popup is dismissed, so showing
 * and hiding stay paired.
 */
package com.pridelio.mall.shopPlugin.view.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout

import com.pridelio.mall.shopPlugin.R
import com.pridelio.utils.DensityUtils

class FreightPopupRunnable(val activity: GoodsDetailActivity, var popView: View) : Runnable {
    override fun run() {
        //第一个参数是content,第二个是 popwindow的宽度，第三个是高度
        var popUpWindow = PopupWindow(popView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                .WRAP_CONTENT)
        //设置Popupwindow是否在外面可点击的标志位
        popUpWindow.isOutsideTouchable = true
        // 设置背景图
        popUpWindow.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // 设置Popupwindow显示在屏幕的哪个位置
        val location = IntArray(2)
        // The freight row's on-screen position gives the vertical anchor; location[1] is the row's
        // top y.
        activity.findViewById<RelativeLayout>(R.id.rl_freight).getLocationOnScreen(location)
        val ll_parent = activity.findViewById<LinearLayout>(R.id.ll_parent)

        val ivQuestion = activity.findViewById<ImageView>(R.id.iv_freight)

        // x is the question icon's x within its parent, moved left by 32dp, and y is the row's top
        // raised by 63dp; e.g. if those convert to 64 and 126 px, icon x 300 and row top 800 give
        // offsets (236, 674).
        popUpWindow.showAtLocation(ll_parent, Gravity.TOP, ivQuestion.x.toInt() - DensityUtils.dip2px(activity, 32f), location[1] - DensityUtils.dip2px
        (activity, 63f))

        val arrow = activity.findViewById<ImageView>(R.id.iv_arraw_freight)
        arrow.visibility = View.VISIBLE
        // The listener is attached after the arrow is shown, so every dismiss undoes this VISIBLE.
        popUpWindow.setOnDismissListener(FreightDismissListener(this))
    }
}
