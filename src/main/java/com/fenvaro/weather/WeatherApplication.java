/*
 * Answers the shared base application's questions for this build. It supplies display names from
 * string resources, the ads module list, fixed flags and ids, and the activity classes that entry
 * points open. It also maps a weather code to a background image and an icon. Each method returns
 * a fixed answer or a lookup and keeps no state.
 */
package com.fenvaro.weather;

import android.app.Activity;

import java.util.Collections;
import java.util.List;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.ui.activity.ActivityIntentStation;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import ads.init.AdsInitializer;
import app.tools.WeatherIconLoader;
import module.host.ModuleHost;
import weather.forecast.storm.radar.R;

/**
 * The app's application class: names, the ads module, the screens widgets and notifications
 * open, data source 2 as default, and the weather-code icons and backgrounds.
 */
public class WeatherApplication extends ApplicationWeatherBase {

    @Override
    public String getAppName() {
        // The name is read from resources on each call, so it follows the current locale.
        return getString(R.string.app_name);
    }

    @Override
    public String getAppPromotionName() {
        return getString(R.string.co_app_name);
    }

    @Override
    public List<ModuleHost> adsSources() {
        // This is a one-element list that cannot be changed; a caller adding to it would get an
        // UnsupportedOperationException.
        return Collections.singletonList(new AdsInitializer());
    }

    @Override
    public boolean isAqiNativeAd() {
        return false;
    }

    @Override
    public int getNotificationIconResId() {
        return R.mipmap.ic_launcher;
    }

    @Override
    public Class<? extends Activity> getMainClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public Class<? extends Activity> getIntentStationClass() {
        return ActivityIntentStation.class;
    }

    @Override
    public int getDefaultDatasource() {
        return 2;
    }

    /** The city backgrounds of the 14 weather codes (see PermissionGate.getWeatherIconName). */
    @Override
    public int getWeatherBackgroundResourceId(int weatherCode) {
        // Several codes share an image: 6, 7 and 10 give the rain background, 5 and 14 give
        // cloudy, and 8 and 9 give snow. Codes 1, 12 and 13, and any value outside the listed
        // cases, fall to the sunny default.
        switch (weatherCode) {
            case 2:
                return R.mipmap.bg_city_weather02_night_sunny;
            case 3:
                return R.mipmap.bg_city_weather03_partly_cloudy;
            case 4:
                return R.mipmap.bg_city_weather04_night_partly_cloudy;
            case 5:
            case 14:
                return R.mipmap.bg_city_weather05_cloudy;
            case 6:
            case 7:
            case 10:
                return R.mipmap.bg_city_weather09_rain;
            case 8:
            case 9:
                return R.mipmap.bg_city_weather11_snowing;
            case 11:
                return R.mipmap.bg_city_weather07_fog;
            default:
                return R.mipmap.bg_city_weather01_sunny;
        }
    }

    @Override
    public int getWeatherIconNameFenvaroStd(int weatherCode) {
        // The icon comes straight from WeatherIconLoader for whatever code is passed, with no
        // range check here.
        return WeatherIconLoader.getIconRes(weatherCode);
    }

    /** The app bundles one icon set, so dark backgrounds get the same icons. */
    @Override
    public int getWeatherDarkIconNameFenvaroStd(int weatherCode) {
        return WeatherIconLoader.getIconRes(weatherCode);
    }
}
