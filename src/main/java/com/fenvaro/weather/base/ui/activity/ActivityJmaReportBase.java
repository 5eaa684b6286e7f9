/*
 * Base for the report screen: initViews runs the subclass's changeUi, sets the title, attaches the
 * report layout to the shared report theme and observes the shared model data. onDestroy detaches
 * the layout again, pairing with that attach.
 */
package com.fenvaro.weather.base.ui.activity;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.weather.promo.WeatherObserver;
import state.live.ModelLiveDataHolder;
import moonphase.listeners.SwitchClickListener;
import theme.ThemeHolder;
import weather.forecast.storm.radar.R;

public abstract class ActivityJmaReportBase<T extends ActivityJmaReportBaseBinding> extends BaseActivity<T> {
    public static final int UNSET = 0;


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // ThemeHolder.reportTheme is static and outlives this screen, so the layout attached in
        // initViews is released here.
        ThemeHolder.reportTheme.detach(binding.reportLayout);
    }

    @Override
    public final void initViews() {
        changeUi();
        binding.titleView.tvTitle.setText(getString(R.string.co_jma_report));
        if (rtl) {
            binding.titleView.btnBack.setRotation(180);
        }
        ThemeHolder.reportTheme.attach(binding.reportLayout);
        // Observation stops with this activity's lifecycle.
        ModelLiveDataHolder.modelLiveData.observe( this, new WeatherObserver(this, 1));
    }

    public abstract void changeUi();

    @Override
    public final void initData() {
        binding.titleView.btnBack.setOnClickListener(new SwitchClickListener(this, 2));
    }
}
