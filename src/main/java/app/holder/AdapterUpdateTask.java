/*
 * Runnable that hands a location, a record list and chart data to a DailyHolder's adapter when
 * run.
 */
package app.holder;

import java.util.List;

import chart.ChartData;
import data.WeatherData;

public final class AdapterUpdateTask implements Runnable {
    public final DailyHolder holder;
    public final WeatherData weatherData;
    public final ChartData forecast;
    public final List items;

    public AdapterUpdateTask(DailyHolder holder, WeatherData weatherData, ChartData forecast, List items) {
        this.holder = holder;
        this.weatherData = weatherData;
        this.forecast = forecast;
        this.items = items;
    }

    @Override
    public void run() {
        // holder.adapter is created in DailyHolder.bind(), so that bind must have run first or
        // this throws.
        holder.adapter.setDailyRecordData(weatherData.location, items, forecast);
    }
}
