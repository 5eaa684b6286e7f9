/*
 * Base for the volcano and earthquake screen: initViews runs the subclass's changeUi, sets the
 * title, attaches the layout to the shared volcano theme and observes the shared model data.
 * onDestroy detaches the layout again, pairing with that attach.
 */
package com.fenvaro.weather.base.ui.activity;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.callbacks.MultiEventListener;
import app.click.CitySearchClickListener;
import state.live.ModelLiveDataHolder;
import theme.ThemeHolder;
import weather.forecast.storm.radar.R;

public abstract class ActivityJmaVolcanoBase<T extends ActivityJmaVolcanoBaseBinding> extends BaseActivity<T> {
    public static final int UNSET = 0;


    @Override
    public final void onDestroy() {
        super.onDestroy();
        // ThemeHolder.volcanoTheme is static and outlives this screen, so the layout attached in
        // initViews is released here.
        ThemeHolder.volcanoTheme.detach(binding.volcanoLayout);
    }

    @Override
    public final void initViews() {
        changeUi();
        binding.titleView.tvTitle.setText(getString(R.string.co_jma_volcano_earthquake));
        if (rtl) {
            binding.titleView.btnBack.setRotation(180);
        }
        ThemeHolder.volcanoTheme.attach(binding.volcanoLayout);
        // Observation stops with this activity's lifecycle.
        ModelLiveDataHolder.modelLiveData.observe(this, new MultiEventListener(this, 0));
    }

    public abstract void changeUi();

    @Override
    public final void initData() {
        binding.titleView.btnBack.setOnClickListener(new CitySearchClickListener(this, 2));
    }
}
