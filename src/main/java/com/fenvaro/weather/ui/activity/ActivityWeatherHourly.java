/*
 * Configures the shared hourly-forecast screen through base-class overrides: a two-column layout,
 * non-dark mode, a faint translucent accent colour, zero tab spacing, and tabs that follow the
 * stored animation preference. Two entry points exist: one puts a string id under the "hourlyId"
 * extra, and the other goes through the statistics launcher with no extras. changeUi adds a
 * semi-transparent divider and the shadow background, and rebuilds the screen when the shared
 * integer LiveData changes.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityWeatherHourlyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHourlyBase;

import promotion.config.StatisticsInitializer;
import app.util.SettingsPrefs;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherHourly extends ActivityWeatherHourlyBase<ActivityWeatherHourlyBaseBinding> {
    public static final int defaultMode = 0;

    public static void actionStart(Context context, String id) {
        Intent intent = new Intent(context, ActivityWeatherHourly.class);
        intent.putExtra("hourlyId",id);
        context.startActivity(intent);
    }

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherHourly.class);
    }

    @Override
    public final void refreshData() {

    }

    @Override
    public final boolean isDarkMode() {
        return false;
    }

    @Override
    public final int getAccentColor() {
        // parseColor reads #AARRGGBB, so alpha 0x20 (32 of 255, about 13%) over a near-white
        // colour gives only a faint tint.
        return Color.parseColor("#20F5F7F9");
    }

    @Override
    public final int getColumnCount() {
        return 2;
    }

    @Override
    public final int getTabSpacing() {
        return 0;
    }

    @Override
    public final boolean isTabEnabled() {
        // Read from SettingsPrefs on every call, not cached here, so tab state tracks the current
        // animation setting.
        return SettingsPrefs.isShowAnim();
    }

    @Override
    public final void changeUi() {
        // The observer is bound to this activity's lifecycle: values from the shared holder
        // trigger recreate() while the screen is active, and the observer is dropped when the
        // activity is destroyed.
        IntegerLiveDataHolder.liveData.observe(this, integer -> recreate());
        viewBinding.dividerView.setVisibility(View.VISIBLE);
        viewBinding.dividerView.setAlpha(0.4f);
        viewBinding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }
}
