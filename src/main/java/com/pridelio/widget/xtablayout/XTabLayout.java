/*
 * setupWithViewPager builds one Tab per adapter page, each owning a TabView in the horizontal
 * strip, and links tabs and pager both ways. A tap goes through Tab.select and selectTab to the
 * listener, and by default on to the pager's setCurrentItem. A swipe goes from the page listener
 * to selectTab. selectTab is where selectedTab and the views' selected state change, and every
 * TabView reads the colours from its parent.
 */
package com.pridelio.widget.xtablayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.pridelio.mall.shopPlugin.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of tabs, one per page of a ViewPager and titled by its adapter, kept in step with the
 * pager both ways. The selected tab shows its text in the selected colour over an indicator line.
 */
public class XTabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private final List<Tab> tabs = new ArrayList<>();
    private final int textColor;
    private final int selectedTextColor;
    private final int indicatorColor;
    private final int indicatorHeight;
    private Tab selectedTab;
    private OnTabSelectedListener listener;

    public XTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.XTabLayout);
        textColor = a.getColor(R.styleable.XTabLayout_xTabTextColor, Color.DKGRAY);
        selectedTextColor = a.getColor(R.styleable.XTabLayout_xTabSelectedTextColor, Color.BLACK);
        // The indicator colour falls back to the selected text colour. The default line height is
        // 2 dp rounded, which is 6 px at density 3.
        indicatorColor = a.getColor(R.styleable.XTabLayout_xTabIndicatorColor, selectedTextColor);
        indicatorHeight = a.getDimensionPixelSize(R.styleable.XTabLayout_xTabIndicatorHeight,
                Math.round(2 * context.getResources().getDisplayMetrics().density));
        a.recycle();
        // Fill-viewport stretches the strip to at least this view's width, so the equal tab
        // weights spread the tabs across the whole row.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);

        void onTabUnselected(Tab tab);

        void onTabReselected(Tab tab);
    }

    /** Builds a tab for each page of the pager, selects the current one and links both. */
    public void setupWithViewPager(ViewPager viewPager) {
        // Needs the pager's adapter set already; the tab count is fixed from the adapter's count
        // at this call.
        PagerAdapter adapter = viewPager.getAdapter();
        strip.removeAllViews();
        tabs.clear();
        // Cleared so the first selection below is reported as onTabSelected, not as a reselect.
        selectedTab = null;
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(this, i, adapter.getPageTitle(i));
            tabs.add(tab);
            // Width 0 with weight 1 gives each tab an equal share: four tabs in a 1080 px strip
            // are 270 px each.
            strip.addView(tab.mView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Set before the first selectTab; that first call then asks the pager for the page it
        // already shows.
        setOnTabSelectedListener(new ViewPagerOnTabSelectedListener(viewPager));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTab(tabs.get(position));
            }
        });
        // An adapter with no pages builds no tabs, and nothing is selected.
        if (!tabs.isEmpty()) {
            selectTab(tabs.get(viewPager.getCurrentItem()));
        }
    }

    /** The one listener told of tab changes; it replaces the pager's. */
    public void setOnTabSelectedListener(OnTabSelectedListener listener) {
        // Once the pager's listener is replaced, a tap no longer moves the pager unless the new
        // listener does so.
        this.listener = listener;
    }

    public Tab getTabAt(int index) {
        return tabs.get(index);
    }

    void selectTab(Tab tab) {
        Tab previous = selectedTab;
        // Tapping the selected tab only reports onTabReselected.
        if (previous == tab) {
            if (listener != null) {
                listener.onTabReselected(tab);
            }
            return;
        }
        // Assigned before any listener runs. When onTabSelected moves the pager, the pager's page
        // callback calls selectTab with this same tab, which then only reports a reselect instead
        // of looping.
        selectedTab = tab;
        if (previous != null) {
            previous.mView.setSelected(false);
            if (listener != null) {
                listener.onTabUnselected(previous);
            }
        }
        tab.mView.setSelected(true);
        if (listener != null) {
            listener.onTabSelected(tab);
        }
    }

    public static class Tab {
        private final XTabLayout parent;
        private final int position;
        private final TabView mView;

        Tab(XTabLayout parent, int position, CharSequence text) {
            this.parent = parent;
            this.position = position;
            mView = new TabView(parent, text);
            mView.setOnClickListener(v -> select());
        }

        public int getPosition() {
            return position;
        }

        public void select() {
            parent.selectTab(this);
        }

        /**
         * Changes only the shown title; the adapter is not touched.
         */
        public Tab setText(CharSequence text) {
            mView.mTextView.setText(text);
            return this;
        }
    }

    /** A tab's view: its title over the indicator line. */
    static class TabView extends LinearLayout {
        private final TextView mTextView;
        private final View indicator;
        private final XTabLayout parent;

        TabView(XTabLayout parent, CharSequence text) {
            super(parent.getContext());
            this.parent = parent;
            setOrientation(VERTICAL);
            mTextView = new TextView(getContext());
            mTextView.setGravity(Gravity.CENTER);
            mTextView.setText(text);
            mTextView.setTextColor(parent.textColor);
            // The title takes the height left above the indicator line.
            addView(mTextView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            indicator = new View(getContext());
            indicator.setBackgroundColor(parent.indicatorColor);
            // INVISIBLE rather than GONE keeps the line's space, so the title does not shift when
            // the selection changes.
            indicator.setVisibility(INVISIBLE);
            addView(indicator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, parent.indicatorHeight));
        }

        @Override
        public void setSelected(boolean selected) {
            super.setSelected(selected);
            // Selection state drives both the title colour and the line, so selectTab needs only
            // setSelected.
            mTextView.setTextColor(selected ? parent.selectedTextColor : parent.textColor);
            indicator.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    /** Switches the pager to the selected tab's page. */
    public static class ViewPagerOnTabSelectedListener implements OnTabSelectedListener {
        private final ViewPager viewPager;

        public ViewPagerOnTabSelectedListener(ViewPager viewPager) {
            this.viewPager = viewPager;
        }

        @Override
        public void onTabSelected(Tab tab) {
            viewPager.setCurrentItem(tab.getPosition());
        }

        /**
         * Reselect and unselect do nothing, so only a new selection moves the pager.
         */
        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }
}
