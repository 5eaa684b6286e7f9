/*
 * Entry activity that decides where a launch goes. On a fresh start, onCreate hands off at once
 * when the main activity is already on ActivityStack. Otherwise it goes fullscreen and registers
 * itself on the stack. It opens the main activity early, with SHOW_LAUNCHER_BG true, when cities
 * exist, the locale is outside the privacy countries and isAdvanceStart is true. startNextActivity
 * sends a user with no cities to the location screen, starts the main activity when none is on the
 * stack, or brings the main task forward. finish() only suppresses the transition, so this
 * activity closes only through forceFinish.
 */
package com.fenvaro.weather.base.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import app.click.DelayedClickListener;
import app.privacy.PrivacyCountries;
import r5.ActivityLifecycleTracker;
import r5.AnalyticsTracker;
import app.util.SettingsPrefs;
import app.util2.ActivityStack;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import net.fenvaro.android.xmlparser.activity.AbstractLaunchActivity;

import weather.forecast.storm.radar.R;

public abstract class ActivityWeatherLaunchBase extends AbstractLaunchActivity {
    public static final String SHOW_LAUNCHER_BG = "SHOW_LAUNCHER_BG";
    @Override
    public final Class<? extends Activity> getNextActivityClass() {
        return getMainClass();
    }
    /**
     * A launch from a shortcut, widget or notification, shown by the matching boolean extra, turns
     * off the launch ad.
     */
    public final void clearAdsFlag() {
        boolean fromNotifyCome = false;
        if (getIntent() != null) {
            boolean isShortcutCome = getIntent().getBooleanExtra("shortcut_come", false);
            boolean isWidgetCome = getIntent().getBooleanExtra("widget_come", false);
            boolean isNotificationCome = getIntent().getBooleanExtra("notification_come", false);
            fromNotifyCome = isNotificationCome || isShortcutCome || isWidgetCome;
        }
        if (fromNotifyCome) {
            AdsHelper.getInstance(getApplication()).launchAdEnabled = false;
        }
    }

    public abstract boolean isAdvanceStart();

    public abstract void onPrepareLaunch();

    public abstract void createPrev();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // savedInstanceState is null only on a fresh create, so a recreated launcher does not hand
        // off here.
        if (savedInstanceState == null && ActivityStack.getInstance().hasActivity(getMainClass())) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            ComponentName cn = new ComponentName(getApplicationContext().getPackageName(), getMainClass().getName());
            intent.setComponent(cn);
            intent.setAction(Intent.ACTION_MAIN);
            // NEW_TASK together with RESET_TASK_IF_NEEDED brings the existing task to the front
            // rather than building a new main activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            overridePendingTransition(0, 0);
            // forceFinish is needed because the overridden finish() does not close the activity.
            forceFinish();
            return;
        }
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(params);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        ActivityStack.activities.add(this);
        // Every launch resets the last location position to 0.
        SettingsPrefs.setLastLocationPosition(0);
        createPrev();
        ArrayList<String> permissionCountriesList = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.show_privacy_country)));
        List<String> privacyCountries = PrivacyCountries.getCountries(this);
        String country = Locale.getDefault().getCountry().toUpperCase();
        boolean inPrivacyCountries = false;
        // An empty locale country counts as outside the privacy countries. A country such as "DE"
        // counts as inside if either list contains it.
        if (!TextUtils.isEmpty(country)) {
            if (!permissionCountriesList.isEmpty() || !privacyCountries.isEmpty())
                inPrivacyCountries = permissionCountriesList.contains(country) || privacyCountries.contains(country);
        }
        // The main activity starts here while this launcher keeps running.
        if (SettingsPrefs.isExistCities() && !inPrivacyCountries && isAdvanceStart()){
            clearAdsFlag();
            Intent intent = new Intent(this, getMainClass());
            intent.putExtras(getIntent());
            intent.putExtra(SHOW_LAUNCHER_BG, true);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(0, 0);
        }
        // exitButton comes from the superclass and may be null; when present, it closes the
        // launcher.
        if (exitButton != null)
            exitButton.setOnClickListener(new DelayedClickListener() {
                @Override
                public void onClickDelayed(View view) {
                    forceFinish();
                }
            });
    }

    @Override
    public final int getLaunchMode() {
        onPrepareLaunch();
        // Each time the base class asks for the launch mode, the subclass hook onPrepareLaunch
        // runs first.
        return 3;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityStack.activities.remove(this);
    }

    @SuppressLint("UnspecifiedRegisterReceiverFlag")
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // From API 34, a receiver registered without an export flag throws, so these are
        // registered as not exported.
        if (Build.VERSION.SDK_INT > 33) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }

    public abstract Class<? extends Activity> getLocationClass();

    public abstract Class<? extends Activity> getMainClass();

    @Override
    public final void startNextActivity() {
        Log.d("intentToActivityA", "intentToActivity: " + SettingsPrefs.isExistCities());
        // When getLocationClass returns null, a user with no cities falls through to the
        // main-activity branches.
        if (!SettingsPrefs.isExistCities() && getLocationClass() != null) {
            startActivity(new Intent(this, getLocationClass()));
            forceFinish();
            overridePendingTransition(0, 0);
        } else if (!ActivityStack.getInstance().hasActivity(getMainClass())) {
            clearAdsFlag();
            Intent intent = new Intent(this, getMainClass());
            intent.putExtras(getIntent());
            intent.putExtra(SHOW_LAUNCHER_BG, false);
            startActivity(intent);
            AnalyticsTracker.track();
            overridePendingTransition(0, 0);
        } else {
            // The main task is brought forward only when the tracker's started count does not
            // exceed its stopped count; otherwise the launcher just closes.
            if (!(ActivityLifecycleTracker.startedCount > ActivityLifecycleTracker.stoppedCount)) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                ComponentName cn = new ComponentName(getApplicationContext().getPackageName(), getMainClass().getName());
                intent.setComponent(cn);
                intent.setAction(Intent.ACTION_MAIN);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                startActivity(intent);
                overridePendingTransition(0, 0);
            }
            AnalyticsTracker.track();
            forceFinish();
            overridePendingTransition(0, 0);
        }

    }

    /**
     * The only path that really finishes this activity.
     */
    public void forceFinish() {
        super.finish();
    }

    @Override
    public void finish() {
        overridePendingTransition(0, 0);
    }

}
