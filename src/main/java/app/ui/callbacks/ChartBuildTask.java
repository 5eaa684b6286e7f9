/*
 * Builds the temperature chart for a list of DailyForecast items and hands it to the adapter. Each
 * item's max and min temperatures are converted by TemperatureFormatter into two index-aligned
 * integer lists, which ChartData.setValues takes with pixel sizes from 70 dp and 100 dp and the
 * scaled font size. The weekday and date formatters are set to the activity's location time zone,
 * and the result is posted to the UI thread as an AdapterChartRefresh.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.format.AppUtils;
import display.DensityUtils;
import app.util.SettingsPrefs;
import app.util.TemperatureFormatter;

import chart.ChartData;

import com.fenvaro.weather.ui.activity.ActivityDatasourceSwitch;

import entity.DailyForecast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

/**
 * 构建图表任务
 */
public final class ChartBuildTask implements Runnable {
    public final ActivityDatasourceSwitch activity;
    public final ArrayList items;
    public final RecyclerView.Adapter adapter;

    public ChartBuildTask(ActivityDatasourceSwitch activity, ArrayList items,
                          RecyclerView.Adapter adapter) {
        this.activity = activity;
        this.items = items;
        this.adapter = adapter;
    }

    @Override
    public void run() {
        ActivityDatasourceSwitch activity = this.activity;
        ArrayList items = this.items;
        RecyclerView.Adapter adapter = this.adapter;
        ChartData chartData = new ChartData();
        ArrayList maxTemps = new ArrayList();
        ArrayList minTemps = new ArrayList();
        // Item i gives entry i of both lists; an empty item list gives two empty series.
        for (int i = 0; i < items.size(); i++) {
            DailyForecast dailyForecast = (DailyForecast) items.get(i);
            maxTemps.add(Integer.valueOf(TemperatureFormatter.convertTemperature(dailyForecast.maxTemp)));
            minTemps.add(Integer.valueOf(TemperatureFormatter.convertTemperature(dailyForecast.minTemp)));
        }
        // 未设置字体缩放时使用默认值 1.0
        float fontScale =
                SettingsPrefs.getFontScale() == -1.0f ? 1.0f : SettingsPrefs.getFontScale();
        // -1 means unset and gives 1.0. The scale is multiplied by 1.2 once in the call,
        // so a scale of 1.0 and unset both pass 1.2.
        chartData.setValues(maxTemps, minTemps, (int) DensityUtils.dpToPx(70.0f),
                (int) DensityUtils.dpToPx(100.0f), fontScale * 1.2f);
        SimpleDateFormat weekdayFormat = AppUtils.getWeekdayFormat();
        SimpleDateFormat dateFormat = AppUtils.getDateFormat();
        // Both formatters use the location's zone, so dates are formatted in that city's local
        // time rather than the device's.
        weekdayFormat.setTimeZone(activity.weatherData.location.timeZone);
        dateFormat.setTimeZone(activity.weatherData.location.timeZone);
        activity.runOnUiThread(
                new AdapterChartRefresh(adapter, weekdayFormat, dateFormat, items, chartData));
    }
}
