/*
 * Pushes one finished hourly load into the hourly screen. Both list adapters of the activity get
 * the same hourly items, together with the formats they should display them with. The pager is
 * then moved to the remembered tab, and the loading bar is swapped for the app bar. Every input is
 * fixed in the constructor and read once in run. Because run touches views and notifies adapters,
 * it has to run on the Android main thread.
 */
package app.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import java.text.SimpleDateFormat;
import java.util.List;
import java.util.TimeZone;

import app.adapters.HourlyForecastAdapter;
import app.adapters.HourlyWeatherAdapter;
import chart.ChartData;

public final class HourlyUpdateTask implements Runnable {
    public final ActivityWeatherHourlyBase activity;
    public final SimpleDateFormat timeFormat;
    public final SimpleDateFormat dateFormat;
    /**
     * forecasts ends up in the tab adapter's tapBeans, while hourlyItems is copied into the lists
     * of both adapters.
     */
    public final List forecasts;
    public final List hourlyItems;
    public final ChartData dataSink;

    @Override
    public void run() {
        ActivityWeatherHourlyBase activity = this.activity;
        SimpleDateFormat simpleDateFormat = this.timeFormat;
        SimpleDateFormat simpleDateFormat2 = this.dateFormat;
        List forecastItems = this.forecasts;
        List hourlyForecast = this.hourlyItems;
        ChartData chartData = this.dataSink;
        HourlyWeatherAdapter adapter = activity.tabAdapter;
        int selectedTab = activity.lastSelectedTab;
        boolean tabEnabled = activity.isTabEnabled();
        adapter.timeFormat = simpleDateFormat;
        adapter.dateFormat = simpleDateFormat2;
        // The tab adapter's todayLastPosition takes the activity's lastSelectedTab, and
        // useRemoteIcons takes whatever isTabEnabled returns at the moment run executes.
        adapter.todayLastPosition = selectedTab;
        adapter.tapBeans = forecastItems;
        adapter.chartData = chartData;
        adapter.useRemoteIcons = tabEnabled;
        // Clearing and then calling addAll keeps the adapter's own list instance and fills it with
        // the elements of hourlyItems, rather than making the adapter hold hourlyItems itself.
        adapter.hourlyList.clear();
        adapter.hourlyList.addAll(hourlyForecast);
        adapter.notifyDataSetChanged();
        HourlyForecastAdapter forecastAdapter = activity.pagerAdapter;
        // The pager adapter's time format takes the zone of dateFormat, so both adapters print
        // times in the same location zone.
        TimeZone timeZone = simpleDateFormat2.getTimeZone();
        forecastAdapter.timeFormat.setTimeZone(timeZone);
        forecastAdapter.items.clear();
        forecastAdapter.items.addAll(hourlyForecast);
        // Both adapters are notified before the pager jumps to currentTab on the next line, so the
        // index applies to the new items; false skips the smooth scroll.
        forecastAdapter.notifyDataSetChanged();
        ((ActivityWeatherHourlyBaseBinding) activity.viewBinding).hourlyPager.setCurrentItem(activity.currentTab, false);
        ((ActivityWeatherHourlyBaseBinding) activity.viewBinding).appBar.setVisibility(View.VISIBLE);
        ((ActivityWeatherHourlyBaseBinding) activity.viewBinding).loadingBar.setVisibility(View.GONE);
    }


    public HourlyUpdateTask(ActivityWeatherHourlyBase activity, SimpleDateFormat simpleDateFormat, SimpleDateFormat simpleDateFormat2, List forecastItems, List hourlyForecast, ChartData chartData) {
        this.activity = activity;
        this.timeFormat = simpleDateFormat;
        this.dateFormat = simpleDateFormat2;
        this.forecasts = forecastItems;
        this.hourlyItems = hourlyForecast;
        this.dataSink = chartData;
    }
}
