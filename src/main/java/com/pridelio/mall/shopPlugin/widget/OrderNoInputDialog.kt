/*
 * Bottom dialog for entering a tracking number. The close icon only dismisses it. The confirm text
 * trims the input, then either warns with a toast or dismisses and hands the number to the
 * listener.
 */
package com.pridelio.mall.shopPlugin.widget

import android.content.Context
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import com.pridelio.mall.shopPlugin.R
import com.pridelio.mall.widget.dialog.CustomBottomSelectDialog

/**
 * 输入快递单号，确认后交给调用方发货或修改发货。
 */
class OrderNoInputDialog(context: Context, layoutId: Int, private val onConfirmClickListener: OnConfirmClickListener) : CustomBottomSelectDialog(context, layoutId) {

    /**
     * This runs from the base constructor, before onConfirmClickListener is assigned. The listener
     * is read only when confirm is tapped, so it is set by then.
     */
    override fun initView(customBottomSelectDialog: CustomBottomSelectDialog) {
        findViewById<ImageView>(R.id.iv_close_dialog).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            val orderNo = findViewById<EditText>(R.id.et_order_no).text.toString().trim()
            if (orderNo.isEmpty()) {
                Toast.makeText(context, "请输入快递单号", Toast.LENGTH_SHORT).show()
            } else {
                dismiss()
                onConfirmClickListener.onConfirmClick(orderNo)
            }
        }
    }

    interface OnConfirmClickListener {
        fun onConfirmClick(orderNo: String)
    }
}
