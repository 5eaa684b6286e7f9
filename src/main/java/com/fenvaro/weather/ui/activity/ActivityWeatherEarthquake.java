/*
 * The earthquake screen's changeUi hook registers a MultiTargetCallback on the shared integer
 * LiveData, tied to this activity's lifecycle. It also sets the root view to the shadow background
 * color. actionStart opens the screen through StatisticsInitializer.launchActivity.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;

import app.callbacks.MultiTargetCallback;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherEarthquake extends ActivityWeatherEarthquakeBase<ActivityWeatherEarthQuakeBaseBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherEarthquake.class);
    }

    @Override
    public final void changeUi() {
        IntegerLiveDataHolder.integerLiveData.observe(this, new MultiTargetCallback(this, 3));
        binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }
}
