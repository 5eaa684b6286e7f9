/*
 * Routes an incoming launch without showing anything, through a one-pixel window. When the main
 * screen is not in ActivityStack, it forwards the intent's extras to the launcher screen and
 * finishes. Otherwise it turns off ads, trims the activity stack and brings the main screen
 * forward, then runs a delayed action. Subclasses name the launcher, main and manage screens.
 */
package com.fenvaro.weather.base.ui.activity;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.view.WindowManager;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;

import app.callbacks.ActionRunnable;
import app.util.SettingsPrefs;
import app.util2.ActivityStack;

import java.util.ArrayList;

public abstract class ActivityIntentStationBase extends Activity {
    public abstract Class<? extends Activity> getLauncherClass();

    public abstract Class<? extends Activity> getMainClass();

    public abstract Class<? extends Activity> getManageClass();

    @Override // android.app.Activity
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shrink the window to a single pixel in the top-left corner
        Window win = getWindow();
        win.setGravity(8388659);
        WindowManager.LayoutParams params = win.getAttributes();
        params.x = 0;
        params.y = 0;
        // At one pixel square the window covers nothing visible while the routing runs.
        params.height = 1;
        params.width = 1;
        win.setAttributes(params);
        if (!ActivityStack.getInstance().hasActivity(getMainClass())) {
            Intent intent = new Intent(this, getLauncherClass());
            // All extras go on, so the launcher screen gets the same data this one received.
            intent.putExtras(getIntent());
            startActivity(intent);
            overridePendingTransition(0, 0);
            finish();
        } else {
            ArrayList<Class> classes = null;
            // Ad showing is turned off on the shared AdsHelper before the main screen comes
            // forward.
            AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).allowShowAd = false;
            // With no saved cities, both the main and the manage screens are kept and every other
            // open activity is finished.
            if (!SettingsPrefs.isExistCities()) {
                classes = new ArrayList<>();
                classes.add(getMainClass());
                classes.add(getManageClass());
                int size = ActivityStack.getInstance().activities.size();
                // Walks the stack from the top down, finishing each activity whose class is not in
                // the keep list.
                while (--size >= 0) {
                    Activity cItem = ActivityStack.activities.get(size);
                    if (classes.contains(cItem.getClass())) continue;
                    cItem.finish();
                }
            }
            else {
                // With saved cities, only the main screen is kept.
                ActivityStack.getInstance().finishAllExcept(getMainClass());
            }


            Intent intent = new Intent(Intent.ACTION_MAIN);
            // An explicit component, so the subclass's main screen is the one started.
            intent.setComponent(new ComponentName(getApplicationContext(), getMainClass()));
            intent.setAction(Intent.ACTION_MAIN);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
            startActivity(intent);
            overridePendingTransition(0, 0);

            // This activity is not finished in this branch; after half a second the ActionRunnable
            // with code 0 runs for it.
            new Handler().postDelayed(new ActionRunnable(this, 0), 500);
        }
    }

    @Override // android.app.Activity
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    public final void onResume() {
        super.onResume();
    }
}
