package com.fenvaro.weather.view.chart.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * Horizontal scroll view around a TrendLineChartView: as it scrolls, the entry at the left edge
 * becomes the chart's current item, and the scroll callback hears 0 while moving and 1 once the
 * scroll has come to rest.
 */
public class TrendHorizontalScrollView extends HorizontalScrollView {

    /** Told about scroll state: 0 while scrolling, 1 once settled. */
    public interface ScrollCallback {
        void updateUvIndex(int state);
    }

    public TrendLineChartView lineChartView;
    /** Set by the screen per chart (false for visibility); kept for the chart's owner. */
    public boolean minDataType = true;
    public ScrollCallback scrollCallback;
    private final Runnable settled = () -> {
        if (scrollCallback != null) {
            scrollCallback.updateUvIndex(1);
        }
    };

    public TrendHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLineChartView(TrendLineChartView lineChartView) {
        this.lineChartView = lineChartView;
    }

    public void setMinDataType(boolean minDataType) {
        this.minDataType = minDataType;
    }

    public void setOnScrollStateChangedListener(ScrollCallback callback) {
        this.scrollCallback = callback;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (lineChartView != null && lineChartView.size > 0 && lineChartView.getWidth() > 0) {
            float column = lineChartView.getWidth() / (float) lineChartView.size;
            int index = Math.min(lineChartView.size - 1, Math.round(l / column));
            lineChartView.setCurrentItemIndex(index);
        }
        if (scrollCallback != null) {
            scrollCallback.updateUvIndex(0);
            removeCallbacks(settled);
            postDelayed(settled, 150);
        }
    }
}
