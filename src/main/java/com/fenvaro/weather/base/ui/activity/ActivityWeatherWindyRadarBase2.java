/*
 * An abstract base activity for a radar screen. initViews wires the back button and observes the
 * shared integer and model live data through callbacks bound to this activity. It also applies the
 * windy theme to the radar layout, tied to this lifecycle. initData does nothing, and actionStart
 * opens ActivityWeatherWindyRadarBase through StatisticsInitializer.
 */
package com.fenvaro.weather.base.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import app.ads2.CallbackAdapter;
import theme.ThemeHolder;
import app.callbacks.MultiCallback;
import app.click.SettingClickListener;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import state.live.ModelLiveDataHolder;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

public abstract class ActivityWeatherWindyRadarBase2<T extends ActivityWeatherRadarBaseBinding> extends
        BaseActivity<T> {
    public static final int DEFAULT_MODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherWindyRadarBase.class);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initViews() {
        viewBinding.btnBack.setOnClickListener(new SettingClickListener(this, 3));
        IntegerLiveDataHolder.integerLiveData.observe(this, new MultiCallback(this, 0));

        ThemeHolder.windyTheme.apply(viewBinding.radarLayout, getLifecycle());
        // The model observer is registered after the theme is applied, so theme setup has already
        // run by the time a model value reaches the callback.
        ModelLiveDataHolder.modelLiveData.observe(this, new CallbackAdapter(this, 1));
    }

    @Override
    public final void initData() {

    }


}
