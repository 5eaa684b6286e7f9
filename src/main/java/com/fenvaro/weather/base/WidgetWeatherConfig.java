/*
 * Widget weather config installed into JsonUtils by onCreate. It takes units and the date format
 * from SettingsPrefs.
 */
package com.fenvaro.weather.base;

import app.util.SettingsPrefs;

import xe.WeatherViewConfig;

public final class WidgetWeatherConfig extends WeatherViewConfig {
    @Override
    public boolean isMetric() {
        return SettingsPrefs.getTemperatureUnit() == 0;
    }

    public final String getDatePattern() {
        String datePattern = SettingsPrefs.getDateFormat();
        // Removes only a leading or trailing year: "yyyy/MM/dd" becomes "MM/dd", and "dd/MM/yyyy"
        // becomes "dd/MM".
        datePattern = datePattern.replace("yyyy/", "")
                .replace("/yyyy", "")
                .replace("yyyy-", "");
        return datePattern;
    }

    @Override
    public int getUnitType() {
        switch (SettingsPrefs.getWindUnit()) {
            case 1:
                return 1;
            case 2:
                return 2;
            default:
                return 0;
        }
    }
}
