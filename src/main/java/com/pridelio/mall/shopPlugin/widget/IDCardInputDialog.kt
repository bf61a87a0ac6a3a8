package com.pridelio.mall.shopPlugin.widget

import android.content.Context
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.widget.dialog.CustomBottomSelectDialog

/**
 * Asks for the ID card number that some goods need; the typed number goes to the caller as is.
 */
class IDCardInputDialog(context: Context, layoutId: Int, private val listener: OnConfirmClickListener) : CustomBottomSelectDialog(context, layoutId) {

    /**
     * cardNum is trimmed, but it may be empty.
     */
    interface OnConfirmClickListener {
        fun onConfirmClick(cardNum: String)
    }

    override fun initView(customBottomSelectDialog: CustomBottomSelectDialog) {
        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener { dismiss() }
        findViewById<Button>(R.id.btn_confirm).setOnClickListener {
            // Every confirm closes the dialog and passes on the trimmed text, even when it is
            // empty. Any check of the number happens in the listener.
            dismiss()
            listener.onConfirmClick(findViewById<EditText>(R.id.et_card_num).text.toString().trim())
        }
    }
}
