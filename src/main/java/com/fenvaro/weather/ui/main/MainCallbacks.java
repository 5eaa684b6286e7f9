/*
 * Receives app-wide events as an IntentHandler and applies them to the main activity it holds:
 * city list reloads, city selection, update cancels, show-more expansion, nav header refresh and
 * setting changes. handleIntent turns the launch intent's extras into a selected city and an
 * optional jump to another screen, then clears the intent so it is not handled again.
 * onSettingChanged maps each reason code to the card types refreshed on every page.
 */
package com.fenvaro.weather.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

import androidx.lifecycle.MutableLiveData;

import app.util2.ActivityStack;

import repository.CityRepository;
import data.WeatherData;

import com.fenvaro.weather.ui.activity.ActivityWeatherAlarm;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;
import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;
import com.fenvaro.weather.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.ui.activity.ActivityWeatherWidget;

import androidx.preference.PreferenceManager;

import app.util.SettingsPrefs;

import analytics.AnalyticsTracker;
import events.IntentHandler;

import app.forecast.ForecastAdapter;

import state.live.ModelLiveDataHolder;

import app.weather.pager.AdsEnabler;
import app.weather.pager.DispatchRunnable;
import app.weather.pager.WeatherMainPager;
import app.weather.pager.WeatherMainPresenter;

import navigation.ActivityNavigator;

public final class MainCallbacks extends IntentHandler {
    /**
     * A strong reference set from the activity's constructor; every callback reaches pagerAdapter,
     * the position fields and the views through it.
     */
    public final ActivityWeatherMain activity;

    /**
     * Turns on showMore for pages created later. It then expands each existing page whose adapter
     * is not yet showing the full list, ends its load-more state and removes its load footer.
     */
    @Override
    public final void onShowMore() {
        // Show more selected
        activity.setShowMore(true);
        for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
            WeatherMainPager pager = activity.pagerAdapter.getPage(i);
            if (pager.adapter == null || pager.adapter.showFullList) continue;
            pager.adapter.showAllItems();
            pager.binding.weatherMainRefresh.finishLoadMore();
            pager.binding.weatherMainRefresh.removeView(pager.binding.loadFooter);
        }
    }

    /**
     * Setting the same adapter again makes the pager drop and recreate its page views before
     * updateCityList reconciles them with the repository's cities.
     */
    @Override
    public final void onCityListChanged() {
        AnalyticsTracker.notifyListeners();
        activity.viewBinding.mainContent.mainViewpager.setAdapter(activity.pagerAdapter);
        // Load city list
        activity.updateCityList(CityRepository.getAll());
    }

    /**
     * Handles a city_id extra first, then the shortcut, widget or notification extras, then clears
     * the intent. When there is no city_id and no saved cities, a create-time call opens the
     * manage screen and stops there.
     */
    @Override
    public final void handleIntent(Intent intent, boolean isCreate) {
        if (intent == null) return;
        // Select the city given by the "city_id" extra
        int cityIndex = intent.getIntExtra("city_id", -1);
        if (cityIndex != -1) {
            // A city_id missing from the repository falls back to the stored location city and
            // then to the notification city; an id for a deleted city therefore opens on the
            // location city if one is stored.
            WeatherData data = CityRepository.getWeatherData(cityIndex);
            if (data == null) {
                cityIndex = SettingsPrefs.getLocationCityId();
            }
            if (cityIndex == -1) {
                cityIndex = SettingsPrefs.getNotifyCityId();
            }
            if (cityIndex == -1) {
                // With no fallback city and no saved cities, the manage screen opens unless it is
                // already on the stack; either way the method returns without reading the other
                // extras.
                if (!SettingsPrefs.isExistCities()) {
                    Activity activity = ActivityStack.getInstance().findActivity(ActivityWeatherManage.class);
                    if (activity == null) ActivityWeatherManage.actionStart(this.activity);
                    this.activity.setIntent(null);
                }
                return;
            }
            this.activity.currentCityId = cityIndex;
            PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("current_city_id", cityIndex).apply();
            // The pager moves to the city's index, which is 0 when the city is not in the list.
            int index = this.activity.findCityIndex(CityRepository.getAll(), cityIndex);

            this.activity.viewBinding.mainContent.mainViewpager.setCurrentItem(index);
            this.activity.viewBinding.mainContent.mainTitle.viewPagerIndicator.setRefreshFirst(true);
            // data is still the lookup for the original extra, so the title is set only when that
            // city existed; the live data below uses the fallback id.
            if (data != null) {
                this.activity.viewBinding.mainContent.mainTitle.weatherCityNameTv.setText(data.location.name);
            }
            MutableLiveData<WeatherData> live = ModelLiveDataHolder.modelLiveData;
            WeatherData data2 = CityRepository.getWeatherData(cityIndex);
            ModelLiveDataHolder.modelLiveData.setValue(data2);
        } else if (!SettingsPrefs.isExistCities() && isCreate) {
            Activity activity2 = ActivityStack.getInstance().findActivity(ActivityWeatherManage.class);
            if (activity2 == null) {
                ActivityWeatherManage.actionStart(this.activity);
            }
            this.activity.setIntent(null);
            return;
        }

        // These flags are checked in this order, so a shortcut intent ignores the widget and
        // notification flags.
        boolean isShortcut = intent.getBooleanExtra("shortcut_come", false);
        boolean isUpdateWidgetIntent = intent.getBooleanExtra("widget_come", false);
        boolean isAlarm = intent.getBooleanExtra("notification_come", false);
        if (isShortcut) {
            // Shortcut ids 1 to 4 open the hourly, daily, current and widget screens; any other
            // id, including the default 0, opens nothing.
            int id = intent.getIntExtra("shortcut_id", 0);
            switch (id) {
                case 1:
                    ActivityNavigator.start(activity, ActivityWeatherHourly.class);
                    break;
                case 0x2:
                    ActivityNavigator.start(activity, ActivityWeatherDaily.class);
                    break;
                case 0x3:
                    ActivityNavigator.start(activity, ActivityWeatherCurrent.class);
                    break;
                case 0x4:
                    ActivityNavigator.start(activity, ActivityWeatherWidget.class);
                    break;
            }
        } else if (isUpdateWidgetIntent) {
            boolean isManage = intent.getBooleanExtra("to_manager_activity", false);
            if (isManage) {
                ActivityNavigator.start(this.activity, ActivityWeatherManage.class);
            }
        } else if (isAlarm) {
            boolean isAlarmPage = intent.getBooleanExtra("click_for_alarm", false);
            if (isAlarmPage) {
                ActivityNavigator.start(this.activity, ActivityWeatherAlarm.class);
            }
        }

        // AdsEnabler runs 300 ms later on a handler bound to the current thread's looper.
        new Handler().postDelayed(AdsEnabler.instance, 0x12CL);
        // Clearing the intent keeps a later call from acting on the same extras again.
        this.activity.setIntent(null);
    }

    @Override
    public final void onNavHeaderChanged() {
        WeatherMainPresenter alertHelper = activity.alertHelper;
        if (alertHelper != null) {
            alertHelper.updateNavHeader();
        }
    }

    @Override
    public final void onCancelCurrentUpdate() {
        // Requires a page at currentPosition; only that page's update is cancelled.
        activity.pagerAdapter.getPage(activity.currentPosition).cancelUpdate();
    }

    @Override
    public final void onCancelAllUpdates() {
        for (int i = 0; i < activity.pagerAdapter.getCount(); i++) {
            activity.pagerAdapter.getPage(i).cancelUpdate();
        }
    }

    public MainCallbacks(ActivityWeatherMain activity, String tag) {
        this.activity = activity;
    }

    /**
     * selectCity uses the index of cityId in the repository list, while the pager jumps to the
     * pagerPosition passed in.
     */
    @Override
    public final void onCitySelected(final int cityId, final int pagerPosition) {
        this.activity.currentPosition = this.activity.findCityIndex(CityRepository.getAll(), cityId);
        this.activity.selectCity(this.activity.currentPosition);
        activity.viewBinding.mainContent.mainViewpager.setCurrentItem(pagerPosition);
    }

    /**
     * Each reason chooses the card types passed to refreshItems on every page, and most reasons
     * also refresh card 6 with REFRESH_RADAR_UNIT. Reason 9 resets the title size and rebuilds all
     * pages, 12 re-binds only the current page, -2 refreshes the header theme and -3 reapplies the
     * card order; other reasons do nothing. An exception is logged and stops the remaining pages.
     */
    @Override
    public final void onSettingChanged(final int reason) {
        try {
            // Refresh all pagers based on given reason type
            if (reason == -1) {
                for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
                    WeatherMainPager page = activity.pagerAdapter.getPage(i);
                    page.refreshItems(0, 2, 1);
                }
            } else if (reason == 3) {
                for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
                    WeatherMainPager page = activity.pagerAdapter.getPage(i);
                    page.refreshItems(0, 2, 1, 3, 10);
                    page.refreshCard("REFRESH_RADAR_UNIT", 6);
                }
            } else if (reason == 4) {
                for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
                    WeatherMainPager page = activity.pagerAdapter.getPage(i);
                    page.refreshItems(0, 3, 9);
                    page.refreshCard("REFRESH_RADAR_UNIT", 6);
                }
            } else if (reason == 5) {
                for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
                    WeatherMainPager page = activity.pagerAdapter.getPage(i);
                    page.refreshItems(0, 3, 7);
                    page.refreshCard("REFRESH_RADAR_UNIT", 6);
                }
            } else if (reason == 8) {
                for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
                    WeatherMainPager page = activity.pagerAdapter.getPage(i);
                    page.refreshItems(0, 2, 1);
                    page.refreshCard("REFRESH_RADAR_UNIT", 6);
                }
            } else if (reason == 6 || reason == 7) {
                for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
                    WeatherMainPager page = activity.pagerAdapter.getPage(i);
                    page.refreshItems(3, 8);
                    page.refreshCard("REFRESH_RADAR_UNIT", 6);
                }
            } else if (reason == 10) {
                for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
                    WeatherMainPager page = activity.pagerAdapter.getPage(i);
                    page.refreshItems(0, 2, 11);
                    page.refreshCard("REFRESH_RADAR_UNIT", 6);
                }
            } else if (reason == 9) {
                activity.viewBinding.mainContent.mainTitle.weatherCityNameTv.setTextSize(2, 18f);
                activity.alertHelper.applyNavTextSize();
                // Clearing the pages makes updateCityList recreate every page from scratch, one
                // per city.
                activity.pagerAdapter.pages.clear();
                activity.pagerAdapter.notifyDataSetChanged();
                activity.updateCityList(CityRepository.getAll());
            } else if (reason == 12) {
                WeatherMainPager page = activity.pagerAdapter.getPage(activity.currentPosition);
                if (page == null) return;
                page.cancelUpdate();
                page.bindWeather(CityRepository.getWeatherData(activity.currentCityId), true);
                // DispatchRunnable runs on the refresh view 100 ms later, with argument 0.
                page.binding.weatherMainRefresh.postDelayed(new DispatchRunnable(page, 0), 0x64L);
            } else if (reason == -2) {
                for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
                    WeatherMainPager page = activity.pagerAdapter.getPage(i);
                    page.refreshCard("REFRESH_HEADER_THEME", 0);
                }
            } else if (reason == -3) {
                // The shared sort order is copied into ForecastAdapter before each page resets its
                // order.
                ForecastAdapter.sortOrder = WeatherMainPager.sortOrder;
                for (int i = 0; i < activity.pagerAdapter.getCount(); ++i) {
                    WeatherMainPager page = activity.pagerAdapter.getPage(i);
                    page.resetOrder();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
