/*
 * Bottom dialog whose close icon dismisses it and whose confirm button passes the trimmed count
 * on.
 */
package com.pridelio.mall.shopPlugin.widget

import android.content.Context
import android.text.TextUtils
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.widget.dialog.CustomBottomSelectDialog

/**
 * Asks for a goods count; only digits are handed on, so the caller can read them as a number.
 */
class GoodsNumInputDialog(context: Context, layoutId: Int, private val listener: OnConfirmClickListener) : CustomBottomSelectDialog(context, layoutId) {

    interface OnConfirmClickListener {
        fun onConfirmClick(num: String)
    }

    /**
     * This is called from the base constructor before listener is assigned. That works because
     * listener is read only on a tap, and by then it is set.
     */
    override fun initView(customBottomSelectDialog: CustomBottomSelectDialog) {
        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            val num = findViewById<EditText>(R.id.et_num).text.toString().trim()
            // isDigitsOnly is true for an empty string, hence the first check. Input such as "1.5"
            // keeps the dialog open without a message.
            if (num.isNotEmpty() && TextUtils.isDigitsOnly(num)) {
                dismiss()
                listener.onConfirmClick(num)
            }
        }
    }
}
