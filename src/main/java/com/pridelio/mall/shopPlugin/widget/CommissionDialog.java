/*
 * Bottom dialog that lists BagGoodsSpec rows through CommissionAdapter in rlv_commission and
 * closes from iv_close_dialog. The adapter is created in initView, so initCommission can fill it
 * only after initView has run. initCommission returns the dialog so calls can be chained.
 */
package com.pridelio.mall.shopPlugin.widget;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridelio.mall.http.bean.response.BagGoodsSpec;
import com.pridelio.mall.shopPlugin.R;
import com.pridelio.mall.shopPlugin.view.adapter.CommissionAdapter;
import com.pridelio.mall.widget.dialog.CustomBottomSelectDialog;

import java.util.List;

/**
 * 商品直播佣金: the live commission of each spec of a goods, listed by CommissionAdapter.
 */
public class CommissionDialog extends CustomBottomSelectDialog {
    /**
     * Created in initView and null until then.
     */
    private CommissionAdapter commissionAdapter;

    public CommissionDialog(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    protected void initView(CustomBottomSelectDialog dialog) {
        commissionAdapter = new CommissionAdapter(getContext());
        RecyclerView list = findViewById(R.id.rlv_commission);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(commissionAdapter);
        findViewById(R.id.iv_close_dialog).setOnClickListener(v -> dismiss());
    }

    /**
     * Hands the specs to the adapter and returns this dialog for chaining.
     */
    public CommissionDialog initCommission(List<BagGoodsSpec> specs) {
        commissionAdapter.setData(specs);
        return this;
    }
}
