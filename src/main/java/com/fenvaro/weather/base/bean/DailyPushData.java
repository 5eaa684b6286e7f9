/*
 * Bundles a location with its current hourly conditions and its list of daily forecasts as one
 * push payload; the constructor only stores the three references it is given.
 */
package com.fenvaro.weather.base.bean;

import entity.DailyForecast;
import model.HourlyForecast;
import model.LocationInfo;

import java.util.List;

public class DailyPushData {

    public LocationInfo cityData;

    public HourlyForecast currentWeather;

    public List<DailyForecast> dailyWeathers;

    public DailyPushData(LocationInfo cityData , HourlyForecast CurrentWeather, List<DailyForecast> dailyWeathers) {
        this.cityData = cityData;
        this.currentWeather = CurrentWeather;
        this.dailyWeathers = dailyWeathers;
    }
}
