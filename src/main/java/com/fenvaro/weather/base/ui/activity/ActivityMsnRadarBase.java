/*
 * Radar screen that is started through actionStart. It wires the back button, attaches the radar
 * theme to the root view, and observes shared live data for the window background and the weather
 * model. It leaves itself as soon as it is paused.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityMsnRadarBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.click.ClickDispatcher;

import theme.ThemeHolder;
import app.weather.promo.WeatherObserver;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import state.live.ModelLiveDataHolder;

public class ActivityMsnRadarBase extends BaseActivity<ActivityMsnRadarBinding> {

    public static final int DEFAULT_FLAG = 0;
    public static final int UNSET = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityMsnRadarBase.class);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The radar screen closes as soon as it leaves the foreground
        onBackPressed();
    }

    @Override
    public final void initViews() {
        viewBinding.btnBack.setOnClickListener(new ClickDispatcher(this, 1));
        IntegerLiveDataHolder.integerLiveData.observe(this, res -> {
            // -1 means no background; any other value is used as a drawable resource id, so for
            // example a value of R.drawable.x sets that drawable as the window background.
            if (res != -1) getWindow().setBackgroundDrawableResource(res);
        });

        ThemeHolder.radarTheme.attach(viewBinding.radarRoot);
        ModelLiveDataHolder.modelLiveData.observe(this, new WeatherObserver(this, 2));

    }

    @Override
    public void onBackPressed() {
        // Only delegates to the superclass, so the call from onPause gets BaseActivity's default
        // back handling.
        super.onBackPressed();
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }
}
