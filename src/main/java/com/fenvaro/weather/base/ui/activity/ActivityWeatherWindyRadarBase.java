/*
 * Opens the Windy radar screen using the same radar layout binding. initViews wires the back
 * button, observes the shared integer and model LiveData with callback objects, and applies
 * windyTheme to the radar layout on every Android version.
 */
package com.fenvaro.weather.base.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;

import app.callbacks.MultiObserver;
import app.callbacks.ThemeObserver;
import app.adapters.ActionClickListener;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import navigation.ActivityNavigator;
import theme.ThemeHolder;
import state.live.IntegerLiveDataHolder;
import state.live.ModelLiveDataHolder;

public class ActivityWeatherWindyRadarBase extends BaseActivity<ActivityWeatherRadarBaseBinding> {
    public static final int DEFAULT_RADAR_TYPE = 0;

    public static void actionStart(Context context) {
        ActivityNavigator.start(context, ActivityWeatherWindyRadarBase.class);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initViews() {
        viewBinding.btnBack.setOnClickListener(new ActionClickListener(this, 6));

        IntegerLiveDataHolder.integerLiveData.observe(this, new ThemeObserver(this, 1));
        // Passing the activity lifecycle lets the theme be tied to this screen's lifetime.
        ThemeHolder.windyTheme.apply(viewBinding.radarLayout, getLifecycle());

        ModelLiveDataHolder.modelLiveData.observe(this, new MultiObserver(this, 3));
    }

    @Override
    public final void initData() {

    }

}
