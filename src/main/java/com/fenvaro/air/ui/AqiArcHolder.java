package com.fenvaro.air.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenvaro.air.widget.GradualAqiArcView;

import app.click.ArcLongClickListener;
import app.click.CitiesActionListener;
import app.click.ClickActionListener;
import app.click.RingLongClickListener;
import app.prefs.ChartPaints;
import aqihost.AppContextProvider;
import aqiview.AqiRingView;
import entity.AirQualityData;

/**
 * Top card of the air-quality screen: the city's AQI on a gauge (the gradual arc, or the ring when
 * VIEW_TYPE is 1) with the level name and advice below. A tap replays the gauge animation, a long
 * press reloads the city's data.
 */
public class AqiArcHolder extends FrameLayout {
    /** Which gauge shows: 0 the gradual arc, 1 the ring. */
    public static final int VIEW_TYPE = 0;
    public GradualAqiArcView arcView;
    public AqiRingView ringView;
    public TextView levelView;
    public TextView descView;
    public int cityId = -1;

    public AqiArcHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        column.setGravity(Gravity.CENTER_HORIZONTAL);
        arcView = new GradualAqiArcView(context, null);
        ringView = new AqiRingView(context, null);
        column.addView(arcView, new LinearLayout.LayoutParams(size, size));
        column.addView(ringView, new LinearLayout.LayoutParams(size, size));
        (VIEW_TYPE == 1 ? arcView : ringView).setVisibility(GONE);
        levelView = new TextView(context);
        levelView.setTextSize(20);
        levelView.setTextColor(Color.WHITE);
        column.addView(levelView);
        descView = new TextView(context);
        descView.setGravity(Gravity.CENTER);
        descView.setTextColor(Color.WHITE);
        descView.setPadding(size / 10, size / 20, size / 10, size / 10);
        column.addView(descView);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        arcView.setOnClickListener(new ClickActionListener(this, 0));
        arcView.setOnLongClickListener(new ArcLongClickListener(this));
        ringView.setOnClickListener(new CitiesActionListener(this, 0));
        ringView.setOnLongClickListener(new RingLongClickListener(this));
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
        refresh();
    }

    /** Shows the city's current air data; without data the gauge is empty and the texts blank. */
    public void refresh() {
        AirQualityData air = AppContextProvider.delegate.getAirQualityData(cityId);
        if (air == null) {
            arcView.setValuesWithoutAnim(-1);
            ringView.value = -1;
            ringView.invalidate();
            levelView.setText("");
            descView.setText("");
            return;
        }
        int aqi = (int) air.aqi;
        arcView.setValuesWithAnim(aqi, 1200L);
        ringView.value = aqi;
        ringView.animateTo(Math.min(aqi, ringView.maxValue) / (float) ringView.maxValue * 260f, aqi, ringView.animationParam);
        levelView.setText(ChartPaints.titleFor(aqi, 0));
        descView.setText(ChartPaints.descriptionFor(aqi));
    }

    /** Dark text for the light page theme. */
    public void setDark(boolean dark) {
        if (dark) {
            int color = Color.parseColor("#ff2d2d2d");
            levelView.setTextColor(color);
            descView.setTextColor(color);
        }
    }
}
