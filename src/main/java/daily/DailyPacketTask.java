package daily;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import java.text.SimpleDateFormat;
import java.util.List;

import app.callbacks.DailyDataLoader;
import app.format.AppUtils;
import app.util.AppExecutors;
import chart.ChartData;
import data.WeatherData;
import entity.DailyForecast;
import utils.ListUtils;

/**
 * Loads a city's days into the daily screen (kind 1, the only kind used): the packet's daily
 * forecasts, with weekday and date formats in the city's zone, go to DailyDataLoader on the
 * scheduled executor, which builds the chart and hands the list to the tabs. Nothing happens
 * without weather data or days.
 */
public final class DailyPacketTask implements Runnable {
    public final ActivityWeatherDailyBase activity;
    public final WeatherPacket packet;
    public final int kind;

    public DailyPacketTask(ActivityWeatherDailyBase activity, WeatherPacket packet, int kind) {
        this.activity = activity;
        this.packet = packet;
        this.kind = kind;
    }

    @Override
    public void run() {
        WeatherData weatherData = packet.getWeatherData();
        List<DailyForecast> days = packet.getDailyWeatherEntities();
        if (weatherData == null || ListUtils.isEmpty(days)) {
            return;
        }
        SimpleDateFormat weekdayFormat = AppUtils.getWeekdayFormat();
        SimpleDateFormat dateFormat = AppUtils.getDateFormat();
        weekdayFormat.setTimeZone(weatherData.location.timeZone);
        dateFormat.setTimeZone(weatherData.location.timeZone);
        AppExecutors.getInstance().scheduledExecutor.execute(new DailyDataLoader(activity, days,
                activity.getTitleText(), new ChartData(), weekdayFormat, dateFormat));
    }
}
