package forecast;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import app.item.HourlyWeather;
import entity.DailyForecast;
import model.HourlyForecast;

/**
 * Prepares a city's forecast lists for the screens. The weather data already holds them as
 * DailyForecast and HourlyForecast lists, so the conversions pass them through.
 */
public final class ForecastLoader {

    public static List<DailyForecast> toDailyForecasts(List<DailyForecast> forecasts) {
        return forecasts;
    }

    public static List<HourlyForecast> toHourlyForecasts(List<HourlyForecast> forecasts) {
        return forecasts;
    }

    public static List<HourlyWeather> toHourlyWeatherList(List<HourlyWeather> items) {
        return items;
    }

    /**
     * The header's hourly strip: each hour (type 0), with the sunrise (type 1) and sunset
     * (type 2) of the days placed after the hour they fall in, at that hour's temperature.
     */
    public static List<HourlyWeather> mergeForecasts(List<DailyForecast> daily, List<HourlyForecast> hourly) {
        List<HourlyWeather> items = new ArrayList<>();
        if (hourly == null) return items;
        for (int i = 0; i < hourly.size(); i++) {
            HourlyForecast hour = hourly.get(i);
            HourlyWeather item = new HourlyWeather();
            item.time = hour.time;
            item.temperature = hour.temperature;
            item.hourlyForecast = hour;
            items.add(item);
            long end = i + 1 < hourly.size() ? hourly.get(i + 1).time : hour.time + 3600000L;
            if (daily == null) continue;
            for (DailyForecast day : daily) {
                addSunPoint(items, 1, day.sunriseTime, hour, end, day);
                addSunPoint(items, 2, day.sunsetTime, hour, end, day);
            }
        }
        return items;
    }

    private static void addSunPoint(List<HourlyWeather> items, int type, long time, HourlyForecast hour, long end, DailyForecast day) {
        if (time <= hour.time || time >= end) return;
        HourlyWeather item = new HourlyWeather();
        item.type = type;
        item.time = time;
        item.temperature = hour.temperature;
        item.cityId = day.cityId;
        item.dailyId = day.id;
        items.add(item);
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id == 0 ? 0 : activity.getResources().getDimensionPixelSize(id);
    }
}
