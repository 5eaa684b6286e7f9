/*
 * Base air-quality screen whose content comes from two shared LiveData holders. Model updates go
 * to AqiCityObserver, and integer updates set the window background. The two actionStart overloads
 * launch it, and one of them passes a city id.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.content.Intent;

import com.fenvaro.weather.base.databinding.ActivityWeatherAqiBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;


import promotion.config.StatisticsInitializer;

import app.callbacks.AqiCityObserver;

import state.live.IntegerLiveDataHolder;
import state.live.ModelLiveDataHolder;

public class ActivityWeatherAqiBase<T extends ActivityWeatherAqiBaseBinding> extends BaseActivity<T> {

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context,ActivityWeatherAqiBase.class);
    }
    /**
     * The id is passed under the "city_id" extra, so the code that reads it must use the same key.
     */
    public static void actionStart(Context context, int cityId) {
        Intent intent = new Intent(context, ActivityWeatherAqiBase.class);
        intent.putExtra("city_id", cityId);
        context.startActivity(intent);
    }

    @Override
    public final void initViews() {
        ModelLiveDataHolder.modelLiveData.observe(this, new AqiCityObserver(this));
        // A value of -1 means no background change, and any other value is used as a drawable
        // resource id.
        IntegerLiveDataHolder.integerLiveData.observe(this, resId -> { if (resId != -1) getWindow().setBackgroundDrawableResource(resId); });
    }


    @Override
    public final void initData() {

    }
}
