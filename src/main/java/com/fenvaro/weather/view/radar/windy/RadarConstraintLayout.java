package com.fenvaro.weather.view.radar.windy;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Container of the wind radar's map view; it keeps touches from being taken over by scrolling
 * parents while the map is dragged.
 */
public class RadarConstraintLayout extends ConstraintLayout {

    public RadarConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(android.view.MotionEvent ev) {
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
}
