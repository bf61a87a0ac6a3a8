/*
 * Lets the superclass measure as usual and then, when the ratio is positive, replaces only the
 * height.
 */
package com.pridelio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.pridelio.mall.shopPlugin.R;

/**
 * An ImageView whose height is its width times the ratio set by the attribute ratioImg (0: as measured).
 */
public class RatioImageView extends ImageView {
    private final float ratio;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RatioImageView);
        ratio = a.getFloat(R.styleable.RatioImageView_ratioImg, 0f);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A ratio of zero (the default) or below keeps the measured size. A ratio of 0.75 with
        // width 400 gives height 300, whatever the height spec asked.
        if (ratio > 0) {
            int width = getMeasuredWidth();
            setMeasuredDimension(width, Math.round(width * ratio));
        }
    }
}
