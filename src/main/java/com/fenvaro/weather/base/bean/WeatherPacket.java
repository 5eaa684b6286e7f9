/*
 * Gathers one city's stored weather and the lists derived from it for display. Raw WeatherData
 * comes from CityRepository by city id, and filterData converts it through ForecastLoader into
 * daily, hourly and merged hourly lists and copies out alarms and earthquakes. Several getters
 * re-derive their lists from weatherData on each call, while the other fields stay as filterData
 * or the setters left them. The no-argument constructor loads nothing, so cityId or weatherData
 * must be set before the getters return data.
 */
package com.fenvaro.weather.base.bean;

import app.item.HourlyWeather;
import forecast.ForecastLoader;

import repository.CityRepository;
import data.WeatherData;

import utils.ListUtils;
import util.TimeUtils;
import app.util.WeatherCodeUtils;

import model.AlarmInfo;
import model.AlarmSummary;
import entity.DailyForecast;
import model.HourlyForecast;
import app.model.CurrentDetailItem;

import java.util.List;

public class WeatherPacket {
    public int cityId;
    public WeatherData weatherData;
    public List<DailyForecast> dailyWeatherData;
    public List<HourlyForecast> hourlyWeatherData;
    public List<HourlyWeather> hourlyWeatherBeans;
    public List<AlarmSummary> alertWeatherData;
    public List<AlarmInfo> earthquakeData;
    public List<CurrentDetailItem> lifeIndexData;

    public int getCityId() {
        return cityId;
    }

    public List<AlarmInfo> getEarthquakeData() {
        return earthquakeData;
    }

    public List<HourlyWeather> getHourlyWeatherBeans() {
        return hourlyWeatherBeans;
    }

    public List<CurrentDetailItem> getLifeIndexData() {
        return lifeIndexData;
    }

    /**
     * Sets cityId before filterData runs, because filterData loads by cityId when no weatherData
     * is held yet.
     */
    public WeatherPacket(int cityId) {
        this.cityId = cityId;
        this.filterData();
    }

    public WeatherPacket() {

    }

    /**
     * Always reloads from CityRepository and rebuilds the daily, hourly and alarm lists, but
     * leaves earthquakeData as it was; on a null load every derived list keeps its previous value.
     */
    public void setCityId(int cityId) {
        this.cityId = cityId;
        weatherData = CityRepository.getWeatherData(cityId);
        if (weatherData == null)
            return;
        List<DailyForecast> dailyForecasts = ForecastLoader.toDailyForecasts(weatherData.getDailyForecasts());
        setDailyWeatherEntities(dailyForecasts);
        List<HourlyForecast> hourlyForecasts = ForecastLoader.toHourlyForecasts(weatherData.getHourlyForecasts());
        setHourlyWeatherEntities(hourlyForecasts);
        setHourlyWeatherBeans(ForecastLoader.toHourlyWeatherList(ForecastLoader.mergeForecasts(dailyForecasts, hourlyForecasts)));
        setAlertWeatherData(weatherData.getAlarms());
    }

    public void setWeatherData(WeatherData weatherData) {
        this.weatherData = weatherData;
        this.filterData();
    }

    /**
     * Fills weatherData lazily through getWeatherData, then derives daily first, hourly second and
     * the merged hourly list from both, so the merge sees the freshly converted forecasts before
     * alarms and earthquakes are copied.
     */
    public void filterData() {
        if (weatherData == null) {
            this.weatherData = getWeatherData();
        }
        if (weatherData == null) return;
        List<DailyForecast> dailyForecasts = ForecastLoader.toDailyForecasts(weatherData.getDailyForecasts());
        setDailyWeatherEntities(dailyForecasts);
        List<HourlyForecast> hourlyForecasts = ForecastLoader.toHourlyForecasts(weatherData.getHourlyForecasts());
        setHourlyWeatherEntities(hourlyForecasts);
        setHourlyWeatherBeans(ForecastLoader.toHourlyWeatherList(ForecastLoader.mergeForecasts(dailyForecasts,
                hourlyForecasts)));
        setAlertWeatherData(weatherData.getAlarms());
        setEarthquakeData(weatherData.getEarthquakes());
    }

    public List<AlarmSummary> getAlertWeatherData() {
        // Refills from weatherData only when the stored list is reported empty, so a later change
        // to weatherData is not picked up while the list is non-empty.
        if (ListUtils.isEmpty(alertWeatherData)) {
            if (weatherData != null) {
                setAlertWeatherData(weatherData.getAlarms());
            }
        }
        return alertWeatherData;
    }

    public List<DailyForecast> getDailyWeatherEntities() {
        // Converts anew on each call while weatherData is held, ignoring the dailyWeatherData
        // field; getDailyWeatherToday calls this twice and so converts twice.
        if (weatherData != null) {
            return ForecastLoader.toDailyForecasts(weatherData.getDailyForecasts());
        }
        return dailyWeatherData;
    }

    public DailyForecast getDailyWeatherToday() {
        if (ListUtils.isEmpty(getDailyWeatherEntities())) {
            return null;
        }
        return getDailyWeatherEntities().get(0);
    }

    public List<HourlyForecast> getHourlyWeatherEntities() {
        if (weatherData != null) {
            // Unlike the daily getter, the fresh conversion is stored back into hourlyWeatherData.
            this.hourlyWeatherData = ForecastLoader.toHourlyForecasts(weatherData.getHourlyForecasts());
        }
        return hourlyWeatherData;
    }

    public HourlyForecast getHourlyWeatherNow() {
        if (ListUtils.isEmpty(getHourlyWeatherEntities())) {
            return null;
        }
        return getHourlyWeatherEntities().get(0);
    }

    /**
     * Returns the TimeUtils state for today's forecast at the city's location, or 0 if anything
     * throws, for example when no weather data is loaded.
     */
    public int getTimeline() {
        try {
            DailyForecast daily = getDailyWeatherToday();
            return TimeUtils.getTimeState(getWeatherData().location, daily);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public WeatherData getWeatherData() {
        // Reuses the held data only when its location id matches cityId; otherwise it replaces
        // weatherData with a repository load, which may be null.
        if (weatherData != null && weatherData.location.id == cityId) {
            return weatherData;
        }
        weatherData = CityRepository.getWeatherData(cityId);
        return weatherData;
    }

    /**
     * When no hourly forecast exists, hourly is null and the dereference throws, so the caught
     * exception yields -1.
     */
    public int getWeatherType() {
        try {
            HourlyForecast hourly = getHourlyWeatherNow();
            return WeatherCodeUtils.toWeatherType(hourly.weatherCode);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reports daytime for every time state except 3, and defaults to true when the state cannot be
     * computed.
     */
    public boolean isDay() {
        try {
            DailyForecast daily = getDailyWeatherToday();
            int timeState = TimeUtils.getTimeState(getWeatherData().location, daily);
            return timeState != 3;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    public void setAlertWeatherData(List<AlarmSummary> alertWeatherBeans) {
        this.alertWeatherData = alertWeatherBeans;
    }

    public void setDailyWeatherEntities(List<DailyForecast> dailyWeatherData) {
        this.dailyWeatherData = dailyWeatherData;
    }

    public void setEarthquakeData(List<AlarmInfo> earthquakeData) {
        this.earthquakeData = earthquakeData;
    }

    public void setHourlyWeatherBeans(List<HourlyWeather> hourlyWeatherBeans) {
        this.hourlyWeatherBeans = hourlyWeatherBeans;
    }

    public void setHourlyWeatherEntities(List<HourlyForecast> hourlyWeatherBeans) {
        this.hourlyWeatherData = hourlyWeatherBeans;
    }

    public void setLifeIndexData(List<CurrentDetailItem> lifeIndexData) {
        this.lifeIndexData = lifeIndexData;
    }
}
