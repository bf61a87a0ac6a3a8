/*
 * Dialog in the PromptDialog style that lists the given CouponBean items with
 * CouponUseageStateAdapter and closes from bt_close. All setup happens in the constructor, so the
 * dialog is complete once built.
 */
package com.pridelio.mall.shopPlugin.widget;

import android.app.Dialog;
import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.mall.http.bean.CouponBean;
import com.pridelio.mall.shopPlugin.R;
import com.pridelio.mall.shopPlugin.view.adapter.CouponUseageStateAdapter;

import java.util.List;

/**
 * Shows the coupons a redeemed gift code gave, as rows of the unused coupon list; the button
 * closes it.
 */
public class CouponHomeAlertDialog extends Dialog {

    public CouponHomeAlertDialog(Context context, List<CouponBean> coupons) {
        super(context, R.style.PromptDialog);
        setContentView(R.layout.dialog_coupon_home_alert);
        RecyclerView list = findViewById(R.id.rv_coupon);
        list.setLayoutManager(new LinearLayoutManager(context));
        // The adapter's second argument is its page type; 0 selects the row look described above.
        CouponUseageStateAdapter adapter = new CouponUseageStateAdapter(context, 0);
        // The coupons are set before the adapter is attached, so the first layout already shows
        // all of them.
        adapter.setData(coupons);
        list.setAdapter(adapter);
        findViewById(R.id.bt_close).setOnClickListener(v -> dismiss());
    }
}
