/*
 * Shows the air-quality detail card for one city: a level title, a description, an AQI arc and a
 * row for each of six pollutants. updateViews reads AirQualityData for cityId from
 * AppContextProvider.delegate. With no city or no data it falls back to showLoading, which blanks
 * the texts, resets the arc to -1 and rebuilds the rows as "--" placeholders. The last loaded data
 * is cached in airQuality, and getUiAqiValue reads it. While the view is attached, a CityEventBus
 * listener reruns updateViews when the matching city changes.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.click.AqiDetailClickListener;

import app.prefs.ChartPaints;

import com.fenvaro.air.widget.GradualAqiArcView;

import aqihost.AppContextProvider;

import model.AqiItem;

import aqievents.CityEventListener;
import aqievents.CityEventBus;

import entity.AirQualityData;

import weather.forecast.storm.radar.R;

public class AqiDetailHolder extends FrameLayout {

    public View loadingView;
    public ViewGroup layoutContainer;
    public View infoIcon;
    public AppCompatTextView descTextView, contentTextView;
    public GradualAqiArcView arcView;
    public ProgressBar progressBar;
    public LinearLayout elementsLayout;

    /**
     * Holds data from the last successful updateViews. It is null after setCityId until data is
     * loaded again.
     */
    public AirQualityData airQuality;
    public int cityId = -1;

    public static final int DEFAULT_VALUE = 0;
    /**
     * When false, attaching skips updateViews and the card keeps whatever it last showed; the bus
     * listener is still registered.
     */
    public boolean refreshOnAttach = true;

    public final CityEventListener cityListener = new CityEventListener() {
        @Override
        public void onCityUpdated(int id) {
            if (AqiDetailHolder.this.cityId != id) {
                return;
            }
            updateViews();
        }
    };

    public AqiDetailHolder(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_aqi_detail, this, false);
        addView(rootView);

        loadingView = rootView.findViewById(R.id.holder_aqi_loading_view);
        layoutContainer = rootView.findViewById(R.id.holder_aqi_layout);
        // Stops the container's layout-change animations from also animating its ancestors.
        layoutContainer.getLayoutTransition().setAnimateParentHierarchy(false);
        infoIcon = rootView.findViewById(R.id.holder_aqi_info_iv);
        descTextView = rootView.findViewById(R.id.holder_aqi_desc_tv);
        contentTextView = rootView.findViewById(R.id.holder_aqi_content_tv);
        arcView = rootView.findViewById(R.id.holder_aqi_arc_view);
        progressBar = rootView.findViewById(R.id.holder_aqi_progress_bar);
        elementsLayout = rootView.findViewById(R.id.holder_aqi_elements_rv);
        // The arc starts at -1 and animates over 1200 ms. The constructor then shows placeholder
        // rows before any city is known.
        arcView.setValuesWithAnim(-1, 1200L);

        showPlaceholders();
    }

    /**
     * Inflates one row and attaches it to layout straight away, so callers must clear the layout
     * first or rows pile up; updateViews and showPlaceholders both call removeAllViews.
     */
    public final void addItem(LinearLayout layout, AqiItem item) {
        View v = LayoutInflater.from(layout.getContext()).inflate(R.layout.layout_aqi_dash_item_style_line, layout, false);
        layout.addView(v);
        View prdView = v.findViewById(R.id.item_dash);
        TextView nameTV = v.findViewById(R.id.item_name);
        TextView valueTV = v.findViewById(R.id.item_value);
        prdView.setBackgroundResource(ChartPaints.backgroundFor(item.value, item.type));
        nameTV.setText(item.name);
        // Zero counts as a real reading. Only negative values, such as the -1 placeholders, show
        // "--" and leave the row disabled and unclickable.
        if (item.value >= 0) {
            valueTV.setText(String.valueOf(item.value));
            v.setEnabled(true);
            v.setClickable(true);
            // The listener gets both this holder and the row's item.
            v.setOnClickListener(new AqiDetailClickListener(AqiDetailHolder.this, item));
        } else {
            valueTV.setText("--");
            v.setEnabled(false);
            v.setClickable(false);
        }
    }

    public void setCityId(int id) {
        this.cityId = id;
        // Clearing the cache keeps getUiAqiValue from returning the previous city's AQI.
        this.airQuality = null;
        updateViews();
    }

    public final void updateViews() {
        if (cityId == -1) {
            showLoading();
            return;
        }
        AirQualityData airQualityData = AppContextProvider.delegate.getAirQualityData(cityId);
        if (airQualityData == null) {
            showLoading();
            return;
        }
        this.airQuality = airQualityData;
        progressBar.setVisibility(GONE);
        loadingView.setVisibility(GONE);
        // The AQI is truncated before the title and description resources are chosen, e.g. 57.8 is
        // looked up as 57.
        String levelDesc = getResources().getString(ChartPaints.titleFor((int) airQualityData.aqi, 0));
        descTextView.setText(levelDesc);
        String desc = getResources().getString(ChartPaints.descriptionFor((int) airQualityData.aqi));
        contentTextView.setText(desc);
        arcView.setValuesWithoutAnim((int) airQualityData.aqi);

        // The rows are rebuilt from scratch on every update rather than edited in place.
        elementsLayout.removeAllViews();
        // The type codes 0 to 5 match the order used by the placeholders, so each pollutant keeps
        // its background style.
        addItem(elementsLayout, new AqiItem("PM2.5", (int) airQualityData.pm25, 0));
        addItem(elementsLayout, new AqiItem("PM10", (int) airQualityData.pm10, 1));
        addItem(elementsLayout, new AqiItem("SO2", (int) airQualityData.so2, 2));
        addItem(elementsLayout, new AqiItem("NO2", (int) airQualityData.no2, 3));
        addItem(elementsLayout, new AqiItem("O3", (int) airQualityData.o3, 4));
        addItem(elementsLayout, new AqiItem("CO", (int) airQualityData.co, 5));
        elementsLayout.setVisibility(VISIBLE);
    }

    public final void showPlaceholders() {
        elementsLayout.removeAllViews();
        addItem(elementsLayout, new AqiItem("PM2.5", -1, 0));
        addItem(elementsLayout, new AqiItem("PM10", -1, 1));
        addItem(elementsLayout, new AqiItem("SO2", -1, 2));
        addItem(elementsLayout, new AqiItem("NO2", -1, 3));
        addItem(elementsLayout, new AqiItem("O3", -1, 4));
        addItem(elementsLayout, new AqiItem("CO", -1, 5));
        elementsLayout.setVisibility(VISIBLE);
    }

    public final void showLoading() {
        // Resets the arc to -1 at once without animation, matching the constructor's empty state.
        arcView.setValuesWithoutAnim(-1);
        descTextView.setText("");
        contentTextView.setText("");
        progressBar.setVisibility(VISIBLE);
        loadingView.setVisibility(VISIBLE);
        showPlaceholders();
    }

    /**
     * Loads from the repository only while nothing is cached. Afterwards the cached value stays
     * until updateViews replaces it or setCityId clears it. Returns -1 when there is no data.
     */
    public int getUiAqiValue() {
        if (airQuality == null) {
            airQuality = AppContextProvider.delegate.getAirQualityData(cityId);
        }
        if (airQuality != null) {
            return (int) airQuality.aqi;
        } else {
            return -1;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Rereads the repository on each attach, so data that changed while the view was detached
        // shows up.
        if (refreshOnAttach) {
            updateViews();
        }

        CityEventBus.register(cityListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CityEventBus.unregister(cityListener);
    }
}
