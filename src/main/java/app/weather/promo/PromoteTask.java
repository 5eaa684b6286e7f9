/*
 * Deferred UI work whose kind is fixed at construction. Kind 0 hands an activity to
 * AdsHelper.handleActivity. Kinds 1 and 2 theme the JMA report or maps layout for the city in the
 * given WeatherData. Kind 3 either sends the user to city management when the city list is empty
 * or passes the list to the main screen. WeatherObserver posts kind 1 to a view with a 500 ms
 * delay, so the theming runs later on the UI thread.
 */
package app.weather.promo;

import android.app.Activity;


import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;
import com.fenvaro.weather.databinding.ActivityJmaMapsBinding;
import com.fenvaro.weather.ui.activity.ActivityJmaMaps;
import com.fenvaro.weather.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import data.WeatherData;

import java.util.ArrayList;
import java.util.Objects;

import app.util.SettingsPrefs;

import state.live.IntegerLiveDataHolder;

import theme.ThemeHolder;

import utils.ListUtils;

import weather.forecast.storm.radar.R;

/**
 * Runnable whose kind picks the branch and the expected types of target and argument; any kind
 * other than 0–3 does nothing.
 */
public final class PromoteTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, argument, kind, which differs from the field order.
     */
    public PromoteTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                AdsHelper adsHelper = (AdsHelper) target;
                Activity activity = (Activity) this.argument;
                adsHelper.handleActivity(activity);
                return;
            case 1:
                BaseActivity reportActivity = (ActivityJmaReportBase) target;
                WeatherData weatherData = (WeatherData) this.argument;
                // A null activity throws NullPointerException here, before the data is even
                // checked.
                Objects.requireNonNull(reportActivity);
                // Null data skips the theming.
                if (weatherData == null) {
                    return;
                }
                int cityId = weatherData.location.id;
                // The theme is applied for the city's id first, and then setTint is called on the
                // same layout with -1.
                ThemeHolder.reportTheme.apply(((ActivityJmaReportBaseBinding) reportActivity.viewBinding).reportLayout, cityId);
                ThemeHolder.reportTheme.setTint(((ActivityJmaReportBaseBinding) reportActivity.viewBinding).reportLayout, -1);
                return;
            case 2:
                BaseActivity mapsActivity = (ActivityJmaMaps) target;
                WeatherData weatherData2 = (WeatherData) this.argument;
                Objects.requireNonNull(mapsActivity);
                // Null data skips the theming.
                if (weatherData2 == null) {
                    return;
                }
                int mapsCityId = weatherData2.location.id;
                // This is the same sequence as kind 1, using the maps theme and the maps layout.
                ThemeHolder.mapsTheme.apply(((ActivityJmaMapsBinding) mapsActivity.viewBinding).mapsLayout, mapsCityId);
                ThemeHolder.mapsTheme.setTint(((ActivityJmaMapsBinding) mapsActivity.viewBinding).mapsLayout, -1);
                return;
            case 3:
                ActivityWeatherMain mainActivity = (ActivityWeatherMain) target;
                ArrayList arrayList = (ArrayList) this.argument;
                Objects.requireNonNull(mainActivity);
                // An empty city list records that no cities exist. It sets the sunny background
                // both on the window and in the shared integer live data, then opens city
                // management.
                if (ListUtils.isEmpty(arrayList)) {
                    SettingsPrefs.setExistCities(false);
                    mainActivity.getWindow().setBackgroundDrawableResource(R.mipmap.bg2_weather01_sunny);
                    IntegerLiveDataHolder.integerLiveData.setValue(R.mipmap.bg2_weather01_sunny);
                    ActivityWeatherManage.actionStart(mainActivity);
                    return;
                } else {
                    // A non-empty list goes to the main activity so it can refresh its cities.
                    mainActivity.updateCityList(arrayList);
                    return;
                }
        }
    }
}
