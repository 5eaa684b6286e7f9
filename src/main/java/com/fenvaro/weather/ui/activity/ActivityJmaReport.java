/*
 * Styles the base JMA report screen in changeUi by setting the shadow background and registering
 * an ObserverDispatcher on the shared integer LiveData.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import com.fenvaro.weather.base.databinding.ActivityJmaReportBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityJmaReportBase;

import moonphase.listeners.ObserverDispatcher;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityJmaReport extends ActivityJmaReportBase<ActivityJmaReportBaseBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityJmaReport.class);
    }

    @Override
    public final void changeUi() {
        // With this activity as lifecycle owner, LiveData removes the observer on its own when the
        // activity is destroyed.
        IntegerLiveDataHolder.integerLiveData.observe(this, new ObserverDispatcher(this, 2));
        binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }
}
