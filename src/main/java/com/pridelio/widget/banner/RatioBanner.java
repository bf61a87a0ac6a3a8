/*
 * Forces the height spec to an exact size derived from the incoming width, so the parent's height
 * constraint is ignored.
 */
package com.pridelio.widget.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.pridelio.mall.shopPlugin.R;

/**
 * Banner whose height is its width times the ratio attribute.
 */
public class RatioBanner extends Banner {
    private final float ratio;

    public RatioBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioBanner);
        ratio = a.getFloat(R.styleable.RatioBanner_ratio, 0.5f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        // With the default ratio 0.5, a width of 1080 px yields exactly 540 px.
        super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(Math.round(width * ratio), View.MeasureSpec.EXACTLY));
    }
}
