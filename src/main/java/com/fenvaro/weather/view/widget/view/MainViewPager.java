package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's city pager. Besides the usual page listeners it tells OnPageSettleListeners
 * when a drag starts and on which page the pager came to rest.
 */
public class MainViewPager extends ViewPager {

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void addPageListener(final OnPageSettleListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == SCROLL_STATE_DRAGGING) {
                    listener.onScrollStarted();
                } else if (state == SCROLL_STATE_IDLE) {
                    listener.onPageSettled(getCurrentItem());
                }
            }
        });
    }

    /** Told when a drag starts and when the pager rests on a page. */
    public interface OnPageSettleListener {
        void onScrollStarted();

        void onPageSettled(int index);
    }

    /** A page listener for the selected page; onPageReset runs when a drag ends on the page it started from. */
    public abstract static class PageChangeListener implements OnPageChangeListener {
        private int position;
        private int dragStart = -1;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            this.position = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (state == SCROLL_STATE_DRAGGING) {
                dragStart = position;
            } else if (state == SCROLL_STATE_IDLE) {
                if (dragStart == position) {
                    onPageReset();
                }
                dragStart = -1;
            }
        }

        public abstract void onPageReset();
    }
}
