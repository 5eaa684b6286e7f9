/*
 * Abstract base for the alert screen: initViews sets the title, calls the subclass's
 * changeUiStyle, attaches alertLayout to ThemeHolder and observes the shared model LiveData with
 * this activity as lifecycle owner, and initData wires the back button.
 */
package com.fenvaro.weather.base.ui.activity;

import app.callbacks.MultiTargetCallback;
import app.click.MarsClickListener;
import com.fenvaro.weather.base.databinding.ActivityAlertWithEarthquakeBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import state.live.ModelLiveDataHolder;
import theme.ThemeHolder;
import weather.forecast.storm.radar.R;

public abstract class ActivityAlertWithEarthquakeBase<T extends ActivityAlertWithEarthquakeBaseBinding> extends BaseActivity<T> {
    public static final int ZERO = 0;

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Detaches the layout attached in initViews, after the superclass teardown.
        ThemeHolder.INSTANCE.detach(viewBinding.alertLayout);
    }

    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText(getString(R.string.alert));
        changeUiStyle();
        ThemeHolder.INSTANCE.attach(viewBinding.alertLayout);
        ModelLiveDataHolder.modelLiveData.observe(this, new MultiTargetCallback(this, ZERO));
        // In right-to-left layouts the back button is turned 180 degrees.
        if (rtl)
            viewBinding.titleView.btnBack.setRotation(180);
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new MarsClickListener(this, 1));
    }

    public abstract void changeUiStyle();
}
