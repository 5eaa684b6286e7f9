/*
 * Adapts the daily forecast base screen to one page with a transparent content background, a faint
 * divider and icon animation that follows SettingsPrefs. The title comes from the "dailyId" extra.
 * refreshDailyData and updateSwitchStyle are empty, so those base steps do nothing here.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherDailyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import app.util.SettingsPrefs;
import app.callbacks.MultiCallback;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherDaily extends ActivityWeatherDailyBase<ActivityWeatherDailyBaseBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherDaily.class);
    }

    public static void actionStart(Context context,String dailyId) {
        Intent intent = new Intent(context, ActivityWeatherDaily.class);
        intent.putExtra("dailyId",dailyId);
        context.startActivity(intent);
    }

    @Override
    public final String getTitleText() {
        // getStringExtra returns null when the screen was opened through the one-argument
        // actionStart, which adds no extra.
        return getIntent().getStringExtra("dailyId");
    }

    @Override
    public final void changeUi() {
        pageCount = 1;
        IntegerLiveDataHolder.integerLiveData.observe(this, new MultiCallback(this, 2));
        binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
        binding.dividerView.setVisibility(View.VISIBLE);
        binding.dividerView.setAlpha(0.4f);
    }

    @Override
    public final boolean shouldAnimateIcon() {
        return SettingsPrefs.isShowAnim();
    }

    @Override
    public final int getContentBgColor() {
        return android.R.color.transparent;
    }

    @Override
    public final int getDividerColor() {
        // parseColor reads #AARRGGBB, so the 0x20 alpha makes the divider 32 of 255, about 13%,
        // opaque.
        return Color.parseColor("#20F5F7F9");
    }

    @Override
    public final void refreshDailyData() {
    }

    @Override
    public final void updateSwitchStyle() {
    }
}
