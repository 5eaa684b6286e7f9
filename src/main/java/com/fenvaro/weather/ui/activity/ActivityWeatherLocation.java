/*
 * Location screen that keeps its base behaviour and only adds a main-colour window background; the
 * base receives the main weather activity as its main screen class. The onPreCreate and
 * requestLocation hooks are empty, so nothing extra runs at those points.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import promotion.config.StatisticsInitializer;
import weather.forecast.storm.radar.R;

public class ActivityWeatherLocation extends ActivityLocationBase<ActivityLocationBaseBinding> {
    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherLocation.class);
    }

    @Override
    public final Class<? extends Activity> getMainClass() {
        // Returns the main weather activity, ActivityWeatherMain.
        return ActivityWeatherMain.class;
    }

    @Override
    public final void onPreCreate() {

    }

    @Override
    public final void changeUi() {
        // Paints the whole decor view, so the main colour shows behind any part of the layout left
        // transparent.
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.main_color));
    }

    @Override
    public final void requestLocation() {

    }
}
