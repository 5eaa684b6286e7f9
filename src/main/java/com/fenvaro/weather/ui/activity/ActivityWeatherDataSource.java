/*
 * Configures the weather data-source screen. onPreCreate turns on the base class's useNativeAd
 * flag. initViews runs the base setup, then adds an observer on the shared integer LiveData, the
 * shadow background and a rounded background for the settings content.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDataSourceBase;

import app.ads2.CallbackAdapter;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherDataSource extends ActivityWeatherDataSourceBase<ActivityWeatherDataSourceBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherDataSource.class);
    }

    @Override
    public final void initViews() {
        // super.initViews() runs first, so the styling below is applied on top of the base
        // screen's own setup.
        super.initViews();
        IntegerLiveDataHolder.integerLiveData.observe(this, new CallbackAdapter(this, 2));
        viewBinding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
        viewBinding.settingContentLayout.setBackgroundResource(R.drawable.background_rect_round_item_w21);
    }

    @Override
    public final void onPreCreate() {
        useNativeAd = true;
    }
}
