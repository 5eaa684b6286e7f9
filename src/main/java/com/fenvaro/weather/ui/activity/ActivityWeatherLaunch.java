/*
 * Supplies the settings for the splash screen built on the shared launch-animation base: the app
 * name and background image, the main and location screen classes, and a fixed exit animation.
 * Before the base runs, createPrev resets the stored location position to 0 and lays the window
 * out edge to edge behind a transparent navigation bar. When the launch finishes, the privacy
 * screen is opened with the policy address.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherLaunchAnimBase;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import promotion.config.StatisticsInitializer;
import app.util.SettingsPrefs;
import weather.forecast.storm.radar.R;

import net.fenvaro.android.xmlparser.PrivacyActivity;

public class ActivityWeatherLaunch extends ActivityWeatherLaunchAnimBase {
    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherLaunch.class);
    }

    @Override
    public final LaunchAnimConfig getAnimConfig() {
        LaunchAnimConfig config = new LaunchAnimConfig();
        config.appName = getString(R.string.co_app_name);
        config.backgroundRes = R.drawable.bg_launcher;
        return config;
    }

    @Override
    public final void onPrepareLaunch() {

    }

    @Override
    public Class<? extends Activity> getMainClass() {
        return ActivityWeatherMain.class;
    }

    @Override
    public Class<? extends Activity> getLocationClass() {
        return ActivityWeatherLocation.class;
    }

    @Override
    public void overridePendingTransition(int enterAnim, int exitAnim) {
        // Whatever exit animation a caller asks for is replaced, so every transition leaving this
        // screen uses anim_ac_launch_exit; only the enter animation is passed through.
        super.overridePendingTransition(enterAnim, R.anim.anim_ac_launch_exit);
    }

    @Override
    public void createPrev() {
        // Runs on every launch, so the saved location position always starts back at 0.
        SettingsPrefs.setLastLocationPosition(0);
        Window window = getWindow();
        // These flags let content draw under the system bars while keeping layout insets stable;
        // the transparent navigation bar colour set next lets that area show the content beneath.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setNavigationBarColor(Color.TRANSPARENT);
    }

    @Override
    public boolean isAdvanceStart() {
        return false;
    }

    @Override
    public final void onLaunchFinished() {
        PrivacyActivity.startActivity(this, "https://privacy.example/apps-policy");
    }
}
