/*
 * Fills in the data-source switch detail screen's hooks from its base class. Hourly and daily
 * lists both scroll horizontally. Daily rows use DailyForecastAdapter2, and their data goes to a
 * ChartBuildTask on the shared scheduled executor. The hourly hooks supply no adapter and take in
 * no data. No hook reads the page index it receives, so every page is handled the same way.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchDetailBaseBinding;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;

import app.adapters.DailyForecastAdapter2;
import app.callbacks.MultiCallbackHandler;
import app.ui.callbacks.ChartBuildTask;
import utils.ListUtils;
import app.tools.WeatherIconLoader;
import app.util.AppExecutors;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import entity.DailyForecast;
import model.HourlyForecast;

import java.util.ArrayList;

/**
 * 数据源切换详情页面
 */
public class ActivityDatasourceSwitch extends ActivitySwitchDatasourceDetailBase<ActivityDatasourceSwitchDetailBaseBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityDatasourceSwitch.class);
    }

    @Override
    public final void initViews() {
        super.initViews();
        // This is registered after super.initViews(). Because this activity is the lifecycle
        // owner, LiveData drops the observer once the activity is destroyed.
        IntegerLiveDataHolder.integerLiveData.observe(this, new MultiCallbackHandler(this, 3));
    }

    @Override
    public final Object createFragment(int iconSetCode) {
        // Returns whatever icon resource WeatherIconLoader maps to the icon set code, typed as
        // Object so it fits the overridden signature.
        return WeatherIconLoader.getIconRes(iconSetCode);
    }

    @Override
    public int getHourliesOrientation() {
        return OrientationHelper.HORIZONTAL;
    }

    @Override
    public RecyclerView.Adapter<?> getHourliesAdapter(int pageIndex, ActivitySwitchDatasourceDetailBase.Callback2 callback) {
        return null;
    }

    @Override
    public int getDailiesOrientation() {
        return OrientationHelper.HORIZONTAL;
    }

    @Override
    public RecyclerView.Adapter<?> getDailiesAdapter(int pageIndex, ActivitySwitchDatasourceDetailBase.Callback2 callback) {
        return new DailyForecastAdapter2(this, callback);
    }

    @Override
    public void setDailiesData(int pageIndex, RecyclerView.Adapter<?> adapter, ArrayList<DailyForecast> dailyForecasts) {
        // An empty list schedules nothing, so the adapter keeps what it last showed. For a
        // non-empty list, the chart work runs on the executor's thread rather than the caller's.
        if (!ListUtils.isEmpty(dailyForecasts)) {
            AppExecutors.getInstance().scheduledExecutor.execute(new ChartBuildTask(this, dailyForecasts, adapter));
        }
    }

    @Override
    public void setHourliesData(int pageIndex, RecyclerView.Adapter<?> adapter, ArrayList<HourlyForecast> hourlyForecasts) {

    }
}
