/*
 * Hosts a swipeable pager with one WeatherMainPager per saved city, along with the title bar,
 * drawer and animated weather background. initViews sets up the static AppSession promotion state,
 * the pager adapter, the indicator and ad consent, then loads cities on a background executor and
 * posts them back to the main thread. There, updateCityList grows or shrinks the pages to match
 * and binds each page to a city id. selectCity is reached from page settles, intents and
 * MainCallbacks; it keeps currentPosition and currentCityId in step and schedules the background
 * redraw. The lifecycle methods pause and resume the background effects, and onDestroy saves
 * counters and resets the shared AppSession fields.
 */
package com.fenvaro.weather.ui.main;


import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;


import app.weather.support.PermissionGate;

import app.util2.ActivityStack;
import app.util2.WebViewPool;

import ads.AdsState;

import app.callbacks.ActivityCallbacks;
import app.callbacks.DelayedRunnable;

import repository.CityRepository;
import data.WeatherData;

import model.LocationInfo;
import model.HourlyForecast;

import app.click.ActionClickListener2;
import app.click.ClickDispatcher;
import app.click.DispatchClickListener;

import com.fenvaro.jpweatherinfo.moon_phase.MoonPhaseActivity;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityMsnRadarBase;
import com.fenvaro.weather.databinding.ActivityWeatherMainBinding;
import com.fenvaro.weather.databinding.LayoutWeatherMainContentBinding;
import com.fenvaro.weather.ui.activity.ActivityIntentStation;
import com.fenvaro.weather.ui.activity.ActivityWeatherLaunch;
import com.fenvaro.weather.view.anim.ParticleEffectView;
import com.fenvaro.weather.view.anim.RainParticle;
import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;


import app.weather.promo.ConsentCallback;
import app.weather.promo.ConsentRequester;
import app.weather.promo.WeatherObserver;

import app.util.AppExecutors;
import app.util.SettingsPrefs;
import app.util.WeatherCodeUtils;

import radar.dialog.FirstSettingDialog;
import radar.dialog.LoadingDialog;

import app.weather.sky.WeatherView;

import analytics.AnalyticsTracker;

import app.forecast.ForecastPagerAdapter;

import indicator.IndicatorPageListener;

import java.io.File;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import utils.ListUtils;

import state.live.ModelLiveDataHolder;

import app.weather.pager.BackgroundAnimController;
import app.weather.pager.StartActivityCallback;
import app.weather.pager.WeatherBackgroundView;
import app.weather.pager.WeatherMainPager;
import app.weather.pager.WeatherMainPresenter;
import app.weather.pager.WeatherPageChangeListener;

import net.fenvaro.android.xmlparser.application.AbstractApplication;
import net.fenvaro.android.xmlparser.update.UpdateManager;
import net.fenvaro.android.xmlparser.widget.dialog.ExitDialog;
import net.fenvaro.android.xmlparser.widget.dialog.RateDialog;

import app.ui.callbacks.ActivityObserver;

import promo.AppInfo;
import promo.AppInfoListener;
import promo.AppSession;
import promo.ConsentHandler;

import promoutil.AppStoreLauncher;
import promoutil.RegionUtils;

import app.weather.ui.RadarDialog;


import app.weather.promo.PromoteTask;

import promotion.config.StatisticsInitializer;

import store.StoreProvider;

import v4.ConsentRequestFactory;
import kotlin.jvm.internal.Ref;

import weather.forecast.storm.radar.R;

import app.loader.ForecastLoader;

import widget.WidgetRefresher;

public class ActivityWeatherMain extends BaseActivity<ActivityWeatherMainBinding> implements AppInfoListener {

    /**
     * Always 0; it is assigned in the static initializer at the end of the class.
     */
    public static final int INITIAL_INDEX;
    /**
     * Holds the page list (pages) that updateCityList resizes; page i is bound to entry i of the
     * city list, so page positions and list indexes line up.
     */
    public ForecastPagerAdapter pagerAdapter;
    /**
     * Bound to the looper of the thread that constructs the activity; it runs the delayed
     * background redraw and the task posted after pages are bound.
     */
    public final Handler handler;
    /**
     * Pager index of the shown city; selectCity and onCitySelected write it, and
     * backgroundUpdater, showMoonPhase, showRadarDialog and the cancel callbacks read it.
     */
    public int currentPosition;
    /**
     * Location id of the shown city, not a pager index; while it is 0, updateBackground accepts
     * any city. selectCity and handleIntent also save it under current_city_id.
     */
    public int currentCityId;
    /**
     * Passed into each WeatherMainPager as it is created, so pages added after
     * MainCallbacks.onShowMore sets it start expanded.
     */
    public boolean showMore;
    /**
     * Keeps the first-setting dialog from being added twice; onPause clears it when the dialog was
     * added, so onResume can add it again.
     */
    public boolean firstSettingShown;
    public FirstSettingDialog firstSettingDialog;
    /**
     * Null until initViews runs, which is why onStart, onStop and onDestroy check it before use.
     */
    public BackgroundAnimController backgroundHelper;
    /**
     * The WeatherMainPresenter; the nav header update, nav text size and the today-astronomy check
     * all go through it.
     */
    public WeatherMainPresenter alertHelper;

    public ActivityWeatherMain() {
        handler = new Handler();
        showMore = false;
        firstSettingShown = false;
        backgroundLocked = false;
        // MainCallbacks keeps a strong reference to this activity; initViews adds it to
        // AnalyticsTracker.listeners and onDestroy removes it.
        mainCallbacks = new MainCallbacks(this, ActivityWeatherMain.class.getName());
    }

    /**
     * Reconciles the pager with the given city list and makes one city current. Pages are removed
     * from or appended to the end until the counts match, then page i is bound to cities.get(i).
     * For example, 3 pages and 5 cities append 2 new pages, and 5 pages and 2 cities remove the
     * last 3 after releasing their ads and pending updates. A null or empty list only clears the
     * exist-cities flag and leaves the pages as they are.
     */
    public final void updateCityList(ArrayList<WeatherData> cities) {
        if (ListUtils.isEmpty(cities)) {
            SettingsPrefs.setExistCities(false);
            return;
        }
        SettingsPrefs.setExistCities(true);
        final int pageCount = this.pagerAdapter.getCount();
        int dataSize = cities.size();

        if (dataSize < pageCount) {
            // Reduce pager pages
            for (int i = 0; i < pageCount - dataSize; ++i) {
                // The count is read again on each pass because the previous pass shrank it; the
                // bounds check skips a removal when getCount and pages disagree.
                int lastIndex = this.pagerAdapter.getCount() - 1;
                if (lastIndex >= 0 && lastIndex < this.pagerAdapter.pages.size()) {
                    WeatherMainPager removed = (WeatherMainPager) this.pagerAdapter.pages.get(lastIndex);
                    if (removed != null) {
                        // The page's ads and pending update are released before the page is
                        // dropped from the list.
                        removed.destroyAds();
                        removed.cancelUpdate();
                    }
                    this.pagerAdapter.pages.remove(lastIndex);
                }
            }
            // Notified once after the loop, so the pager rebinds a single time.
            this.pagerAdapter.notifyDataSetChanged();
        } else if (dataSize > pageCount) {
            // Increase pager pages
            ArrayList<WeatherMainPager> newPages = new ArrayList<>();
            int pagersToAdd = dataSize - pageCount;
            for (int i = 0; i < pagersToAdd; ++i) {
                // The pager is the parent for layout params, but attachToRoot is false, so the
                // inflated view is not added to the pager here.
                View view = LayoutInflater.from(this)
                        .inflate(R.layout.fragment_weather_main, viewBinding.mainContent.mainViewpager, false);
                // Each page holds only a weak reference to this activity and starts with the
                // current showMore state.
                newPages.add(new WeatherMainPager(view, new WeakReference<>(this), showMore));
            }
            if (!newPages.isEmpty()) {
                this.pagerAdapter.pages.addAll(newPages);
                this.pagerAdapter.notifyDataSetChanged();
            }
        }

        // Bind the city of each page
        for (int i = 0; i < this.pagerAdapter.getCount(); ++i) {
            // Binding stops at the shorter of the page count and the city list.
            if (i >= cities.size()) break;
            WeatherData data = cities.get(i);
            // A null entry leaves that page bound to whatever city it had before.
            if (data == null) continue;

            WeatherMainPager pager = this.pagerAdapter.getPage(i);
            // Pages store the location id; selectCity and backgroundUpdater later use it to look
            // the city up again.
            int cityId = data.location.id;
            pager.cityId = cityId;
            // setCityId below needs a packet, so one is created the first time a page is bound.
            if (pager.weatherPacket == null) {
                pager.weatherPacket = new WeatherPacket();
            }
            pager.weatherPacket.setCityId(cityId);
            // The packet is pushed to the list adapter only while the recycler is not computing a
            // layout.
            if (!pager.binding.weatherMainRecycler.isComputingLayout()) {
                pager.adapter.setPacket(pager.weatherPacket);
            }
        }

        // Setup notifications
        setCityNotification(cities);

        // Posted 200 ms later on the main handler, after the page bindings above are in place.
        handler.postDelayed(new DelayedRunnable(this, 0x2), 0xc8L);

        // Update indicator
        ViewPagerIndicator indicator = viewBinding.mainContent.mainTitle.viewPagerIndicator;
        // The indicator's page count follows the city list size, and invalidate redraws it with
        // the new count.
        indicator.pageCount = cities.size();
        indicator.invalidate();

        ViewPagerIndicator indicator2 = viewBinding.mainContent.mainTitle.viewPagerIndicator;
        // Finds the first city flagged as a device location, saves its id under location_city_id
        // and tells the indicator whether such a city exists; any later location entries are
        // ignored.
        boolean hasLocation = false;
        for (int i = 0; i < cities.size(); ++i) {
            WeatherData data = cities.get(i);
            if (data != null && data.location.isLocation) {
                hasLocation = true;
                int cityId = data.location.id;
                PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("location_city_id", cityId).apply();
                break;
            }
        }
        indicator2.setHasLocation(hasLocation);

        // Determine current city index
        currentPosition = findCityIndex(cities, this.currentCityId);
        // The previous currentCityId is mapped to its new index, so the same city stays shown
        // after pages are added or removed; an id no longer in the list falls back to index 0.
        // selectCity then overwrites currentCityId with that page's city.
        selectCity(this.currentPosition);
        viewBinding.mainContent.mainViewpager.setCurrentItem(this.currentPosition);

        finishLauncher(ActivityWeatherLaunch.class);
        // The launch intent is handled only after the pages exist, so a city_id extra can move the
        // pager. isCreate is false here, so a missing city list does not open the manage screen
        // from this path.
        this.mainCallbacks.handleIntent(getIntent(), false);

        // Show nav menu highlight if necessary
        if (SettingsPrefs.hasMarsWeather() || alertHelper.isTodayAstEnabled()) {
            this.viewBinding.mainContent.mainTitle.menuNewPoint.setVisibility(View.VISIBLE);
        }

        this.viewBinding.mainContent.mainTitle.titleActionRadar.setVisibility(View.VISIBLE);

        // Widgets are refreshed only when notifications are switched on and a network is
        // available.
        if (SettingsPrefs.isNotifySwitchOn() && ListUtils.isNetworkAvailable(this)) {
            WidgetRefresher.refresh(ApplicationWeatherBase.getInstance());
        }

        // Called last, once pages exist; it returns early unless this activity is on top and the
        // app is on its first open.
        showFirstSettingDialog();
        // Shortcut creation runs on the scheduled executor, off the main thread.
        AppExecutors.getInstance().scheduledExecutor.execute(
                () -> createShortcuts(ActivityIntentStation.class)
        );
    }

    /**
     * Makes the page at pagerPosition current. It looks up the city by the page's cityId, then
     * updates the title, the indicator and the shared live data, binds the page and schedules the
     * background redraw. Nothing changes when the position has no page or the city is no longer in
     * the repository.
     */
    public final void selectCity(int pagerPosition) {
        WeatherMainPager pager = this.pagerAdapter.getPage(pagerPosition);
        if (pager == null) return;
        WeatherData data = CityRepository.getWeatherData(pager.cityId);
        if (data == null) return;

        this.currentPosition = pagerPosition;
        int cityId = data.location.id;
        this.currentCityId = cityId;
        // handleIntent writes the same current_city_id key when an intent picks a city.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("current_city_id", cityId).apply();
        this.viewBinding.mainContent.mainTitle.weatherCityNameTv.setText(data.location.name);
        // The indicator is told whether the first page is the one now shown.
        this.viewBinding.mainContent.mainTitle.viewPagerIndicator.setRefreshFirst(pagerPosition == 0);

        pager.bindWeather(data, false);
        // Removing before posting merges rapid selections into one background redraw, 30 ms after
        // the last of them.
        this.handler.removeCallbacks(this.backgroundUpdater);
        this.handler.postDelayed(this.backgroundUpdater, 30L);

        int cityId2 = this.currentCityId;
        MutableLiveData<WeatherData> modelLiveData = ModelLiveDataHolder.modelLiveData;
        WeatherData find = CityRepository.getWeatherData(cityId2);
        // Publishes the city's data to observers of the shared live data; LiveData.setValue must
        // be called on the main thread.
        ModelLiveDataHolder.modelLiveData.setValue(find);

        Activity activity = ActivityStack.getInstance().findActivity(ActivityWeatherLaunch.class);
        // Any launch screen still alive is closed once a city is shown.
        if (activity != null) ((ActivityWeatherLaunch) activity).forceFinish();

        this.alertHelper.updateNavHeader();
    }

    /**
     * Adds FirstSettingDialog at most once per showing. It requires this activity to be on top,
     * the app to be on its first open and the first_open_setting preference to still be true,
     * which is its default.
     */
    public final void showFirstSettingDialog() {
        if (!isTopActivity(this.getClass().getName())) {
            return;
        }
        if (!SettingsPrefs.isFirstOpenApp()) {
            return;
        }
        boolean flag = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getBoolean("first_open_setting", true);
        if (!flag) {
            return;
        }
        try {
            if (this.firstSettingShown) {
                return;
            }
            // The flag is set before the transaction, so a repeated call cannot add the dialog
            // again until onPause resets it.
            this.firstSettingShown = true;
            if (this.firstSettingDialog == null) {
                this.firstSettingDialog = new FirstSettingDialog();
            }
            if (!this.firstSettingDialog.isAdded()) {
                FragmentManager supportFragmentManager = this.getSupportFragmentManager();
                androidx.fragment.app.FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                transaction.add(this.firstSettingDialog, "DialogFirstSetting");
                // commitAllowingStateLoss does not throw if the activity state has already been
                // saved.
                transaction.commitAllowingStateLoss();
            }
            // The callback is set on every pass that gets this far, including when the dialog was
            // already added.
            this.firstSettingDialog.callback = new ActivityCallbacks(this, 4);
            if (ActivityStack.getInstance().hasActivity(ActivityWeatherLaunch.class)) {
                ActivityStack.getInstance().finishActivity(ActivityWeatherLaunch.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void applyOverrideConfiguration(Configuration override) {
        // On API level 25 and lower the override configuration is not applied at all.
        if (Build.VERSION.SDK_INT <= 0x19) {
            return;
        }
        super.applyOverrideConfiguration(override);
    }

    @Override
    public boolean onAppInfoLoaded(ArrayList<AppInfo> appInfoList) {
        AppSession.setAppInfoList(appInfoList);
        try {
            TextView countView = findViewById(R.id.newcount_tv);
            int newCount = AppSession.getNewCount();
            if (newCount > 0) {
                findViewById(R.id.promotion_icon).setVisibility(View.VISIBLE);
                if (newCount > 9) {
                    countView.setBackgroundResource(R.drawable.newcount_bg_little);
                    countView.setText("" + newCount);
                    countView.setTextSize(2, 9);
                } else {
                    countView.setBackgroundResource(R.drawable.newcount_bg);
                    countView.setText("" + newCount);
                    countView.setTextSize(2, 11);
                }
                countView.setVisibility(View.VISIBLE);
                countView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.newcount_in));
            } else {
                findViewById(R.id.promotion_icon).setVisibility(View.GONE);
            }
            return true;
        } catch (Exception ignored) {
            return true;
        }
    }

    /**
     * Back is resolved in this order: enabled dispatcher callbacks, an open drawer, landscape
     * orientation, a disabled region, and then the rate and exit dialogs. While APP_RATE is false
     * every Back shows the rate dialog; after that, a rated user leaves directly.
     */
    @Override
    public void onBackPressed() {
        // A view that takes Back (the fullscreen JMA map, see ee.BaseRadarMapView) gets it first.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        DrawerLayout drawerLayout = viewBinding.activityRoot;
        boolean drawerOpen = drawerLayout.isDrawerOpen(Gravity.START);
        if (drawerOpen) {
            viewBinding.activityRoot.closeDrawers();
        } else {
            // Orientation 2 is Configuration.ORIENTATION_LANDSCAPE, where Back closes the activity
            // without any dialog.
            if (getResources().getConfiguration().orientation == 2) {
                finish();
                return;
            }
            if (!RegionUtils.isEnabled(getApplication())) {
                finish();
                return;
            }
            if (!isFinishing()) {
                if (AppSession.preferences == null) {
                    AppSession.preferences = PreferenceManager.getDefaultSharedPreferences(this);
                }
                // Until APP_RATE becomes true, Back shows the rate dialog and the activity stays
                // open.
                if (!AppSession.preferences.getBoolean("APP_RATE", false)) {
                    RateDialog rateDialog = new RateDialog();
                    rateDialog.show(getSupportFragmentManager(), RateDialog.TAG);
                    return;
                }
                if (AppSession.isRated(this)) {
                    finish();
                    return;
                }
                // Chooses the ad container the exit dialog would use: the native layout when the
                // application reports that exit ad type, otherwise the banner layout.
                ViewGroup adLayout = getApplication() instanceof AbstractApplication ? ((AbstractApplication) getApplication()).exitDialogAdsType() == 0x65 ? AdsHelper.getInstance(getApplication()).exitNativeAdLayout : AdsHelper.getInstance(getApplication()).exitBannerAdLayout : AdsHelper.getInstance(getApplication()).exitBannerAdLayout;
                // An exit ad counts as ready only when its container already holds at least one
                // child view.
                boolean hasAd = adLayout != null && adLayout.getChildCount() > 0;
                // With no promotion list, the exit dialog needs a ready ad and no pending rate
                // prompt; otherwise Back just finishes.
                if (AppSession.appInfoList == null || AppSession.appInfoList.isEmpty()) {
                    if (hasAd && !AppSession.isNeedRate(this)) {
                        ExitDialog exitDialog = new ExitDialog();
                        exitDialog.show(getSupportFragmentManager(), ExitDialog.TAG);
                        return;
                    }
                    finish();
                    return;
                }
                String packageName;
                // An appIndex past the end of the list falls back to the first entry. initViews
                // sets appIndex to 2, so a list of 2 or fewer entries uses entry 0.
                if (AppSession.appInfoList.size() <= AppSession.appIndex) {
                    packageName = AppSession.appInfoList.get(0).packageName;
                } else {
                    packageName = AppSession.appInfoList.get(AppSession.appIndex).packageName;
                }
                // If the promoted package can be opened in the store, the same ad rule as above
                // decides; if it cannot, the exit dialog is shown whether or not an ad is ready.
                if (AppStoreLauncher.canOpen(this, packageName)) {
                    if (hasAd && !AppSession.isNeedRate(this)) {
                        ExitDialog exitDialog = new ExitDialog();
                        exitDialog.show(getSupportFragmentManager(), ExitDialog.TAG);
                        return;
                    }
                    finish();
                    return;
                }
                ExitDialog exitDialog = new ExitDialog();
                exitDialog.show(getSupportFragmentManager(), ExitDialog.TAG);
            }
        }

    }

    /**
     * Undoes the activity's setup. It dismisses the dialog, hides the background views, closes any
     * launch screen and saves the open and exit-dialog counters, each raised by one. It then
     * resets the static AppSession fields so the next create repeats initViews' one-time setup,
     * and destroys the shared ads, the radar web view and the web view pool.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (firstSettingDialog != null) firstSettingDialog.dismissAllowingStateLoss();
        if (backgroundHelper != null) {
            backgroundHelper.typeCache.clear();
            try {
                // Each child of divAnimPre is cast to WeatherBackgroundView; any failure is caught
                // and logged so the rest of the teardown still runs.
                int childCount = backgroundHelper.binding.divAnimPre.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ((WeatherBackgroundView) backgroundHelper.binding.divAnimPre.getChildAt(i)).hide();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        Activity findActivity = ActivityStack.getInstance().findActivity(ActivityWeatherLaunch.class);
        if (findActivity != null) ((ActivityWeatherLaunch) findActivity).forceFinish();
        Application applicationWeatherBase = ApplicationWeatherBase.getInstance();
        AppSession.sessionActive = false;
        SharedPreferences preferences = AppSession.preferences;
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            // Counters are saved as the in-memory value plus one; for example, app_open_times read
            // as 4 in initViews is saved as 5.
            editor.putInt("app_open_times", AppSession.appOpenTimes + 1);
            editor.putInt("exit_dialog_showed_count", AppSession.exitDialogShownCount + 1);
            editor.putInt("PLAY_ICON_INDEX", AppSession.playIconIndex);
            editor.apply();
        }
        // Resetting these makes initViews reload the preferences, region paths and counters, and
        // repeat the update check, on the next create.
        AppSession.initialized = false;
        AppSession.updateChecked = false;
        AppSession.appOpenTimes = 0;
        AppSession.cachedAppList = null;
        AppSession.cachedPromotions = null;
        AppSession.appInfoList = null;
        AppSession.loadedCount = 0;
        AppSession.updateManager = null;
        AppSession.exitDialogShownCount = 0;
        AdsHelper.Companion.getInstance(applicationWeatherBase).destroy();
        ApplicationWeatherBase.getInstance().removeRadarWebView();
        // Throws if the pool singleton is null, then empties its static free and in-use lists.
        Objects.requireNonNull(WebViewPool.getInstance());
        WebViewPool.freeViews.clear();
        WebViewPool.inUseViews.clear();
        LoadingDialog.dismissLoading();
        // Pairs with the add in initViews, so the tracker stops calling into this destroyed
        // activity.
        AnalyticsTracker.listeners.remove(this.mainCallbacks);
    }

    /**
     * Closes the drawer and dismisses the first-setting dialog; if the dialog was added, the shown
     * flag is reset so onResume can add it again.
     */
    @Override
    public final void onPause() {
        super.onPause();
        viewBinding.activityRoot.closeDrawers();
        if (firstSettingDialog != null) {
            if (firstSettingDialog.isAdded()) firstSettingShown = false;
            firstSettingDialog.dismissAllowingStateLoss();
        }
    }

    /**
     * The first-setting dialog is retried only once cities exist; showFirstSettingDialog then
     * applies its own first-open checks.
     */
    @Override
    public final void onResume() {
        super.onResume();
        if (SettingsPrefs.isExistCities()) {
            showFirstSettingDialog();
        }
    }

    /**
     * Shows the background views again and, for rainy weather, rebuilds the rain particle layer
     * that onStop cleared. updateBackground builds keys as timeline * 20 + weather type, and the %
     * 20 below takes the type part. So a key of 24 gives 4 and shows rain even when
     * ForecastLoader.isRain says no, while 21 gives 1 and returns early unless isRain is true.
     */
    @Override
    public final void onStart() {
        super.onStart();
        if (backgroundHelper != null) {
            try {
                int childCount = backgroundHelper.binding.divAnimPre.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    ((WeatherBackgroundView) backgroundHelper.binding.divAnimPre.getChildAt(i)).show();
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            // Rain particles only for rainy weather codes
            if (!ForecastLoader.isRain(backgroundHelper.currentType)) {
                int code = backgroundHelper.currentType % 20;
                if (code != 4 && code != 5 && code != 6 && code != 9) {
                    return;
                }
            }
            backgroundHelper.binding.backgroundRain.setVisibility(View.VISIBLE);
            // The RainParticle is created once and reused on later starts.
            if (backgroundHelper.rainEffect == null) {
                backgroundHelper.rainEffect = new RainParticle();
            }
            // Clearing first keeps exactly one rain effect in the particle list.
            backgroundHelper.binding.backgroundRain.clear();
            ParticleEffectView backgroundRain = backgroundHelper.binding.backgroundRain;
            backgroundRain.particles.add(backgroundHelper.rainEffect);
            // The animator is started only while the view is attached to a window; a detached view
            // is not started here.
            if (backgroundRain.isAttachedToWindow()) {
                backgroundRain.animator.start();
            }
        }
    }

    /**
     * Pauses each background effect, then hides and empties the rain layer; onStart adds the rain
     * back when the weather calls for it.
     */
    @Override
    public final void onStop() {
        super.onStop();
        if (backgroundHelper != null) {
            try {
                int childCount = backgroundHelper.binding.divAnimPre.getChildCount();
                for (int i = 0; i < childCount; i++) {
                    List<WeatherView> effects = ((WeatherBackgroundView) backgroundHelper.binding.divAnimPre.getChildAt(i)).animations;
                    if (effects != null) {
                        for (WeatherView effect : effects) {
                            effect.onPause();
                        }
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
            backgroundHelper.binding.backgroundRain.setVisibility(View.GONE);
            backgroundHelper.binding.backgroundRain.clear();
        }
    }


    /**
     * Applies AppTheme, drops the fullscreen flags, makes the root visible and closes any open
     * ActivityWeatherLaunch.
     */
    public void setMainTheme() {
        setTheme(R.style.AppTheme);
        clearFullscreenFlags();
        viewBinding.activityRoot.setVisibility(View.VISIBLE);
        Activity activity = ActivityStack.getInstance().findActivity(ActivityWeatherLaunch.class);
        if (activity != null) ((ActivityWeatherLaunch) activity).forceFinish();
    }

    public void showAlertView(boolean alerts) {
    }

    /**
     * Opens MoonPhaseActivity for the current page's city, using its latitude, longitude and time
     * zone and the time of the current hourly entry. It returns without action when there is no
     * page, no weather data or no current hourly entry.
     */
    public void showMoonPhase() {
        if (pagerAdapter == null) return;
        WeatherMainPager pager = pagerAdapter.getPage(currentPosition);
        if (pager == null) return;
        if (pager.weatherPacket == null) {
            pager.weatherPacket = new WeatherPacket();
        }
        // The packet is pointed at the page's city before reading, so the data and hourly lookups
        // below refer to that city.
        pager.weatherPacket.setCityId(pager.cityId);
        WeatherPacket packet = pager.weatherPacket;
        if (packet == null) return;
        WeatherData weatherData = packet.getWeatherData();
        if (weatherData == null) return;
        HourlyForecast hourlyNow = packet.getHourlyWeatherNow();
        if (hourlyNow == null) return;
        LocationInfo location = weatherData.location;
        Intent actionIntent = MoonPhaseActivity.getActionIntent(pager.activityRef.get(), location.latitude,
                location.longitude, hourlyNow.time, location.timeZone);
        // Show an interstitial first unless ads are off for this user
        if (!SettingsPrefs.isAppVip() && !SettingsPrefs.isWeatherProVersion()) {
            // Users who are neither VIP nor pro go through the interstitial, with
            // StartActivityCallback holding the intent; a false return starts the intent directly
            // here.
            if (!PermissionGate.showInterstitial(pager.activityRef.get(), new StartActivityCallback(pager, actionIntent))) {
                pager.activityRef.get().startActivity(actionIntent);
            }
        } else {
            pager.activityRef.get().startActivity(actionIntent);
        }
    }

    /**
     * On API 23 and lower it shows a fading RadarDialog when the application has a radar layout,
     * and otherwise scrolls the page to the radar card. Newer versions open ActivityMsnRadarBase
     * instead. Any exception is logged and ignored.
     */
    public void showRadarDialog() {
        try {
            if (pagerAdapter == null) return;
            WeatherMainPager pager = pagerAdapter.getPage(currentPosition);
            if (pager == null) return;
            if (Build.VERSION.SDK_INT <= 23) {
                if (ApplicationWeatherBase.getInstance().getRadarLayout() != null) {
                    final Reference<ActivityWeatherMain> activityRef = new WeakReference<>(this);
                    DialogFragment dialog = new RadarDialog();
                    final AppCompatActivity activity = activityRef.get();
                    // A destroyed activity cannot show the dialog, so the call ends here.
                    if (activity.isDestroyed()) return;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    dialog.show(transaction, "DialogFullGoRadar");
                } else {
                    // Scroll the page to the radar card
                    try {
                        // typePositions maps a card type to its list position; 6 is the type
                        // refreshed as the radar card elsewhere, and a missing entry scrolls to
                        // position 0.
                        Integer clickPosition = pager.adapter.typePositions.get(6);
                        pager.binding.weatherMainRecycler.smoothScrollToPosition(clickPosition != null ? clickPosition : 0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                ActivityMsnRadarBase.actionStart(this);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Debounces page settles. Each settle replaces the pending position, and selectCity runs 450
     * ms after the last one, so a quick swipe across several pages selects only the page where the
     * pager stops.
     */
    public static final class CityPageListener implements MainViewPager.OnPageSettleListener {
        public final WeakReference<ActivityWeatherMain> activityRef;
        public int pendingPosition;
        /**
         * Bound to the looper of the thread that builds this listener in initEvent, so the
         * selection runs on that thread.
         */
        public final Handler handler = new Handler();
        public final Runnable selectRunnable = new Runnable() {
            @Override
            public void run() {
                activityRef.get().selectCity(pendingPosition);

            }
        };

        public CityPageListener(WeakReference<ActivityWeatherMain> activity) {
            this.activityRef = activity;
        }

        @Override
        public final void onScrollStarted() {
        }

        @Override
        public final void onPageSettled(int index) {
            pendingPosition = index;
            handler.removeCallbacks(selectRunnable);
            handler.postDelayed(selectRunnable, 0x1c2L);
        }

    }

    /**
     * Redraws the background from the weather key and touch offset of the page at currentPosition;
     * selectCity posts it 30 ms after each selection.
     */
    public final Runnable backgroundUpdater = new Runnable() {
        @Override
        public void run() {
            WeatherMainPager pager = pagerAdapter.getPage(currentPosition);
            if (pager == null) return;

            int cityIndex = pager.cityId;
            int currentKey = pager.getWeatherKey();
            updateBackground(cityIndex, currentKey);
            updateBackgroundShadow(pager.touchDownY);
        }
    };
    /**
     * While true, updateBackground leaves the background unchanged; the constructor starts it as
     * false.
     */
    public boolean backgroundLocked;
    public final MainCallbacks mainCallbacks;

    /**
     * Ignores a call for any city other than the current one (unless currentCityId is still 0) and
     * does nothing while locked. A key other than -1 is shown as given. For -1 the key is built
     * from the current city's hourly forecast as timeline * 20 + weather type, so timeline 1 and
     * type 3 give 23. With no hourly entry, nothing changes.
     */
    public void updateBackground(int cityIndex, int weatherKey) {
        if (currentCityId != 0 && cityIndex != currentCityId) {
            return;
        }
        if (backgroundLocked) {
            return;
        }
        if (weatherKey != -1) {
            backgroundHelper.showBackground(weatherKey);
            return;
        }
        // A new packet is used only to look up the current city's hourly data.
        WeatherPacket packet = new WeatherPacket();
        packet.setCityId(currentCityId);
        HourlyForecast forecast = packet.getHourlyWeatherNow();
        if (forecast != null) {
            int index = packet.getTimeline() * 0x14 + WeatherCodeUtils.toWeatherType(forecast.weatherCode);
            backgroundHelper.showBackground(index);
        }

    }

    /**
     * Overload with no city filter, used by backgroundUpdater for the current page.
     */
    public void updateBackgroundShadow(float offset) {
        backgroundHelper.setProgress(offset);
    }

    /**
     * Drops offsets reported by a page whose city is not the current one.
     */
    public void updateBackgroundShadow(int cityIndex, float offset) {
        if (cityIndex != currentCityId) {
            return;
        }
        backgroundHelper.setProgress(offset);
    }

    /**
     * Returns the position of the first city with this location id, or 0 when the list is null,
     * empty or lacks the id. For example, ids [12, 40, 7] with 7 give 2, and 99 gives 0.
     */
    public final int findCityIndex(List<WeatherData> cities, int cityId) {
        if (ListUtils.isEmpty(cities)) return 0;
        for (int i = 0; i < cities.size(); i++) {
            if (cities.get(i).location.id == cityId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * The AppSession setup runs while initialized is false, and the update check and promo load
     * run while updateChecked is false; onDestroy resets both flags. The rest runs on every
     * create: it builds the helpers, pager and indicator, starts the city load and requests ad
     * consent.
     */
    @Override
    public final void initViews() {
        if (!AppSession.initialized) {
            AppSession.preferences = PreferenceManager.getDefaultSharedPreferences(this);
            // 2 is the promotion entry onBackPressed prefers; it falls back to entry 0 when the
            // list is shorter.
            AppSession.appIndex = 2;
            AppSession.appOpenTimes = AppSession.preferences.getInt("app_open_times", 0);
            // Outside the target region none of the paths or counters below are loaded, but
            // initialized still becomes true.
            if (AppStoreLauncher.isTargetRegion(this)) {
                List<String> euCountries = RegionUtils.getEuCountries(this);
                String country = Locale.getDefault().getCountry();
                ArrayList targetCountries = new ArrayList(Arrays.asList(getResources().getStringArray(R.array.target_country)));
                // The suffix is the lower-case country when target_country lists it, "eu" when the
                // upper-case code is in the EU list, and empty otherwise. A non-empty suffix gets
                // a leading slash and goes into the tool app list path; an empty one uses
                // V3/ToolAppList.xml.
                AppSession.countrySuffix = targetCountries.contains(country.toLowerCase()) ? country.toLowerCase() : (euCountries.contains(country.toUpperCase()) ? "eu" : "");
                if (!TextUtils.isEmpty(AppSession.countrySuffix)) {
                    AppSession.countrySuffix = new StringBuilder("/").append(AppSession.countrySuffix).toString();
                    AppSession.toolAppListPath = StatisticsInitializer.concatStrings(new StringBuilder("V3"), AppSession.countrySuffix, "/ToolAppList.xml");
                } else {
                    AppSession.countrySuffix = "";
                    AppSession.toolAppListPath = "V3/ToolAppList.xml";
                }
                // The icon and flash image folders sit under the app's private files directory and
                // are created if missing.
                AppSession.iconDir = getFilesDir() + "/icon/";
                AppSession.flashDir = getFilesDir() + "/flashimg/";
                File iconFolder = new File(AppSession.iconDir);
                if (!iconFolder.exists()) {
                    iconFolder.mkdirs();
                }
                File flashFolder = new File(AppSession.flashDir);
                if (!flashFolder.exists()) {
                    flashFolder.mkdirs();
                }
                AppSession.startDialogTimes = AppSession.preferences.getInt("start_dialog_times", 0);
                AppSession.playIconIndex = AppSession.preferences.getInt("PLAY_ICON_INDEX", 0);
                AppSession.exitDialogShownCount = AppSession.preferences.getInt("exit_dialog_showed_count", 0);
            }
            AppSession.initialized = true;
        }

        if (!AppSession.updateChecked) {
            // Set before starting, so a repeated initViews does not check for updates or load
            // promo data again until onDestroy clears it.
            AppSession.updateChecked = true;
            AppSession.updateManager = new UpdateManager();
            AppSession.updateManager.checkForUpdate(this);
            AppSession.loadPromoData(getApplication(), getFilesDir().getPath(), this);
        }

        AnalyticsTracker.listeners.add(mainCallbacks);

        // ACTION_NEXT values 2 and 3, or having no saved cities, give the window the sunny
        // background drawable; -1 means the extra is absent.
        final int actionNext = getIntent().getIntExtra("ACTION_NEXT", -1);
        if (actionNext == 2 || actionNext == 3 || !SettingsPrefs.isExistCities()) {
            getWindow().setBackgroundDrawableResource(R.mipmap.bg2_weather01_sunny);
        }
        if (SettingsPrefs.isFirstOpenApp()) {
            // On first open, has_mars_weather is written as false.
            PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("has_mars_weather", false).apply();
        }
        backgroundHelper = new BackgroundAnimController(new WeakReference<>(this));
        alertHelper = new WeatherMainPresenter(new WeakReference<>(this));
        // Pages are added later by updateCityList, so the indicator count below reflects only what
        // the new adapter holds at this point.
        pagerAdapter = new ForecastPagerAdapter();

        // Setup pager adapter
        viewBinding.mainContent.mainViewpager.setAdapter(pagerAdapter);
        final LayoutWeatherMainContentBinding contentBinding = viewBinding.mainContent;
        ViewPagerIndicator indicator = contentBinding.mainTitle.viewPagerIndicator;
        indicator.pageCount = contentBinding.mainViewpager.getAdapter().getCount();
        indicator.showLocation = false;
        IndicatorPageListener listener = new IndicatorPageListener(contentBinding.mainTitle.viewPagerIndicator);
        contentBinding.mainViewpager.addOnPageChangeListener(listener);
        // Mirrors the indicator horizontally in right-to-left layouts.
        if (isRTL()) {
            viewBinding.mainContent.mainTitle.viewPagerIndicator.setRotationY(180.0f);
        }

        if (SettingsPrefs.isExistCities() && !SettingsPrefs.isFirstOpenApp()) {
            isDisableOpenAd();
        }

        // The saved cities are loaded off the main thread and handed back to updateCityList.
        AppExecutors.getInstance().scheduledExecutor.execute(() -> handler.post(new PromoteTask(this, CityRepository.loadCities(), 3)));
        ConsentCallback consentCallback = new ConsentCallback() {
            @Override
            public final void onSuccess() {
                ActivityWeatherMain activity = ActivityWeatherMain.this;
                AdsState bannerHelper = activity.adManager;
                // On consent success the banner is enabled and loaded into layoutBanner.
                bannerHelper.enabled = true;
                bannerHelper.load(activity, activity.viewBinding.mainContent.layoutBanner, false, null);
            }

            @Override
            public final void onFailure(String message) {
            }
        };
        AdsHelper helper = AdsHelper.getInstance(getApplication());
        ConsentHandler consentHandler = new ConsentHandler(this, consentCallback);
        // True only when the application is a StoreProvider whose store() returns 1; the value is
        // handed to ConsentRequester.
        Ref.BooleanRef requestConfig = new Ref.BooleanRef();
        Application application = helper.application;
        if (application instanceof StoreProvider) {
            requestConfig.element = ((StoreProvider) application).store() == 1;
        }
        // Request consent once, then initialize ads when they may be requested
        if (!helper.consentRequested) {
            // The flag lives on the AdsHelper singleton, so consent is requested once per helper
            // instance rather than once per activity.
            helper.consentRequested = true;
            helper.consentInformation.requestConsentInfoUpdate(this, ConsentRequestFactory.create(helper.application),
                    new ConsentRequester(requestConfig, helper, this, consentHandler),
                    new WeatherObserver(consentHandler, 0));
        }
        // getAndSet lets only the first caller initialize ads; the banner is then loaded through
        // the same success path that consent uses.
        if (helper.canRequestAds() && !helper.adsInitialized.getAndSet(true)) {
            helper.initializeAds();
            consentHandler.onSuccess();
        }
        this.viewBinding.mainContent.mainViewpager.addOnPageChangeListener(
                new WeatherPageChangeListener(this)
        );
    }

    /**
     * Starts the service and registers the debounced CityPageListener, the three title-bar click
     * handlers and an observer on CityRepository.locationState owned by this activity. It then
     * calls startLocation(false).
     */
    public final void initEvent() {
        this.actionStartService();
        this.viewBinding.mainContent.mainViewpager.addPageListener(
                new CityPageListener(new WeakReference<>(this))
        );
        this.viewBinding.mainContent.mainTitle.mainAlertBtn.setOnClickListener(
                new ClickDispatcher(this, 0x7)
        );
        this.viewBinding.mainContent.mainTitle.mainWidgetBtn.setOnClickListener(
                new ActionClickListener2(this, 0x7)
        );
        this.viewBinding.mainContent.mainTitle.titleActionRadar.setOnClickListener(
                new DispatchClickListener(this, 0x7)
        );
        CityRepository.locationState.observe(this, new ActivityObserver(this, 0x1));
        this.startLocation(false);
    }

    @Override
    public final void initData() {
        // BaseActivity calls initViews then initData; the listeners are wired here, after the views.
        initEvent();
    }

    static {
        INITIAL_INDEX = 0;
    }

    public boolean isShowMore() {
        return showMore;
    }

    /**
     * Only the flag changes here; MainCallbacks.onShowMore expands the pages that already exist
     * itself.
     */
    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }
}
