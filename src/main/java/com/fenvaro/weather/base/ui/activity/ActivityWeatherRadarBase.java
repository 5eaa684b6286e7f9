/*
 * Opens the radar screen. initViews wires the back button and applies a window background whenever
 * the shared integer LiveData sends a resource id. It also applies a theme to the radar layout
 * chosen by Android version and observes the shared model LiveData.
 */
package com.fenvaro.weather.base.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;

import app.callbacks.LiveDataObserver;

import app.callbacks.SwitchClickListener;

import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import navigation.ActivityNavigator;
import theme.ThemeHolder;
import state.live.IntegerLiveDataHolder;
import state.live.ModelLiveDataHolder;

public class ActivityWeatherRadarBase extends BaseActivity<ActivityWeatherRadarBaseBinding> {

    public static void actionStart(Context context) {
        ActivityNavigator.start(context, ActivityWeatherRadarBase.class);
    }

    public static final int DEFAULT_RADAR_TYPE = 0;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public final void initViews() {
        viewBinding.btnBack.setOnClickListener(new SwitchClickListener(this, 0));

        IntegerLiveDataHolder.integerLiveData.observe(this, res -> {
            // A value of -1 means no resource, so the current window background is kept.
            if (res != -1) getWindow().setBackgroundDrawableResource(res);
        });
        // Android 6.0 (API 23) and older get legacyTheme, and newer versions get defaultTheme.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            ThemeHolder.legacyTheme.apply(viewBinding.radarLayout, getLifecycle());
        } else {
            ThemeHolder.defaultTheme.apply(viewBinding.radarLayout, getLifecycle());
        }
        ModelLiveDataHolder.modelLiveData.observe(this, new LiveDataObserver(this, 1));
    }

    @Override
    public final void initData() {

    }

}
