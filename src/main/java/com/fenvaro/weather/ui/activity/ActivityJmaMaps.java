/*
 * Shows the JMA maps screen. initViews sets the title, mirrors the back arrow for right-to-left
 * layouts, sets the background and attaches the maps layout to the shared ThemeHolder.mapsTheme.
 * onDestroy detaches that layout again. initViews also registers two LiveData observers tied to
 * this activity's lifecycle, and initData wires the back button.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.databinding.ActivityJmaMapsBinding;

import app.click.ActionClickListener2;
import app.ui.callbacks.ActivityObserver;
import theme.ThemeHolder;
import app.weather.promo.WeatherObserver;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import state.live.ModelLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityJmaMaps extends BaseActivity<ActivityJmaMapsBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityJmaMaps.class);
    }

    @Override
    public final void initViews() {
        binding.titleView.tvTitle.setText(getString(R.string.co_jma_maps));
        if (rtl) {
            binding.titleView.btnBack.setRotation(180f);
        }
        IntegerLiveDataHolder.integerLiveData.observe(this, new WeatherObserver(this, 4));
        binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
        ThemeHolder.mapsTheme.attach(binding.mapsLayout);
        ModelLiveDataHolder.modelLiveData.observe(this, new ActivityObserver(this, 0));
    }

    @Override
    public final void initData() {
        binding.titleView.btnBack.setOnClickListener(new ActionClickListener2(this, 5));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // This pairs the attach in initViews, and both use binding.mapsLayout, so the same layout
        // object that was attached is the one handed back.
        ThemeHolder.mapsTheme.detach(binding.mapsLayout);
    }
}
