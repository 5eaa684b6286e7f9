package com.fenvaro.air.ui;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DateFormat;
import java.util.List;
import java.util.TimeZone;

import app.click.DataSourceClickListener;
import app.prefs.ChartPaints;
import aqi.AqiDailyAdapter;
import aqihost.AppContextProvider;
import entity.AirQualityData;

/**
 * Daily AQI card of the air-quality screen: the coming days as columns (AqiDailyAdapter), a
 * switch between the average and the highest/lowest values (curveModeText), and a line naming the
 * selected day's date, AQI and level. Without daily data the card shows nothing but its title.
 */
public class AqiDailyHolder extends FrameLayout {
    public LinearLayout contentView;
    public TextView curveModeText;
    public TextView detailText;
    public RecyclerView dailyList;
    public final AqiDailyAdapter adapter = new AqiDailyAdapter();
    public final DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM);
    public List<AirQualityData.DailyAqi> dailyData;
    public int cityId = -1;

    public AqiDailyHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
        int dp = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, getResources().getDisplayMetrics());
        contentView = new LinearLayout(context);
        contentView.setOrientation(LinearLayout.VERTICAL);
        contentView.setPadding(16 * dp, 8 * dp, 16 * dp, 8 * dp);
        curveModeText = new TextView(context);
        curveModeText.setText("AVG");
        curveModeText.setTextColor(Color.WHITE);
        curveModeText.setPadding(0, 8 * dp, 0, 8 * dp);
        curveModeText.setOnClickListener(new DataSourceClickListener(this, 0));
        contentView.addView(curveModeText);
        dailyList = new RecyclerView(context);
        dailyList.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        dailyList.setAdapter(adapter);
        contentView.addView(dailyList);
        detailText = new TextView(context);
        detailText.setTextColor(Color.WHITE);
        contentView.addView(detailText);
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        adapter.onDayClick = index -> {
            adapter.selectData(index, dailyData.get(index));
            updateView();
        };
    }

    /** Loads the city's daily AQI and selects today. */
    public void setCityId(int cityId) {
        this.cityId = cityId;
        // Each day is its noon in the city's zone, so the days are named in that zone.
        TimeZone zone = AppContextProvider.delegate.getCityData(cityId).timeZone;
        dateFormat.setTimeZone(zone);
        adapter.dayFormat.setTimeZone(zone);
        AirQualityData air = AppContextProvider.delegate.getAirQualityData(cityId);
        dailyData = air == null ? null : air.daily;
        adapter.items.clear();
        if (dailyData != null) {
            adapter.items.addAll(dailyData);
        }
        adapter.selectedIndex = 0;
        adapter.notifyDataSetChanged();
        updateView();
    }

    /** Names the selected day's date, AQI and level, or nothing without data. */
    public void updateView() {
        if (dailyData == null || adapter.selectedIndex >= dailyData.size()) {
            detailText.setText("");
            return;
        }
        AirQualityData.DailyAqi day = dailyData.get(adapter.selectedIndex);
        detailText.setText(dateFormat.format(day.time) + "  AQI " + day.aqi
                + "  " + getResources().getString(ChartPaints.titleFor(day.aqi, 0)));
    }

    /** Dark text for the light page theme. */
    public void setDark(boolean dark) {
        if (dark) {
            int color = Color.parseColor("#ff2d2d2d");
            curveModeText.setTextColor(color);
            detailText.setTextColor(color);
            adapter.darkText = true;
            adapter.notifyDataSetChanged();
        }
    }
}
