/*
 * Wraps the toolbar views of the root layout. The constructor finds them in the activity, makes
 * the toolbar visible and wires both buttons to whatever listener is set; the setters return this
 * for chaining. The activity must already have set root_layout, since the view ids are looked up
 * directly.
 */
package com.pridelio.base.toolbar;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.pridelio.mall.shopPlugin.R;

/**
 * Shows the page's toolbar: the back arrow calls onLeftClick, the right text onRightClick.
 */
public class ToolBarHelper {
    private final TextView toolbar_tittle;
    private final TextView right_text;
    /**
     * May be set after construction; until then both click handlers find null and do nothing.
     */
    private ToolBarListener listener;

    public ToolBarHelper(Activity activity) {
        toolbar_tittle = activity.findViewById(R.id.toolbar_tittle);
        right_text = activity.findViewById(R.id.right_text);
        activity.findViewById(R.id.toolbar).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.toolbar_left).setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        right_text.setOnClickListener(v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        });
    }

    public ToolBarHelper setTitle(String title) {
        toolbar_tittle.setText(title);
        return this;
    }

    public ToolBarHelper setRightText(String text) {
        right_text.setText(text);
        // The right text stays hidden until some text is set.
        right_text.setVisibility(View.VISIBLE);
        return this;
    }

    public ToolBarHelper setToolbarListener(ToolBarListener listener) {
        this.listener = listener;
        return this;
    }
}
