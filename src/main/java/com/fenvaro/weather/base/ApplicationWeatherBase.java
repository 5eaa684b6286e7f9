/*
 * Sets up the Android application process for the weather app and connects the rest of it through
 * static holders. onCreate sets `instance` first, then loads settings, the weather data API, the
 * city repository, the widget and theme settings, alert push handling, lifecycle tracking and a
 * network callback. That order matters because several of these steps, and `initBaseWidget`, read
 * `instance` or `remoteCallback`. City update callbacks refresh the city, notifications and
 * widgets according to bit flags in the update type. The class also supplies ad hooks and holds
 * the radar and news web views that screens share, while subclasses provide app-specific classes,
 * names and icon resources through the abstract methods.
 */
package com.fenvaro.weather.base;

import androidx.preference.PreferenceManager;
import ac.JsonUtils;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkRequest;
import android.os.Build;
import android.os.Process;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import promotion.config.AppInfoConfig;
import promotion.config.StatisticsInitializer;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.bean.AlertPushData;
import com.fenvaro.weather.view.mars.MarsWeaViewModel;
import com.fenvaro.weather.view.msn.MsnView;
import com.fenvaro.weather.view.radar.GoWeatherRadarView;

import fenvaro.lib.weather.remote_view.ui.configuration._Widget5x2StyleConfigurationActivity;
import fenvaro.lib.weather.remote_view.ui.configuration._WidgetAutoConfigurationActivity;

import aqi.ForecastLoader;

import g4.GlobalContext;

import util.TimeUtils;
import display.DensityUtils;
import app.util.SettingsPrefs;

import i4.WorkerScheduler;

import aqihost.AppContextProvider;

import j4.WidgetCallbacks;
import widget.WidgetRefresher;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import m3.AdType;

import repository.CityRepository;
import me.DebugFlags;
import data.WeatherData;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import okhttp3.OkHttpClient;

import pd.ReminderRegistry;
import pd.ThemeSettings;

import adcallbacks.NativeCallback;

import rd.WeatherNotifier;

import utils.ListUtils;

import entity.AirQualityData;
import model.AlarmSummary;
import we.BaseWeatherData;
import entity.DailyForecast;
import model.LocationInfo;

import weather.forecast.storm.radar.R;

import app.util2.ActivityStack;

import xe.WeatherViewConfig;

import gift.GiftCoverHelper;

import module.host.ModuleHost;

import zd.AppSettings;

public abstract class ApplicationWeatherBase
        extends AbstractApplication
        implements
        AppContextProvider.Listener,
        CityRepository.Listener,
        AppInfoConfig {

    /**
     * Assigned at the start of onCreate and never cleared, so it is null only before the
     * application has been created.
     */
    public static ApplicationWeatherBase instance;
    public ce.MsnNewsDataHelper msnNewsDataHelper;
    public StateHolder stateHolder = new StateHolder();
    /**
     * Holds only the night-mode bits of the configuration, so onConfigurationChanged reacts to a
     * day/night flip and ignores other uiMode changes.
     */
    public int uiMode;
    public WeatherDataProvider weatherDataProvider = new WeatherDataProvider();
    public GoWeatherRadarView radarWebView; //雷达webView
    public MsnView msnWebView; //微软news 的web
    public ViewGroup radarLayout; //展示webView的 layout
    public int showingNavHeight;

    public boolean notchScreen;

    /**
     * Created along with the object, so it already exists when onCreate hands it to ThemeSettings
     * and when initBaseWidget passes it to WidgetCallbacks.
     */
    public final RemoteCallback remoteCallback = new RemoteCallbackImpl();

    public static ApplicationWeatherBase getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // This must come before everything below, because the settings holders, the data API setup
        // and initBaseWidget all read `instance`.
        instance = this;
        uiMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // init the weather datasource
        CityRepository.defaultDataSource = getDefaultDatasource();
        // init the custom settings
        SettingsPrefs.app = this;
        // Stores the current system language so that onConfigurationChanged can tell when the user
        // has switched languages.
        String lang = Locale.getDefault().getLanguage();
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putString("sys_lang", lang).apply();

        // fix pressure units
        CharSequence[] pEntries = getResources().getStringArray(R.array.pressure_entries);
        // A saved pressure unit is an index into the pressure entries array, so any index past the
        // end falls back to the first entry. With three entries, a stored 3 is reset to 0.
        if (SettingsPrefs.getPressureUnit() >= pEntries.length) {
            SettingsPrefs.setPressureUnit(0);
        }
        // init the weather data api
        ApplicationWeatherBase app = instance;
        // One-time setup of the data API holders. The null check keeps a second onCreate in the
        // same process from rebuilding the client or reloading the cities.
        if (DebugFlags.app == null) {
            synchronized (DebugFlags.class) {
                DebugFlags.app = app;
                DebugFlags.debug = false;
                // This client gives up on a whole call after 30 seconds. The view-config client
                // built further down has no call timeout set.
                DebugFlags.okHttpClient = new OkHttpClient.Builder().callTimeout(30L, TimeUnit.SECONDS).build();
                BaseWeatherData.Settings.debug = DebugFlags.debug;
                DebugFlags.preferences = app.getSharedPreferences("_WeatherDataApiSettings2021", MODE_PRIVATE);
                CityRepository.loadCities();
                // Wakes any thread waiting on the DebugFlags class monitor once the preferences
                // and cities are ready.
                DebugFlags.class.notifyAll();
            }
        }
        AppContextProvider.delegate = this;
        AppContextProvider.appContext = instance;
        // init forecast loader
        ForecastLoader.contextRef = new WeakReference<>(instance.getApplicationContext());

        // init the weather view config
        AppSettings.app = instance;
        AppSettings.debug = false;
        AppSettings.weatherConfig = weatherDataProvider;
        AppSettings.okHttpClient = new OkHttpClient.Builder().build();
        AppSettings.preferences = AppSettings.app.getSharedPreferences("WeatherUiHelperApi", MODE_PRIVATE);

        // Has to run after `instance` is set, because initBaseWidget takes its context from that
        // field and registers the push observer and worker scheduling.
        initBaseWidget();

        RemoteCallback callback = this.remoteCallback;
        ThemeSettings.app = instance;
        ThemeSettings.debug = false;
        ThemeSettings.callback = callback;
        if (callback != null) {
            // Widget code reads this config, whose date pattern removes the year part.
            JsonUtils.weatherConfig = new WidgetWeatherConfig();
        }
        WeatherNotifier.init();
        ThemeSettings.setProvider(new pd.DefaultProvider());

        // Adds this application as a repository listener, so repository events reach the callbacks
        // implemented below.
        CityRepository.addListener(this);

        msnNewsDataHelper = new ce.MsnNewsDataHelper();
        registerActivityLifecycleCallbacks(new r5.ActivityLifecycleTracker());
        // Starts the process with no Mars weather bean set.
        MarsWeaViewModel.setMarsWeaBean(null);

        // If registering the network callback fails, the exception is only printed and the rest of
        // startup is unaffected.
        try {
            h5.NetworkCallbackImpl networkCallback = new h5.NetworkCallbackImpl();
            NetworkRequest networkRequest = new NetworkRequest.Builder()
                    .build();
            ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);//获取系统的连接服务
            if (connectivityManager != null) {
                //注册自定义网络监听的回调
                connectivityManager.registerNetworkCallback(networkRequest, networkCallback);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        int mode = newConfig.uiMode & Configuration.UI_MODE_NIGHT_MASK;
        // Widgets are redrawn only when the night-mode bits really change, because they use day or
        // night resources.
        if (mode != uiMode) {
            uiMode = mode;
            WidgetRefresher.refresh(getApplicationContext());
        }

        String language = Locale.getDefault().getLanguage();
        // A missing stored value reads as "", so it never matches a real language code and is
        // written on the first check.
        if (!language.equals(PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getString("sys_lang", ""))) {
            PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putString("sys_lang", language).apply();
            // When cities exist, the activity stack restarts into the main class. Without cities
            // it restarts in the default way.
            if (SettingsPrefs.isExistCities())
                ActivityStack.getInstance().restart(getMainClass());
            else
                ActivityStack.getInstance().restart();
            // Reloads the cities after the restart, so data that depends on the language is
            // fetched again in the new locale.
            CityRepository.reload();
        }

    }

    public void showAppOpenAd(Activity activity) {
        // Turns the flag on before showing, so an earlier disableOpenAd does not block an open ad
        // that was asked for explicitly.
        AdsHelper.Companion.getInstance((ApplicationWeatherBase) this).appOpenAdEnabled = true;
        AdsHelper.Companion.getInstance((ApplicationWeatherBase) this).showAppOpenAd(activity);
    }

    public void enableOpenAd() {
        AdsHelper.Companion.getInstance((ApplicationWeatherBase) this).appOpenAdEnabled = true;
    }

    public void disableOpenAd() {
        //Disable OpenAds
        AdsHelper.Companion.getInstance((ApplicationWeatherBase) this).appOpenAdEnabled = false;
    }

    @Override
    public List<Class<? extends Activity>> excludeAppOpenAdsActivities() {
        // Builds the exclusions in this order: the station entry activity, the two widget
        // configuration screens, and then whatever the superclass excludes.
        List<Class<? extends Activity>> list = new ArrayList<>();
        list.add(getIntentStationClass());
        list.add(_Widget5x2StyleConfigurationActivity.class);
        list.add(_WidgetAutoConfigurationActivity.class);
        list.addAll(super.excludeAppOpenAdsActivities());
        return list;
    }

    @Override
    public boolean isManuallyInit() {
        return false;
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int store() {
        return 0;
    }

    @Override
    public List<LocationInfo> getCitiesList() {
        // Loads the cities first, so the list reflects storage even if nothing else has loaded
        // them yet. Locations come back in repository order.
        CityRepository.loadCities();
        ArrayList<LocationInfo> citiesNativeInfoList = new ArrayList<>();
        ArrayList<WeatherData> allWeatherDataArrayList = CityRepository.getAll();
        for (int i = 0; i < allWeatherDataArrayList.size(); i++) {
            citiesNativeInfoList.add(allWeatherDataArrayList.get(i).location);
        }
        return citiesNativeInfoList;
    }

    @Override
    public boolean isAdsMuted() {
        return false;
    }

    @Override
    public int interstitialAdsShowInterval() {
        return 3;
    }

    @Override
    public String appName() {
        return getAppPromotionName();
    }

    @Override
    public void releaseAd(View layout) {

    }

    @Override
    public int getCitiesCount() {
        return CityRepository.cityCount();
    }

    @Override
    public void onRefreshingData(int i) {
        // If the repository has no data for this id, the refresh is passed to AppContextProvider.
        // Otherwise the city updates itself with flag 64.
        WeatherData weatherData = CityRepository.getWeatherData(i);
        if (weatherData == null) {
            AppContextProvider.refreshCity(i);
        } else {
            // 64 is the same value as the 0x40 bit that onUpdateDataSucceed and onUpdateDataFailed
            // test.
            weatherData.update(64);
        }
    }

    @Override
    public void onUpdateDataFailed(WeatherData weatherData, int weatherType, boolean b) {
        // The two bit tests are independent of each other. For example, a type of 0x48 sets both
        // 0x40 and 0x08, so both branches run.
        if ((weatherType & 0x40) != 0) {
            if (weatherData != null)
                AppContextProvider.refreshCity(weatherData.location.id);
        }

        if ((weatherType & 0x8) != 0) {
            if (weatherData != null) {
                int cityId = weatherData.location.id;
                WeatherNotifier.notifyCity(cityId, false);
                // This compares the failed city with the city chosen for notifications in
                // settings.
                if (weatherData.location.id == SettingsPrefs.getNotifyCityId()) {
                    WeatherNotifier.notifyCity(weatherData.location.id, false);
                }
            }
        }
    }

    @Override
    public void onUpdateDataSucceed(WeatherData weatherData, int weatherType) {
        // When the 0x40 bit is set, the success path refreshes the city and tracks its id in
        // analytics.
        if ((weatherType & 0x40) != 0) {
            int cityId = weatherData.location.id;
            AppContextProvider.refreshCity(cityId);
            r5.AnalyticsTracker.trackLocation(cityId);
        }

        if ((weatherType & 0x8) != 0) {
            int cityId = weatherData.location.id;
            WeatherNotifier.notifyCity(cityId, true);

            // Widgets are redrawn only for updates that carry the 0x8 bit.
            WidgetRefresher.refresh(getApplicationContext());
        }
    }


    public abstract String getAppName();

    /**
     * please set your application name which is used to promote .
     *
     * @return promotion apk name
     */
    public abstract String getAppPromotionName();

    @Override
    public abstract List<ModuleHost> adsSources();

    @Override
    public abstract boolean isAqiNativeAd();

    public abstract int getNotificationIconResId();

    public abstract Class<? extends Activity> getMainClass();

    /**
     * Hands the context to StatisticsInitializer, which enqueues the statistics worker.
     */
    public void notifyStatisticsEvent(Context context) {
        StatisticsInitializer.enqueueStatisticsWorker(context);
    }

    @Override
    public AirQualityData getAirQualityData(int cityId) {
        WeatherData weatherData = CityRepository.getWeatherData(cityId);
        if (weatherData != null) {
            return weatherData.getAirQuality();
        }
        return null;
    }

    @Override
    public LocationInfo getCityData(int cityId) {
        WeatherData weatherData = CityRepository.getWeatherData(cityId);
        if (weatherData != null) {
            return weatherData.location;
        }
        return null;
    }

    @Override
    public boolean isLightDay(int cityId) {
        WeatherData weatherData = CityRepository.getWeatherData(cityId);
        // Daytime is the default. It stays true when the city is unknown or has no daily
        // forecasts.
        boolean lightDay = true;
        if (weatherData != null && !ListUtils.isEmpty(weatherData.getDailyForecasts())) {
            DailyForecast dailyForecast = (DailyForecast) weatherData.getDailyForecasts().get(0);
            // The time state is computed from the city location and the first daily forecast. A
            // state of 3 or more counts as not daytime.
            if (TimeUtils.getTimeState(weatherData.location, dailyForecast) >= 3) {
                lightDay = false;
            }
        }
        return lightDay;
    }


    /**
     * Above Android 13, a receiver registered from a context must be given an explicit export
     * flag. There every receiver is registered as RECEIVER_NOT_EXPORTED, while older versions use the
     * plain overload.
     */
    @Override
    public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        int sdk = Build.VERSION.SDK_INT;
        // The test is strictly greater than TIRAMISU, so API 33 itself still takes the
        // two-argument overload.
        if (sdk > Build.VERSION_CODES.TIRAMISU) {
            return super.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            return super.registerReceiver(receiver, filter);
        }
    }

    /**
     * The callback type that widgets and reminders use to get icons, the next city and launch
     * intents from the application.
     */
    public interface RemoteCallback extends ReminderRegistry.Callback {
    }

    public abstract Class<? extends Activity> getIntentStationClass();

    public abstract int getDefaultDatasource();

    public abstract int getWeatherBackgroundResourceId(int weatherCode);

    public abstract int getWeatherIconNameFenvaroStd(int weatherCode);

    public abstract int getWeatherDarkIconNameFenvaroStd(int weatherCode);

    /**
     * Every launch intent built here targets the subclass's station activity. The boolean extras
     * tell that activity where the launch came from.
     */
    private class RemoteCallbackImpl implements ApplicationWeatherBase.RemoteCallback {
        private RemoteCallbackImpl() {
        }

        @Override
        public int getWeatherIconResId(int weatherCode) {
            return getWeatherIconNameFenvaroStd(weatherCode);
        }

        /**
         * Returns the id of the city after `cityId` and wraps around to the first city. For ids
         * [3, 7, 9]: 7 gives 9, while 9, or an id not in the list, gives 3. It returns -1 only
         * when there are no cities.
         */
        @Override
        public int getNextCityId(int cityId) {
            CityRepository.loadCities();
            if (ListUtils.isEmpty(CityRepository.getAll())) {
                return -1;
            } else {
                ArrayList<WeatherData> allWeatherDataArrayList = CityRepository.getAll();
                int id = allWeatherDataArrayList.get(0).location.id;
                for (int i = 0; i < allWeatherDataArrayList.size(); i++) {
                    if (allWeatherDataArrayList.get(i).location.id == cityId) {
                        if (i < allWeatherDataArrayList.size() - 1) {
                            id = allWeatherDataArrayList.get(i + 1).location.id;
                        }
                        break;
                    }
                }
                return id;
            }
        }

        @Override
        public Intent[] getNotificationIntents(int cityId) {
            Intent intent = new Intent(instance, getIntentStationClass());
            // The intent is started from the application context and not from an activity, so it
            // needs FLAG_ACTIVITY_NEW_TASK.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("notification_come", true);
            intent.putExtra("city_id", cityId);
            return (new Intent[]{intent});
        }

        @Override
        public Intent[] getWidgetIntents() {
            Intent intent = new Intent(instance, getIntentStationClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("to_widget_activity", true);
            return (new Intent[]{intent});
        }

        @Override
        public Intent[] getCityIntents(int cityId) {
            Intent intent = new Intent(instance, getIntentStationClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("widget_come", true);
            intent.putExtra("city_id", cityId);
            return (new Intent[]{intent});
        }

        @Override
        public Intent[] getManagerIntents() {
            Intent intent = new Intent(instance, getIntentStationClass());
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("widget_come", true);
            intent.putExtra("to_manager_activity", true);
            return (new Intent[]{intent});
        }
    }

    /**
     * Sets up alert pushes. It registers a push observer with ReminderRegistry, schedules workers
     * in the main process only, and publishes the callback and worker initializer through
     * WidgetCallbacks.
     */
    private void initBaseWidget() {
        Context context = instance;
        RemoteCallback callback = this.remoteCallback;
        // Shows the alert dialog, built here, for the city chosen for notifications in settings.
        h4.AlertCallback alertCallback = new h4.AlertCallback() {
            @Override
            public void show() {
                Log.d("ApplicationWeatherBase", "sendAlertNotificationDialog: ");
                // only while no activity of the app is in the foreground
                if (!(r5.ActivityLifecycleTracker.startedCount > r5.ActivityLifecycleTracker.stoppedCount)) {
                    Context appContext = ApplicationWeatherBase.this;
                    int cityId = SettingsPrefs.getNotifyCityId();
                    CityRepository.loadCities();
                    WeatherData weatherData = CityRepository.getWeatherData(cityId);
                    if (weatherData != null) {
                        ArrayList<AlarmSummary> alerts = weatherData.getAlarms();
                        if (!ListUtils.isEmpty(alerts)) {
                            AlertPushData data = new AlertPushData(weatherData.location, alerts);
                            // Only push type 2 shows the floating dialog. Any other type shows
                            // nothing from here.
                            if (SettingsPrefs.getAlertPushType() == 2) {
                                Context applicationContext = appContext.getApplicationContext();
                                try {
                                    // A dialog is built only while the stored dialog is null. The
                                    // dialog is stored at the end of this block, so an alert that
                                    // is already showing blocks a second one.
                                    if (c6.AlertDialogs.dialog == null) {
                                        View view = LayoutInflater.from(applicationContext)
                                                .inflate(R.layout.layout_alert_push_dialog, null);
                                        ((TextView) view.findViewById(R.id.city_name_tv)).setText(data.cityData.name);
                                        // Only the first alert in the list is shown, even when the
                                        // city has several.
                                        AlarmSummary alert = data.alertDataList.get(0);
                                        if (alert != null) {
                                            TextView contentView = (TextView) view.findViewById(R.id.alert_content_tv);
                                            if (!TextUtils.isEmpty(alert.source)) {
                                                // Removes the {Source} placeholder from the label
                                                // and trims it, then appends the source after a
                                                // space. Text "T" with source "S" becomes "T", a
                                                // newline, the label, a space and "S".
                                                String sourceLabel = applicationContext.getString(R.string.Accu_Source_Colon_SourceName)
                                                        .replace("{Source}", "").trim();
                                                contentView.setText(alert.text + "\n" + sourceLabel + " " + alert.source);
                                            } else {
                                                contentView.setText(alert.text);
                                            }
                                        }
                                        AlertDialog dialog = new AlertDialog.Builder(applicationContext).create();
                                        if (dialog.getWindow() != null) {
                                            dialog.getWindow().setWindowAnimations(R.style.dialog_window_anim);
                                            // The dialog is built from the application context, so
                                            // it has no activity window. It uses an overlay window
                                            // type instead: TYPE_APPLICATION_OVERLAY from Android
                                            // O on, and TYPE_SYSTEM_ALERT below that.
                                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
                                            } else {
                                                dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
                                            }
                                        }
                                        // The width, the content view and the transparent
                                        // background are applied after show(), once the window has
                                        // been set up. Integer division keeps the width at five
                                        // sixths of the screen: 1080 px gives 1080 / 6 * 5 = 900
                                        // px.
                                        dialog.show();
                                        if (dialog.getWindow() != null) {
                                            WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                                            attributes.width = DensityUtils.getScreenWidth(applicationContext) / 6 * 5;
                                            dialog.getWindow().setAttributes(attributes);
                                            dialog.getWindow().setContentView(view);
                                            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
                                        }
                                        dialog.setOnDismissListener(c6.AlertDismissListener.INSTANCE);
                                        ((Button) view.findViewById(R.id.detail_btn))
                                                .setOnClickListener(new c6.AlertDetailClickListener(applicationContext, data, dialog));
                                        // The stored dialog is what the null check above reads, so
                                        // it must be set once the dialog has been shown.
                                        c6.AlertDialogs.dialog = dialog;
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                SettingsPrefs.getAlertPushType();
                            }
                        }
                    }
                    Log.d("ApplicationWeatherBase", "sendAlertNotificationDialog ed: ");
                }
            }
        };
        // `instance` was assigned in onCreate before this method is called.
        if (context != null) {
            h4.PushNotifier pushNotifier = new h4.PushNotifier(context);
            h4.PushObserver notificationObserver = new h4.PushObserver(pushNotifier, context);
            HashSet<ReminderRegistry.Observer> observers = ReminderRegistry.observers;
            // Locks the shared observer set while adding, because other code may go through it at
            // the same time.
            synchronized (observers) {
                observers.add(notificationObserver);
            }
            Context appContext = context.getApplicationContext();
            h4.PushWorkerInitializer workerInitializer = new h4.PushWorkerInitializer(pushNotifier, alertCallback, context);
            if (appContext instanceof Application) {
                try {
                    ActivityManager am = (ActivityManager)
                            appContext.getSystemService(Context.ACTIVITY_SERVICE);
                    // Finds the name of this process by matching its pid among the running
                    // processes. If the list is null, the name stays "" and no workers are
                    // scheduled.
                    List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
                    String processName = "";
                    if (processes != null) {
                        for (ActivityManager.RunningAppProcessInfo process : processes) {
                            if (process.pid == Process.myPid()) {
                                processName = process.processName;
                                break;
                            }
                        }
                    }
                    // Workers are scheduled only in the process whose name equals the package
                    // name, which is the main process. Other processes of the app skip this step.
                    if (Objects.equals(processName, appContext.getPackageName())) {
                        WorkerScheduler.start(appContext);
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            } else {
                Log.i("NotifiWorker-fore", "init err");
            }

            // These statics are what widget code reads to reach the application context, the
            // remote callback and the worker initializer.
            GlobalContext.context = appContext.getApplicationContext();
            WidgetCallbacks.remoteCallback = callback;
            WidgetCallbacks.pushWorkerInitializer = workerInitializer;
        }
    }

    /**
     * The weather view config that AppSettings uses. It reads city data from CityRepository and
     * units from SettingsPrefs.
     */
    public static final class WeatherDataProvider extends WeatherViewConfig {
        @Override
        public BaseWeatherData findCityData(int cityId) {
            WeatherData weatherData = CityRepository.getWeatherData(cityId);
            if (weatherData != null) {
                return weatherData;
            }
            // An unknown id falls back to the first city. The result is null only when the
            // repository holds no cities.
            if (CityRepository.cityCount() > 0) {
                return CityRepository.getAll().get(0);
            }
            return null;
        }

        @Override
        public ArrayList<BaseWeatherData> getAllCities() {
            ArrayList<BaseWeatherData> allWeatherData = new ArrayList<>();
            // Copies the cities into a new list of the base type, so callers get a separate list
            // rather than the repository's own.
            allWeatherData.addAll(CityRepository.getAll());
            return allWeatherData;
        }

        @Override
        public void onRefreshStart() {

        }

        @Override
        public void onRefreshEnd() {

        }

        @Override
        public boolean isTwentyFourHourClock() {
            return SettingsPrefs.is24HourFormat();
        }

        @Override
        public void onSettingsChanged() {

        }

        @Override
        public void onCityChanged() {

        }

        @Override
        public void onStart() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public boolean isMetric() {
            return SettingsPrefs.getTemperatureUnit() == 0;
        }

        @Override
        public int getUnitType() {
            // Wind units 1 and 2 are passed through as they are. Any other value, including 0 or
            // an index out of range, maps to 0.
            switch (SettingsPrefs.getWindUnit()) {
                case 1:
                    return 1;
                case 2:
                    return 2;
                default:
                    return 0;
            }
        }

        @Override
        public String getLocaleTag() {
            // Returns the date format setting from SettingsPrefs as the locale tag.
            return SettingsPrefs.getDateFormat();
        }
    }

    public ce.MsnNewsDataHelper getMsnNewsDataHelper() {
        // Builds the helper again if the field has been set to null since onCreate.
        if (msnNewsDataHelper == null) {
            msnNewsDataHelper = new ce.MsnNewsDataHelper();
        }
        return msnNewsDataHelper;
    }

    public void setRadarWebView(GoWeatherRadarView radarWebView) {
        this.radarWebView = radarWebView;
    }


    public GoWeatherRadarView getRadarWebView() {
        return radarWebView;
    }

    /**
     * Detaches the news view from its parent, clears its JS callback, marks it as released,
     * releases it and removes the "android" interface. The field still points to the view
     * afterwards.
     */
    public void removeMsnWebView() {
        if (msnWebView != null) {
            ViewGroup parent = (ViewGroup) msnWebView.getParent();
            if (parent != null) {
                parent.removeView(msnWebView);
            }
            msnWebView.jsCallback = null;
            msnWebView.released = true;
            msnWebView.releaseWebView();
            msnWebView.removeJavascriptInterface("android");
        }
    }

    /**
     * Detaches the radar view and clears its JS callback and the "android" interface. The field is
     * not cleared, so getRadarWebView still returns the detached view.
     */
    public void removeRadarWebView() {
        if (radarWebView != null) {
            ViewGroup parent = (ViewGroup) radarWebView.getParent();
            if (parent != null) {
                parent.removeView(radarWebView);
            }
            radarWebView.jsCallback = null;
            radarWebView.removeJavascriptInterface("android");
        }
    }

    public void setRadarLayout(ViewGroup radarLayout) {
        this.radarLayout = radarLayout;
    }

    public ViewGroup getRadarLayout() {
        return radarLayout;
    }

    public void setMsnWebView(MsnView msnWebView) {
        this.msnWebView = msnWebView;
    }

    public MsnView getMsnWebView() {
        return msnWebView;
    }

    public int getShowingNavHeight() {
        return showingNavHeight;
    }

    public void setShowingNavHeight(int showingNavHeight) {
        this.showingNavHeight = showingNavHeight;
    }

    public boolean isNotchScreen() {
        return notchScreen;
    }

    public void setNotchScreen(boolean notchScreen) {
        this.notchScreen = notchScreen;
    }

    public static final class StateHolder {

    }

    /**
     * Hides its container when the native ad closes. The other events do nothing.
     */
    public static final class AqiNativeAdCallback implements NativeCallback {
        private final FrameLayout layout;

        public AqiNativeAdCallback(FrameLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onAdError(String errorMessage) {

        }

        @Override
        public void onAdLoaded(Object ad) {

        }

        @Override
        public void onAdClosed() {
            layout.setVisibility(View.GONE);
        }

        @Override
        public void onAdShown() {

        }

        @Override
        public boolean isEnabled() {
            return true;
        }
    }

    @Override
    public View loadAd(Activity activity, FrameLayout frameLayout, AdType adType) {

        // Type 0 adds the gift view, but only for an activity when the user is neither pro nor
        // VIP. In every other case, including that one failing, the method returns null.
        if (adType.type == 0) {
            if (activity != null
                    && !SettingsPrefs.isWeatherProVersion()
                    && !SettingsPrefs.isAppVip()) {
                return addGiftSwitchView(activity, frameLayout);
            }
        }

        // Type 1 shows the native ad when isAqiNativeAd is true and a banner otherwise. Both are
        // skipped for pro and VIP users.
        if (adType.type == 1) {
            if (!SettingsPrefs.isWeatherProVersion()
                    && !SettingsPrefs.isAppVip()) {
                if (isAqiNativeAd()) {
                    AdsHelper.Companion.getInstance((ApplicationWeatherBase) this).showNativeAd(frameLayout.getContext(), frameLayout, "", 2, true, new ApplicationWeatherBase.AqiNativeAdCallback(frameLayout));
                } else {
                    AdsHelper adsHelper = AdsHelper.Companion.getInstance((ApplicationWeatherBase) this);
                    adsHelper.showBannerAd((ApplicationWeatherBase) this, frameLayout, "", 0, false, null);
                }
            }
        }
        return null;
    }

    private View addGiftSwitchView(Activity activity, FrameLayout frameLayout) {
        GiftSwitchView giftView = new GiftSwitchView(activity, null);
        // The view is attached to the frame before the cover is shown on it.
        frameLayout.addView(giftView);
        GiftCoverHelper.showGiftCover(activity, giftView);
        return giftView;
    }
}
