/*
 * changeUiStyle on the alert-with-earthquake base screen registers a RefreshSignalListener on the
 * shared integer LiveData for this activity's lifecycle. It also switches the root view to the
 * shadow background color.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;

import app.click.RefreshSignalListener;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherAlarm extends ActivityAlertWithEarthquakeBase<ActivityAlertWithEarthquakeBaseBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherAlarm.class);
    }

    @Override
    public void changeUiStyle() {
        IntegerLiveDataHolder.integerLiveData.observe(this, new RefreshSignalListener(this));
        // getResources().getColor(int) resolves the color without a theme, so theme-specific
        // values of background_shadow are not applied.
        binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }
}
