/*
 * Builds its rows once, in the constructor, from the given titles. Each row is inflated, labelled
 * and added under llBottomSelect. A tap dismisses the dialog before reporting the title and its
 * index. The cancel row only dismisses, without a callback.
 */
package com.pridelio.mall.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridelio.mall.shopPlugin.R;

import java.util.ArrayList;

/**
 * Offers a list of choices at the bottom of the screen; a choice or cancel closes it.
 */
public class BottomSelectDialog extends Dialog {
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(String title, int position);
    }

    public BottomSelectDialog(Context context, ArrayList<String> items) {
        super(context, R.style.BottomSelectDialog);
        setContentView(R.layout.dialog_bottom_select);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        LinearLayout list = findViewById(R.id.llBottomSelect);
        for (int i = 0; i < items.size(); i++) {
            TextView item = (TextView) LayoutInflater.from(context).inflate(R.layout.item_bottom_dialog, list, false);
            String title = items.get(i);
            // A per-iteration copy of i, since the lambda can capture only effectively final
            // locals; the first title reports position 0.
            int position = i;
            item.setText(title);
            item.setOnClickListener(v -> {
                dismiss();
                // Expects setItemClickListener to have been called before any row is tapped.
                itemClickListener.onItemClick(title, position);
            });
            list.addView(item);
        }
        findViewById(R.id.tvBottomCancel).setOnClickListener(v -> dismiss());
    }

    public BottomSelectDialog setItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }
}
