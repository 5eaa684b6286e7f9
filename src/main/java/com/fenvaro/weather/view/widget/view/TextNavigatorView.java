/*
 * setupWithViewPager makes each page change call select, and setTitleArray rebuilds one TextView
 * per title, then selects the pager's current page, or 0 without a pager. The two calls may come
 * in either order, because the title taps and setTitleArray both check for a missing pager.
 */
package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import java.util.List;

/**
 * Row of text tabs over a ViewPager2: one title per page, the current one opaque and scrolled
 * into view; tapping a title turns the pager to it.
 */
public class TextNavigatorView extends HorizontalScrollView {
    private final LinearLayout row;
    private ViewPager2 pager;

    public TextNavigatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // The scroll view holds a single child, this row, and every title goes into it.
        row = new LinearLayout(context);
        addView(row);
    }

    public void setupWithViewPager(ViewPager2 pager) {
        this.pager = pager;
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
    }

    public void setTitleArray(List<String> titles) {
        row.removeAllViews();
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < titles.size(); i++) {
            TextView tv = new TextView(getContext());
            tv.setText(titles.get(i));
            tv.setTextColor(0xFFFFFFFF);
            tv.setGravity(Gravity.CENTER);
            tv.setPadding(pad, pad / 2, pad, pad / 2);
            final int index = i;
            tv.setOnClickListener(v -> {
                // Titles built before setupWithViewPager do nothing when tapped.
                if (pager != null) {
                    pager.setCurrentItem(index);
                }
            });
            row.addView(tv);
        }
        select(pager != null ? pager.getCurrentItem() : 0);
    }

    private void select(int position) {
        for (int i = 0; i < row.getChildCount(); i++) {
            row.getChildAt(i).setAlpha(i == position ? 1f : 0.5f);
        }
        // A position with no title still dims every tab but skips the scroll.
        if (position < row.getChildCount()) {
            TextView tv = (TextView) row.getChildAt(position);
            // Posted so the scroll runs after layout has given the tab its left and width. The
            // target centres the tab: in a 400 px view, a tab at left 500 that is 100 wide gives
            // 500 − 150 = 350.
            post(() -> smoothScrollTo(tv.getLeft() - (getWidth() - tv.getWidth()) / 2, 0));
        }
    }
}
