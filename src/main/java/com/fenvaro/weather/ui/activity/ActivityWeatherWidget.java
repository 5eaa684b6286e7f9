/*
 * Widget screen on the shared widget/notification base: createFragment supplies a WidgetFragment
 * for the base to host. changeUi sets the title to the widgets string and the shadow background,
 * and rebuilds the screen with recreate() when the shared integer LiveData emits while it is
 * active.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import fragment.WidgetFragment;

import com.fenvaro.weather.base.databinding.ActivityNotificationWidgetBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWidgetNotificationBase;

import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherWidget extends ActivityWidgetNotificationBase<ActivityNotificationWidgetBaseBinding> {
    public static final int defaultPosition = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherWidget.class);
    }

    @Override
    public final Fragment createFragment() {
        return new WidgetFragment();
    }

    @Override
    public final void changeUi() {
        // The observer is bound to this activity's lifecycle and is dropped when the activity is
        // destroyed.
        IntegerLiveDataHolder.liveData.observe(this, integer -> recreate());
        viewBinding.notificationWidgetTitleView.tvTitle
                .setText(R.string.widgets);
        viewBinding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }
}
