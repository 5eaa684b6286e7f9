/*
 * Turns a weather packet's daily forecast into chart data for a daily-forecast holder and hands
 * the result to the main-thread executor. Task id 1 casts target, argument and extra to the
 * holder, the packet and the weather data. The daily list, cut to ten days, yields index-aligned
 * high and low temperature lists. ChartData.setValues receives these lists with two dp sizes and
 * 1.2f, and an AdapterUpdateTask then carries the holder, data, chart and trimmed list onto the
 * main thread.
 */
package app.weather.tasks;

import com.fenvaro.weather.base.bean.WeatherPacket;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import chart.ChartData;
import entity.DailyForecast;
import app.holder.AdapterUpdateTask;
import app.holder.DailyHolder;
import data.WeatherData;
import app.util.AppExecutors;
import utils.ListUtils;
import display.DensityUtils;
import app.util.TemperatureFormatter;

/**
 * target, argument and extra are cast according to taskId, and a type mismatch throws
 * ClassCastException. Only id 1 does anything.
 */
public final class MultiTaskRunnable implements Runnable {

    public final Object argument;
    public final Object target;
    public final Object extra;
    public final int taskId;

    public MultiTaskRunnable(Object target, Object argument, Object extra, int taskId) {
        this.taskId = taskId;
        this.target = target;
        this.argument = argument;
        this.extra = extra;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 1:
                DailyHolder holder = (DailyHolder) this.target;
                WeatherPacket packet = (WeatherPacket) this.argument;
                WeatherData dataEntity = (WeatherData) this.extra;
                Objects.requireNonNull(holder);
                List daily = packet.getDailyWeatherEntities();
                // An empty daily list posts nothing, so the holder keeps what it already shows.
                if (!ListUtils.isEmpty(daily)) {
                    // Only the first ten days are charted
                    if (daily.size() > 10) {
                        // subList is a view of the packet's list, not a copy; e.g. 14 days give
                        // indexes 0 to 9, and that same view reaches AdapterUpdateTask.
                        daily = daily.subList(0, 10);
                    }
                    ArrayList highValues = new ArrayList();
                    ArrayList lowValues = new ArrayList();
                    for (int i = 0; i < daily.size(); i++) {
                        DailyForecast dailyEntity = (DailyForecast) daily.get(i);
                        // Temperatures go through TemperatureFormatter before charting; entry i of
                        // both lists comes from day i.
                        highValues.add(Integer.valueOf(TemperatureFormatter.convertTemperature(dailyEntity.maxTemp)));
                        lowValues.add(Integer.valueOf(TemperatureFormatter.convertTemperature(dailyEntity.minTemp)));
                    }
                    ChartData chartData = new ChartData();
                    chartData.setValues(highValues, lowValues, (int) DensityUtils.dpToPx(70.0f), (int) DensityUtils.dpToPx(100.0f), 1.2f);
                    AppExecutors.getInstance().mainThreadExecutor.execute(new AdapterUpdateTask(holder, dataEntity, chartData, daily));
                }
                break;
        }
    }
}
