/*
 * Pairs a location with today's and tomorrow's daily forecasts as one push payload, storing
 * exactly the references passed in.
 */
package com.fenvaro.weather.base.bean;

import entity.DailyForecast;
import model.LocationInfo;

public class TempPushData {

    public LocationInfo cityData;

    public DailyForecast todayWeather;

    public DailyForecast tomorrowWeather;

    public TempPushData(LocationInfo cityData, DailyForecast todayWeather, DailyForecast tomorrowWeather) {
        this.cityData = cityData;
        this.todayWeather = todayWeather;
        this.tomorrowWeather = tomorrowWeather;
    }
}
