/*
 * Sets up the health screen as a one-column phone layout by returning 1 from getSpanCount and true
 * from isPhoneLayout. changeUi only sets the shadow background, and actionStart opens the screen
 * through StatisticsInitializer.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;

import promotion.config.StatisticsInitializer;
import weather.forecast.storm.radar.R;

public class ActivityWeatherHealth extends ActivityWeatherHealthBase<ActivityWeatherHealthBaseBinding> {

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherHealth.class);
    }

    @Override
    public final int getSpanCount() {
        return 1;
    }

    @Override
    public final boolean isPhoneLayout() {
        return true;
    }

    @Override
    public final void changeUi() {
        binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }
}
