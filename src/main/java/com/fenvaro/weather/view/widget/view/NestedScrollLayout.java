package com.fenvaro.weather.view.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * The settings screen's scroll view; it tells its listener when a scroll has come to rest.
 */
public class NestedScrollLayout extends NestedScrollView {
    private Listener listener;
    private final Runnable finished = () -> {
        if (listener != null) {
            listener.onFinished();
        }
    };

    public NestedScrollLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollChangedListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The scroll counts as finished once no change came for 100 ms.
        removeCallbacks(finished);
        postDelayed(finished, 100);
    }

    /** Told when scrolling stops. */
    public interface Listener {
        void onFinished();
    }
}
