/*
 * Builds a fixed legend of six rows once, at construction, one per AQI level. Each row is a
 * coloured 12dp square and a white text giving the range and the level's name. It keeps no state
 * and is not updated afterwards.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.prefs.ChartPaints;

/**
 * The key to the AQI gauge: one row per level with its colour, AQI range and name.
 */
public class AqiArcDescHolder extends LinearLayout {
    /**
     * The lowest AQI of each level, paired by index with RANGES. Passing it to ChartPaints picks
     * that level's colour and title.
     */
    private static final int[] LOWEST = {0, 51, 101, 151, 201, 301};
    private static final String[] RANGES = {"0-50", "51-100", "101-150", "151-200", "201-300", "301+"};

    public AqiArcDescHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // One dip in whole pixels with the fraction dropped, then multiplied for every padding and
        // size.
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);
        for (int i = 0; i < LOWEST.length; i++) {
            LinearLayout row = new LinearLayout(context);
            row.setGravity(android.view.Gravity.CENTER_VERTICAL);
            View dot = new View(context);
            // getAqiColor's result is treated as a colour resource and resolved here.
            dot.setBackgroundColor(getResources().getColor(ChartPaints.getAqiColor(LOWEST[i], 0)));
            LayoutParams dotParams = new LayoutParams(12 * dp, 12 * dp);
            dotParams.setMarginEnd(8 * dp);
            row.addView(dot, dotParams);
            TextView text = new TextView(context);
            text.setTextColor(Color.WHITE);
            text.setText(RANGES[i] + "  " + getResources().getString(ChartPaints.titleFor(LOWEST[i], 0)));
            row.addView(text);
            addView(row);
        }
    }
}
