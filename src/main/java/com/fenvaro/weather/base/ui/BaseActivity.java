/*
 * Provides a base screen that inflates the view binding named by the subclass's type argument,
 * draws the window edge to edge with transparent system bars, and then hands off to initViews and
 * initData. For users who are neither pro nor VIP, it then shows the gift cover and ad switch and
 * loads either a native ad or a banner into the banner container. Each instance is pushed onto the
 * shared ActivityStack in onCreate and popped in onDestroy. Location runs as a loop: startLocation
 * asks with request code 1, onRequestPermissionsResult either starts updates or opens the settings
 * dialog, and onResumeFragments retries once the user comes back from settings. The class also
 * forces the stored font scale in getResources, builds the launcher shortcuts and runs the
 * notification permission flow.
 */
package com.fenvaro.weather.base.ui;

import helper.JsonUtils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import app.util.CollectionUtils;
import app.util.PermissionUtils;
import app.util.SettingsPrefs;
import app.util2.ActivityStack;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;

import config.AppConstants;
import r5.ActivityLifecycleTracker;
import location.LocationUpdater;
import notification.NotificationHelper;
import widget.WidgetRefresher;
import data.WeatherData;
import adcallbacks.NativeCallback;
import ads.AdsState;
import utils.ListUtils;
import gift.GiftCoverHelper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.Locale;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import weather.forecast.storm.radar.R;

/**
 * T must be a concrete ViewBinding class given directly as this class's type argument, because
 * onCreate reads it from the generic superclass to find the static inflate method.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Stays null until onCreate inflates it, and stays null if the reflective inflate fails.
     */
    public T viewBinding;
    /** The same binding as viewBinding, under the name some screens read it by. */
    public T binding;
    /**
     * Read in onCreate after initViews and initData have run, so a subclass must set it in a field
     * initializer or in one of those two methods. True selects loadInterstitial; false selects
     * loadBanner.
     */
    public boolean useNativeAd = false;
    public boolean rtl;
    /**
     * Passed to adManager.load when the banner is loaded.
     */
    public boolean showCloseButton = true;
    public AdsState adManager = new AdsState();
    public FrameLayout bannerLayout;
    public View adSwitchView;
    public GiftSwitchView giftSwitchView;
    /**
     * Set by showLocationDialog and read by onResumeFragments, which uses its openedSettings flag
     * to learn that the user went to the settings screen.
     */
    public PermissionUtils.SettingsRedirectDialog locationDialog;
    /**
     * Set by requestNotificationPermission. When a denial comes back with no rationale to show,
     * only a pending request sends the user to the app settings.
     */
    public boolean notificationPending;
    /**
     * Registered in a field initializer, so it is in place before the activity starts, as the
     * activity result API requires.
     */
    public ActivityResultLauncher<String> notificationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    isGranted -> {
                        // A grant refreshes the widgets. A denial with no rationale means the
                        // system will not prompt again, so a pending request falls back to the app
                        // settings screen.
                        if (isGranted) {
                            WidgetRefresher.refresh(getApplicationContext());
                        } else if (notificationPending && !ActivityCompat.shouldShowRequestPermissionRationale(this, "android.permission.POST_NOTIFICATIONS")) {
                            JsonUtils.openAppSettings(this);
                        }
                    }
            );

    @Override
    public void applyOverrideConfiguration(Configuration overrideConfiguration) {
        // On API 25 and below the override configuration is dropped and never reaches super.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
            return;
        }
        super.applyOverrideConfiguration(overrideConfiguration);
    }

    /**
     * Replaces the dynamic launcher shortcuts with up to four entries, each opening clazz through
     * createShortcutInfo.
     */
    public void createShortcuts(Class<? extends Activity> clazz) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return;
        }
        ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);
        try {
            if (isFinishing()) {
                return;
            }
            // With no saved cities, every dynamic shortcut is removed and none are added.
            if (!SettingsPrefs.isExistCities()) {
                // There is no city
                shortcutManager.removeAllDynamicShortcuts();
                return;
            }
            ArrayList<ShortcutInfo> infos = new ArrayList<>();
            String[] ids = {"hourly_weather", "day_weather", "today_detail", "widgets"};
            String[] labels = {getString(R.string.hourly_forecast), getString(R.string.daily_forecast), getString(R.string.current), getString(R.string.widgets)};
            int[] icons = {R.drawable.ic_desktop_icon_hourly, R.drawable.ic_desktop_icon_daily, R.drawable.ic_desktop_icon_today, R.drawable.ic_desktop_icon_widgets};
            // The shortcut_id extra is 1-based while the arrays are 0-based. For example, i = 2
            // builds "day_weather" with the daily label and icon, and the label is used as both
            // the short and the long label.
            for (int i = 1; i < 5; i++) {
                ShortcutInfo info = createShortcutInfo(i, ids[i - 1], labels[i - 1], labels[i - 1], icons[i - 1], clazz);
                if (info != null) {
                    infos.add(info);
                }
            }
            // Clearing first means the new list replaces the old set instead of merging with it.
            shortcutManager.removeAllDynamicShortcuts();

            shortcutManager.setDynamicShortcuts(infos);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public Resources getResources() {
        // Each call reads the font scale setting and, when it differs, writes it into the shared
        // Configuration. A value of -1 means 1.0. Any other negative value is also forced to 1: a
        // setting of -2 against a current 1.3 stores 1. A setting of 1.15 against 1.0 stores 1.15.
        Resources tempResources = super.getResources();
        float scaleValue = SettingsPrefs.getFontScale();
        Configuration configuration = tempResources.getConfiguration();

        if (scaleValue != -1) {
            if (configuration.fontScale != scaleValue) {
                if (scaleValue < 0) {
                    scaleValue = 1;
                }
                configuration.fontScale = scaleValue;
                tempResources.updateConfiguration(configuration, tempResources.getDisplayMetrics());
            }
        } else {
            if (configuration.fontScale != 1.0f) {
                configuration.fontScale = 1.0f; //Setting 1 here means we do not consider font size from settings
                tempResources.updateConfiguration(configuration, tempResources.getDisplayMetrics());
            }
        }
        return tempResources;
    }

    /**
     * Empty here, so the flag has no effect unless a subclass overrides this method.
     */
    public void setCanChangeTheme(boolean isCanChangeTheme) {
    }

    @Override
    public void onResumeFragments() {
        super.onResumeFragments();

        if (isFinishing()) {
            return;
        }

        // Runs only after the settings-redirect dialog has sent the user to settings. The flag is
        // reset and the reference dropped so the retry happens once. The retry passes false, so a
        // permission that is still missing is not requested again.
        if (locationDialog != null && locationDialog.openedSettings) {
            locationDialog.openedSettings = false;
            startLocation(false);
            locationDialog = null;
        }
    }

    /**
     * True when the launching intent came from a shortcut, a widget or a notification. Shortcuts
     * built by createShortcutInfo always carry "shortcut_come", so they return true.
     */
    public boolean isDisableOpenAd() {
        // Disable launch ad
        boolean isDisableOpenAd = false;
        if (getIntent() != null) {
            boolean cityOpen = getIntent().getBooleanExtra("shortcut_come", false);
            boolean widgetCome = getIntent().getBooleanExtra("widget_come", false);
            boolean isNotificationCome = getIntent().getBooleanExtra("notification_come", false);
            isDisableOpenAd = isNotificationCome || cityOpen || widgetCome;
        }

        return isDisableOpenAd;
    }

    /**
     * Called before super.onCreate, so no views or binding exist yet.
     */
    public void onPreCreate() {

    }

    /**
     * Looks only at the top activity of the most recent task and matches by substring, so "Main"
     * also matches "MainSettingsActivity". Any exception, including an empty task list, yields
     * false.
     */
    public boolean isTopActivity(String className) {
        try {
            ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName cn = manager.getRunningTasks(1).get(DEFAULT_VALUE).topActivity;

            return cn != null && cn.getClassName().contains(className);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        onPreCreate();
        super.onCreate(savedInstanceState);

        ActivityStack.getInstance().pushActivity(this);

        // Computed once from the default locale when the activity is created, and not updated
        // later.
        rtl = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;

        Window window = getWindow();
        // These flags let content lay out behind the status and navigation bars, which the next
        // two lines make transparent.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        window.getDecorView().setSystemUiVisibility(option);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        CollectionUtils.configureWindow(this, AppConstants.packageName);
        // Runs after the default window setup so that subclass changes take precedence.
        initWindow();

        // Works only when the runtime class extends BaseActivity directly with a concrete binding
        // type.
        final ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
        Class<T> clazz = null;
        if (type != null) {
            clazz = (Class<T>) type.getActualTypeArguments()[0];
        }
        try {
            // View binding classes generate a static inflate(LayoutInflater), so the call uses a
            // null receiver.
            Method method = clazz != null ? clazz.getDeclaredMethod("inflate", LayoutInflater.class) : null;
            viewBinding = (T) method.invoke(null, getLayoutInflater());
            binding = viewBinding;
            if (viewBinding != null) {
                setContentView(viewBinding.getRoot());
            }
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
            e.printStackTrace();
        }

        // Looked up in whatever layout was set. Each view can be null when the layout lacks that
        // id, and the ad code checks for that.
        bannerLayout = findViewById(R.id.layout_banner);
        adSwitchView = findViewById(R.id.ad_switch_view);
        giftSwitchView = findViewById(R.id.iv_gift_cover);
        initViews();
        initData();

        // Gift and ad views and ad loading are skipped entirely for pro or VIP users.
        if (!SettingsPrefs.isWeatherProVersion() && !SettingsPrefs.isAppVip()) {
            try {
                // Only when store() returns 0 are the gift cover and ad switch shown. Otherwise
                // the ad switch is hidden.
                boolean isGooglePlay = ApplicationWeatherBase.getInstance().store() == 0;
                if (isGooglePlay) {
                    if (!SettingsPrefs.isWeatherProVersion()) {
                        if (giftSwitchView != null) {
                            GiftCoverHelper.showGiftCover(BaseActivity.this, giftSwitchView);
                        }
                        if (adSwitchView != null) {
                            adSwitchView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (adSwitchView != null) {
                            adSwitchView.setVisibility(View.GONE);
                        }
                    }
                } else {
                    if (adSwitchView != null) {
                        adSwitchView.setVisibility(View.GONE);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (useNativeAd) {
                loadInterstitial();
            } else {
                loadBanner();
            }

            try {
                // Flags the shared AdsHelper as allowed to show ads once a load has been started.
                AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).allowShowAd = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void loadBanner() {
        // The callback overrides nothing, so load results are not acted on here.
        adManager.load(this, bannerLayout, showCloseButton, new AdsState.Callback() {
        });
    }

    public void finishLauncher(Class<? extends Activity> clazz) {
        // Delegates to ActivityStack to finish the tracked activity of the given class.
        ActivityStack.getInstance().finishActivity(clazz);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the banner ad and stops the gift animation. popActivity pairs with the push in
        // onCreate.
        adManager.onDestroy(bannerLayout);

        if (giftSwitchView != null) {
            giftSwitchView.stop();
        }
        ActivityStack.getInstance().popActivity(this);
    }

    public T getViewBinding() {
        return viewBinding;
    }

    public boolean isRTL() {
        return rtl;
    }

    @Override
    public void onRequestPermissionsResult(
            int requestCode,
            String[] permissions,
            int[] grantResults) {
        try {
            if (isFinishing()) {
                return;
            }

            // Code 1 matches the request in startLocation. Either fine or coarse location counts
            // as a grant, and a denial opens the settings-redirect dialog. Any other code goes to
            // super, and every exception is swallowed.
            if (requestCode == 1) {
                boolean isFineGranted = PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_FINE_LOCATION);
                boolean isCoarseGranted = PermissionUtils.isPermissionGranted(permissions, grantResults, Manifest.permission.ACCESS_COARSE_LOCATION);

                if (isFineGranted || isCoarseGranted) {
                    startLocation(true);
                } else {
                    showLocationDialog();
                }
            } else {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final ShortcutInfo createShortcutInfo(int shortcutId, String id, String shortLabel,
                                                 String longLabel, int icon, Class<? extends Activity> clazz) {
        // Below API 25 this returns null, which createShortcuts skips.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N_MR1) {
            return null;
        }

        // The intent clears the task and marks the launch as a shortcut, which makes
        // isDisableOpenAd true. It also carries the 1-based shortcut_id.
        Intent intent = new Intent(this, clazz);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("shortcut_come", true);
        intent.setAction(Intent.ACTION_VIEW);
        intent.putExtra("shortcut_id", shortcutId);
        // Uses the located city when one is stored (not -1) and falls back to the notification
        // city.
        if (SettingsPrefs.getLocationCityId() != -1) {
            intent.putExtra("city_id", SettingsPrefs.getLocationCityId());
        } else {
            intent.putExtra("city_id", SettingsPrefs.getNotifyCityId());
        }
        return new ShortcutInfo.Builder(this, id)
                .setIntent(intent)
                .setLongLabel(longLabel)
                .setShortLabel(shortLabel)
                .setIcon(Icon.createWithResource(this, icon))
                .build();
    }

    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        // Android 14+ requires an explicit export flag
        if (Build.VERSION.SDK_INT > 33) {
            // On API 34 and above, receivers registered through this override do not receive
            // broadcasts from other apps.
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        }
        return super.registerReceiver(receiver, filter);
    }

    public void requestNotificationPermission(boolean pending, int code) {
        // Stored before the version check so the launcher callback sees it. Below API 26 nothing
        // else happens.
        this.notificationPending = pending;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return;
        // When notifications are enabled, only a pending request opens the channel settings. The
        // channel id is the package name plus code, e.g. code 3 gives "<package>3".
        if (NotificationHelper.isNotificationEnabled(this)) {
            boolean canOpenSettings = NotificationHelper.canOpenChannelSettings(this, code);
            if (canOpenSettings && pending) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Intent intent = new Intent();
                    intent.setAction(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS);
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
                    intent.putExtra(Settings.EXTRA_CHANNEL_ID, getPackageName() + code);
                    startActivity(intent);
                }
            }
        } else {
            // API 33 and above use the runtime POST_NOTIFICATIONS permission. Older versions can
            // only send the user to the app settings.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                notificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
            } else {
                JsonUtils.openAppSettings(this);
            }
        }
    }

    /**
     * Set city id to notification bar
     */
    public void setCityNotification(ArrayList<WeatherData> weatherEntities) {
        // Scans in list order, storing the id of each located entry, and stops at the first entry
        // whose id equals the notification city. A located entry after that match is therefore not
        // stored. For example, with ids [5, 7(located)] and notification city 9, no entry matches,
        // so the located id becomes 7 and the notification city becomes 5.
        try {
            if (ListUtils.isEmpty(weatherEntities)) {
                return;
            }
            boolean isContainNotifyCity = false;
            for (int i = 0; i < weatherEntities.size(); i++) {
                WeatherData weatherEntity = weatherEntities.get(i);
                if (weatherEntity != null) {
                    if (weatherEntity.location.isLocation) {
                        SettingsPrefs.setLocationCityId(weatherEntity.location.id);
                    }
                    if (weatherEntity.location.id == SettingsPrefs.getNotifyCityId()) {
                        isContainNotifyCity = true;
                        WidgetRefresher.refresh(getApplicationContext());
                        break;
                    }
                }
            }

            if (!isContainNotifyCity) {
                SettingsPrefs.setNotifyCityId(weatherEntities.get(0).location.id);
                WidgetRefresher.refresh(getApplicationContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("MissingPermission")
    public void startLocation(boolean showRationaleIfNeeded) {
        // Either fine or coarse location is enough to start updates.
        boolean granted = ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED ||
                ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_COARSE_LOCATION") == PackageManager.PERMISSION_GRANTED;

        if (!granted) {
            // While no screen of the app is in the foreground, a missing permission is left unrequested.
            boolean isAppOpened = ActivityLifecycleTracker.startedCount > ActivityLifecycleTracker.stoppedCount;

            // With no rationale pending, the system dialog asks with code 1. Otherwise the in-app
            // rationale dialog is shown. A call with false never prompts.
            if (isAppOpened && showRationaleIfNeeded) {
                if (!ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)
                        && !ActivityCompat.shouldShowRequestPermissionRationale(BaseActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION)) {

                    ActivityCompat.requestPermissions(
                            this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                            1
                    );
                } else {
                    PermissionUtils.LocationPermissionDialog dialog = PermissionUtils.LocationPermissionDialog.newInstance(1, false);
                    dialog.show(getSupportFragmentManager(), "dialog");
                }
            }

        } else {
            // Location updates start only when the application instance exists.
            if (ApplicationWeatherBase.getInstance() != null) {
                LocationUpdater.start();
            }
        }
    }

    /**
     * Empty here, so nothing starts unless a subclass overrides this method.
     */
    public void actionStartService() {
    }

    public final void showLocationDialog() {
        Bundle bundle = new Bundle();
        bundle.putBoolean("finish", false);

        // The reference is stored before show, so onResumeFragments can read it even when show is
        // skipped because the activity is finishing.
        locationDialog = new PermissionUtils.SettingsRedirectDialog();
        locationDialog.setArguments(bundle);

        if (!isFinishing()) {
            try {
                locationDialog.show(getSupportFragmentManager(), "dialog");
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
    }

    public final void clearFullscreenFlags() {
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Clears the fullscreen and no-limits window flags so the content respects the system bars
        // again.
        params.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(params);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
    }

    public final void loadInterstitial() {
        if (bannerLayout != null) {
            // Sets adType to 5 and shows a native ad in the banner container. Nothing happens when
            // the layout has no banner container.
            adManager.adType = 5;
            AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showNativeAd(this, bannerLayout, "", 0, false, new NativeCallback() {
            });
        }
    }

    /** Hook for screens that adjust the window after the default setup above. */
    public void initWindow() {
    }

    /**
     * Called from onCreate once the binding is set and the shared views are looked up.
     */
    public abstract void initViews();

    /**
     * Called from onCreate right after initViews and before the ad setup.
     */
    public abstract void initData();

}
