/*
 * Binds the base station-entry screen to this app's activities by returning the launcher, main and
 * manage classes from its three hooks. actionStart opens the screen through
 * StatisticsInitializer.launchActivity.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.fenvaro.weather.base.ui.activity.ActivityIntentStationBase;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import promotion.config.StatisticsInitializer;

public class ActivityIntentStation extends ActivityIntentStationBase {

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityIntentStation.class);
    }

    @Override
    public Class<? extends Activity> getLauncherClass() {
        return ActivityWeatherLaunch.class;
    }

    @Override
    public Class<? extends Activity> getMainClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public Class<? extends Activity> getManageClass() {
        return ActivityWeatherManage.class;
    }
}
