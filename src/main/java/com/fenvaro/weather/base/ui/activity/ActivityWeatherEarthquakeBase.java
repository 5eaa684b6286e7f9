/*
 * Base earthquake screen. initViews applies the subclass's changeUi, the title and the
 * right-to-left back arrow. It then registers the embedded fragment view with ThemeHolder and
 * observes the shared model through MultiObserver. onDestroy detaches the same view, so attach and
 * detach stay paired over the activity's lifetime.
 */
package com.fenvaro.weather.base.ui.activity;

import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.callbacks.MultiObserver;
import app.click.SettingClickListener;

import state.live.ModelLiveDataHolder;

import theme.ThemeHolder;

import weather.forecast.storm.radar.R;

public abstract class ActivityWeatherEarthquakeBase<T extends ActivityWeatherEarthQuakeBaseBinding> extends BaseActivity<T> {
    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the same view that initViews attached, so ThemeHolder does not keep holding it
        // after the activity is gone.
        ThemeHolder.instance.detach(viewBinding.earthQuakeFragment);
    }

    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_earthquake));
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
        ThemeHolder.instance.attach(viewBinding.earthQuakeFragment);
        ModelLiveDataHolder.modelLiveData.observe(this, new MultiObserver(this, 1));
    }

    public abstract void changeUi();

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new SettingClickListener(this, 2));
    }

}
