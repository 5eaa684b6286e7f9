/*
 * Styles the base JMA volcano screen in changeUi by registering a MultiEventListener on the shared
 * integer LiveData and setting the shadow background.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityJmaVolcanoBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaVolcanoBase;

import app.callbacks.MultiEventListener;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityJmaVolcano extends ActivityJmaVolcanoBase<ActivityJmaVolcanoBaseBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityJmaVolcano.class);
    }

    @Override
    public final void changeUi() {
        // The observer is bound to this activity's lifecycle, so it only receives values while the
        // activity is active and is dropped on destroy.
        IntegerLiveDataHolder.integerLiveData.observe(this, new MultiEventListener(this, 2));
        binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }
}
