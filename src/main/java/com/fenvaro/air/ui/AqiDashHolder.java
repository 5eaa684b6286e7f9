/*
 * Shows six pollutant readings for one city in a three-column grid. setCityId stores the city and
 * calls refreshData, which reads AirQualityData from AppContextProvider.delegate, builds six
 * AqiItems and swaps them into the adapter's list. While the view is attached, a listener on
 * CityEventBus repeats that refresh whenever the matching city reports an update. Detaching
 * removes the listener.
 */
package com.fenvaro.air.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import aqi.AqiAdapter;

import aqihost.AppContextProvider;

import model.AqiItem;

import aqievents.CityEventListener;
import aqievents.CityEventBus;

import entity.AirQualityData;

import weather.forecast.storm.radar.R;

public class AqiDashHolder extends FrameLayout {

    public RecyclerView recyclerView;
    public AqiAdapter adapter;

    /**
     * -1 means no city is chosen; refreshData returns at once until setCityId supplies another id.
     */
    public int cityId = -1;

    /**
     * Events for other city ids are ignored, so several holders showing different cities can share
     * the bus.
     */
    public final CityEventListener cityListener = new CityEventListener() {
        @Override
        public void onCityUpdated(int id) {
            if (AqiDashHolder.this.cityId != id) {
                return;
            }
            refreshData();
        }
    };

    public AqiDashHolder(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.layout_aqi_dash, this, false);
        addView(rootView);

        recyclerView = rootView.findViewById(R.id.aqi_dash_rv);
        // A span count of 3 lays the six items out as two rows of three.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        adapter = new AqiAdapter();
        recyclerView.setAdapter(adapter);
    }

    public void setCityId(int id) {
        this.cityId = id;
        refreshData();
    }

    /**
     * Only ever turns dark text on; passing false leaves useDarkText unchanged, so an adapter
     * stays dark once set.
     */
    public void setDark(boolean isDark) {
        if (isDark && adapter != null) {
            adapter.useDarkText = true;
            adapter.notifyDataSetChanged();
        }
    }

    public final void refreshData() {
        if (cityId == -1) {
            return;
        }
        AirQualityData airQualityData = AppContextProvider.delegate.getAirQualityData(cityId);
        if (airQualityData == null) {
            return;
        }
        // The third argument runs 0 to 5 in a fixed order, one per pollutant. Each reading is
        // truncated by the int cast, e.g. 35.9 becomes 35.
        List<AqiItem> list = new ArrayList<>();
        list.add(new AqiItem("PM2.5", (int) airQualityData.pm25, 0));
        list.add(new AqiItem("PM10", (int) airQualityData.pm10, 1));
        list.add(new AqiItem("SO2", (int) airQualityData.so2, 2));
        list.add(new AqiItem("NO2", (int) airQualityData.no2, 3));
        list.add(new AqiItem("O3", (int) airQualityData.o3, 4));
        list.add(new AqiItem("CO", (int) airQualityData.co, 5));
        // The first fill goes from 0 to 6 items and needs a full data-set change. Later refreshes
        // keep the count at 6, so only a range change is posted and rows update in place.
        int oldCount = adapter.items.size();
        adapter.items.clear();
        adapter.items.addAll(list);
        if (oldCount != adapter.getItemCount()) {
            adapter.notifyDataSetChanged();
        } else {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Refreshing before registering shows current data at once, even if no update event ever
        // arrives.
        refreshData();
        CityEventBus.register(cityListener);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        CityEventBus.unregister(cityListener);
    }
}
