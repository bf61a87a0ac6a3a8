/*
 * Shows a fixed-size dialog with two choice rows and a cancel row, built once in the constructor.
 * A tap on either choice is passed to an optional listener, and then the dialog closes. Setters
 * return the dialog, so text and listener can be chained before show(). Empty text leaves the
 * layout's own label in place. Every handled tap, cancel included, dismisses the dialog.
 */
package com.pridelio.mall.shopPlugin.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pridelio.mall.shopPlugin.R;
import com.pridelio.utils.DensityUtils;

public class SelectDialog extends Dialog implements View.OnClickListener {
    private OnSelectClickListener mListener;
    TextView tvFirstSelect;
    TextView tvSecondSelect;
    TextView tvCancel;
    private View mView;

    public SelectDialog(Context context) {
        super(context, R.style.PromptDialog);
        initView();
    }

    private void initView() {
        // The content is sized 190 by 135 dp, converted to pixels for the current screen density.
        int hight = DensityUtils.dip2px(getContext(), 135.0F);
        int width = DensityUtils.dip2px(getContext(), 190.0F);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, hight);
        mView = LayoutInflater.from(getContext()).inflate(R.layout.select_dialog, null);
        tvFirstSelect = mView.findViewById(R.id.tv_firstselect);
        tvSecondSelect = mView.findViewById(R.id.tv_secondselect);
        // The cancel id is read from the com.pridelio.pay.runtime R class, not this module's.
        tvCancel = mView.findViewById(com.pridelio.pay.runtime.R.id.tv_cancel);
        tvFirstSelect.setOnClickListener(this);
        tvSecondSelect.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        setContentView(mView, layoutParams);
    }

    @Override
    public void onClick(View v) {
        // Cancel matches neither branch and goes straight to dismiss, with no listener call.
        int id = v.getId();
        if (id == R.id.tv_firstselect) {
            if (mListener != null)
                mListener.onFirstClick();
        } else if (id == R.id.tv_secondselect) {
            if (mListener != null)
                mListener.onSecondClick();
        }
        dismiss();
    }

    public interface OnSelectClickListener {
        void onFirstClick();

        void onSecondClick();
    }

    public SelectDialog setFirstText(String firstText) {
        if (!TextUtils.isEmpty(firstText)) {
            tvFirstSelect.setText(firstText);
        }
        return this;
    }

    public SelectDialog setSecondText(String secondText) {
        if (!TextUtils.isEmpty(secondText)) {
            tvSecondSelect.setText(secondText);
        }
        return this;
    }

    /**
     * Passing null clears the listener, so taps then only dismiss.
     */
    public SelectDialog setOnSelectClickListener(OnSelectClickListener listener) {
        mListener = listener;
        return this;
    }
}
