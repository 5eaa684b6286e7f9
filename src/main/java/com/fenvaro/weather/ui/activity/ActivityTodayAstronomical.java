/*
 * Sets up the today-astronomical screen. It sets a fixed title, starts the base class's loadData,
 * observes the shared integer LiveData and sets the shadow background.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.fenvaro.weather.base.ui.activity.ActivityTodayAstronomicalBase;

import app.ui.callbacks.TodayAstronomicalObserver;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityTodayAstronomical extends ActivityTodayAstronomicalBase<ActivityTodayAstronomicalBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityTodayAstronomical.class);
    }

    @Override
    public final void initViews() {
        // The title is a string literal rather than a resource, so it is shown in English whatever
        // the device language.
        binding.titleView.tvTitle.setText("Today Astronomical");
        loadData();
        IntegerLiveDataHolder.integerLiveData.observe(this, new TodayAstronomicalObserver(this));
        binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }
}
