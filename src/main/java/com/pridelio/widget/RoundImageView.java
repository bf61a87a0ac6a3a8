/*
 * Corner radii are stored in radii and turned into a clip path on every draw, so the clip follows
 * size changes without extra bookkeeping.
 */
package com.pridelio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that clips whatever it shows to rounded corners, radii in px set in code.
 */
public class RoundImageView extends ImageView {
    /**
     * Four x,y radius pairs in the order top-left, top-right, bottom-right, bottom-left, as
     * addRoundRect expects. All are zero until setRadius, so corners start square.
     */
    private final float[] radii = new float[8];
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRadius(int topLeft, int topRight, int bottomRight, int bottomLeft) {
        setRadius((float) topLeft, (float) topRight, (float) bottomRight, (float) bottomLeft);
    }

    public void setRadius(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        radii[0] = radii[1] = topLeft;
        radii[2] = radii[3] = topRight;
        radii[4] = radii[5] = bottomRight;
        radii[6] = radii[7] = bottomLeft;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radii, Path.Direction.CW);
        // Save and restore keep the clip from reaching what the view draws after onDraw. The
        // background is drawn before onDraw and is not clipped.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restoreToCount(save);
    }
}
