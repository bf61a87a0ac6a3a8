/*
 * Dialog that offers a fixed set of reasons as radio buttons and passes the chosen one, with the
 * refund flag, to callReason. onViewCreated builds the buttons from the list that matches the flag
 * and checks the first one. Confirm dismisses the dialog before invoking the callback, while
 * cancel only dismisses.
 */
package com.pridelio.mall.shopPlugin.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.pridelio.mall.shopPlugin.R

/**
 * 取消订单或申请退款时选择原因；arguments 中 "refund" 为 true 时是退款，每次显示时重新读取。
 */
class CancelDeleteOrderDialog : DialogFragment() {
    /**
     * While unset, confirm only closes the dialog.
     */
    private var callReason: ((Boolean, String) -> Unit)? = null

    fun setCallReason(callReason: (Boolean, String) -> Unit) {
        this.callReason = callReason
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_cancel_delete_order, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Missing arguments and a missing "refund" key both mean cancel mode.
        val refund = arguments?.getBoolean("refund", false) ?: false
        view.findViewById<TextView>(R.id.tv_reason_title).text = if (refund) "请选择退款原因" else "请选择取消订单原因"
        val group = view.findViewById<RadioGroup>(R.id.rg_reason)
        // The buttons get no explicit ids. RadioGroup assigns generated ids to children added
        // without one, and checkedRadioButtonId later returns those ids.
        for (reason in if (refund) REFUND_REASONS else CANCEL_REASONS) {
            val button = RadioButton(context)
            button.text = reason
            group.addView(button)
        }
        // The first reason is chosen until another is tapped.
        (group.getChildAt(0) as RadioButton).isChecked = true
        view.findViewById<View>(R.id.tv_reason_cancel).setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.tv_reason_confirm).setOnClickListener {
            dismiss()
            // A checked button always exists here, because the first is preset and a tap in a
            // RadioGroup can only move the check, never clear it.
            callReason?.invoke(refund, view.findViewById<RadioButton>(group.checkedRadioButtonId).text.toString())
        }
    }

    companion object {
        private val CANCEL_REASONS = listOf("我不想买了", "信息填写错误，重新下单", "其他原因")
        private val REFUND_REASONS = listOf("不想要了", "商品与描述不符", "其他原因")
    }
}
