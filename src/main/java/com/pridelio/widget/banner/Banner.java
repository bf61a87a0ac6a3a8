/*
 * Keeps its own copy of the image URLs and builds the pager adapter and the dots from it in start.
 * Paging is driven by the turn runnable posted on this view: each run advances one page and
 * reposts itself. A page change, from turn or from a swipe, recolours the dots through the page
 * listener. The image loader and click listener are optional and are read when a page is created
 * or tapped.
 */
package com.pridelio.widget.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridelio.widget.banner.listener.OnBannerClickListener;
import com.pridelio.widget.banner.loader.ImageLoaderSample;

import java.util.ArrayList;
import java.util.List;

/**
 * Image pager with a row of dots (the indicator) over its bottom: setImages, setImageLoader, then
 * start shows the pages and turns them every few seconds.
 */
public class Banner extends RelativeLayout {
    private static final int DELAY_TIME = 3000;

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    private final List<String> images = new ArrayList<>();
    private ImageLoaderSample imageLoader;
    private OnBannerClickListener listener;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // With no image or one, nothing turns and the runnable is not reposted, ending the
            // loop. With three images the page goes 0, 1, 2, then (2 + 1) % 3 = 0.
            if (images.size() > 1) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % images.size());
                postDelayed(this, DELAY_TIME);
            }
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_BOTTOM);
        params.addRule(CENTER_HORIZONTAL);
        params.bottomMargin = dp(8);
        // Added after the pager, so the RelativeLayout draws the dots on top of the pages.
        addView(indicator, params);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectDot(position);
            }
        });
    }

    /**
     * Copies the URLs, so later changes to the caller's list do not reach the banner; null leaves
     * it empty.
     */
    public Banner setImages(List<String> urls) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        return this;
    }

    public Banner setImageLoader(ImageLoaderSample loader) {
        imageLoader = loader;
        return this;
    }

    public Banner setOnBannerClickListener(OnBannerClickListener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Where the dots sit: 5 left, 6 centre, 7 right.
     */
    public Banner setIndicatorGravity(int gravity) {
        LayoutParams params = (LayoutParams) indicator.getLayoutParams();
        params.removeRule(ALIGN_PARENT_LEFT);
        params.removeRule(CENTER_HORIZONTAL);
        params.removeRule(ALIGN_PARENT_RIGHT);
        // Layout rules accumulate, so the three horizontal rules are cleared before one is added;
        // any value other than 5 or 7 centres the dots.
        params.addRule(gravity == 5 ? ALIGN_PARENT_LEFT : gravity == 7 ? ALIGN_PARENT_RIGHT : CENTER_HORIZONTAL);
        indicator.setLayoutParams(params);
        return this;
    }

    /**
     * Shows the pages from the first and starts turning them.
     */
    public Banner start() {
        // Rebuilds the dots on each call so their count matches the current images.
        indicator.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = params.rightMargin = dp(3);
            indicator.addView(dot, params);
        }
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, final int position) {
                ImageView page = new ImageView(getContext());
                // Without a loader the page stays an empty ImageView.
                if (imageLoader != null) {
                    imageLoader.displayImage(getContext(), images.get(position), page);
                }
                // The listener field is read at tap time, so it may be set after start.
                page.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.OnBannerClick(position + 1);
                    }
                });
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        // Marks the first dot directly instead of waiting for a page-change callback.
        selectDot(0);
        // Cancels a turn already pending, so calling start again does not run two loops at once.
        removeCallbacks(turn);
        postDelayed(turn, DELAY_TIME);
        return this;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop when the view leaves the window; it resumes only if start is called
        // again.
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private void selectDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Recolours every dot: opaque white for the selected one, half-transparent white for
            // the rest.
            dot.setColor(i == position ? Color.WHITE : 0x80FFFFFF);
            indicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: dp(6) at density 2.75 is 16.5, rounded to 17.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
