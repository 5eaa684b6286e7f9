/*
 * Notification-style screen on the shared widget/notification base: createFragment supplies a
 * NotificationStyleFragment for the base to host. changeUi sets the title to the
 * notification-style string and the shadow background, and rebuilds the screen with recreate()
 * when the shared integer LiveData emits while it is active.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.fenvaro.weather.base.databinding.ActivityNotificationWidgetBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWidgetNotificationBase;

import fragment.NotificationStyleFragment;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherNotification extends ActivityWidgetNotificationBase<ActivityNotificationWidgetBaseBinding> {
    public static final int defaultPosition = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherNotification.class);
    }

    @Override
    public final Fragment createFragment() {
        return new NotificationStyleFragment();
    }

    @Override
    public final void changeUi() {
        // Tied to this activity's lifecycle, so the observer is removed when the activity is
        // destroyed.
        IntegerLiveDataHolder.liveData.observe(this, integer -> recreate());
        viewBinding.notificationWidgetTitleView.tvTitle
                .setText(R.string.notification_style);
        viewBinding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }
}
