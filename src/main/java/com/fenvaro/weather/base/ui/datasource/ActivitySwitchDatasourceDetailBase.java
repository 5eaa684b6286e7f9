/*
 * Hosts a three-page pager where the user compares forecasts from source ids 2, 3 and 4 and picks
 * one of them. initViews builds the pages into the fragments map at positions 0 to 2 and observes
 * the shared city model. Each new model detaches the old listener, then actionRequestData asks it
 * to update expired data through a WeatherUpdateListener that pushes success or failure into every
 * page. Pages read weatherData, newDataSource, the failure flags and the limits straight from this
 * activity, while subclasses supply and fill the per-source adapters. Switching pages brings each
 * page's selection and scroll in line with newDataSource.
 */
package com.fenvaro.weather.base.ui.datasource;

import android.annotation.SuppressLint;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchDetailBaseBinding;
import com.fenvaro.weather.base.databinding.FragmentDatasourceDailyDetailBinding;
import com.fenvaro.weather.base.databinding.FragmentDatasourceHourlyDetailBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;

import moonphase.listeners.SwitchClickListener;

import repository.CityRepository;
import data.WeatherData;

import com.google.android.material.tabs.TabLayout;

import ui.datasource.simple.DatasourceSimpleDetailFragment;

import state.live.IntegerLiveDataHolder;
import state.live.ModelLiveDataHolder;

import entity.DailyForecast;
import model.HourlyForecast;

import weather.forecast.storm.radar.R;

public abstract class ActivitySwitchDatasourceDetailBase<T extends ActivityDatasourceSwitchDetailBaseBinding> extends BaseActivity<T> {

    /**
     * Read once when the activity object is built; pages use it for their first selection, and
     * newDataSource starts from it.
     */
    public final int currentDataSource = CityRepository.getDataSource();
    /**
     * ARGB colour with alpha 0x22 out of 0xff, so mostly transparent; the daily page applies it to
     * all three source cards.
     */
    public int cardBackgroundColor = 0x22eeeeee;
    /**
     * Source the user has picked but not yet confirmed; card and radio clicks on the pages write
     * it, and onPageSelected reads it.
     */
    public int newDataSource;
    /**
     * Set by the city model observer and null until the first model arrives.
     */
    public WeatherData weatherData;
    /**
     * Count limits handed to the forecast getters; the daily page passes limitDailies to
     * getDailies for each source.
     */
    public int limitHourlies = 48;
    public int limitDailies = 10;
    /**
     * Set by the daily page when a source has no forecast after a failed update, and cleared once
     * that source shows data; any true flag makes requestRefresh fetch again instead of selecting
     * a card.
     */
    public boolean isFailedWWO = false;// World Weather Online
    public boolean isFailedWB = false;// Weather Bit
    public boolean isFailedOW = false;// Open Weather

    /**
     * Page position to fragment. Keys must stay 0 to n-1, because the pager count is the map size
     * and both update callbacks loop over positions by index.
     */
    public final HashMap<Integer, Fragment> fragments = new HashMap<>();
    public static final int defaultIndex = 0;
    /**
     * Tab titles by page position; its length must match the number of pages, since getPageTitle
     * indexes it directly.
     */
    public final int[] tabTitles = new int[]{
            (R.string.co_current),
            (R.string.Accu_HourlyForecast),
            (R.string.Accu_DailyForecast_Abbr20),};
    /**
     * Created lazily by actionRequestData and then reused, so the same instance is added to and
     * removed from each WeatherData.
     */
    public WeatherUpdateListener updateListener;

    /**
     * Builds the adapter for one source id (2, 3 or 4); the daily page passes a callback that
     * retries or selects that source's card when a row is tapped.
     */
    public abstract RecyclerView.Adapter<?> getHourliesAdapter(int dataSource, Callback2 listener);

    public abstract RecyclerView.Adapter<?> getDailiesAdapter(int dataSource, Callback2 listener);

    /**
     * Fills an adapter made by the matching getter with the rows for that source id.
     */
    public abstract void setHourliesData(int dataSource, RecyclerView.Adapter<?> adapter, ArrayList<HourlyForecast> hourlies);

    public abstract void setDailiesData(int dataSource, RecyclerView.Adapter<?> adapter, ArrayList<DailyForecast> dailies);

    /**
     * Passed to LinearLayoutManager as the list orientation, so it must be HORIZONTAL or VERTICAL.
     */
    public abstract int getHourliesOrientation();

    public abstract int getDailiesOrientation();

    public abstract Object createFragment(int position);

    public void actionRequestData() {
        // Asks for the bits of mask 512 whose data has expired; 0 means nothing is stale, so no
        // listener is added and no update starts. The same bit, 0x200, is what onUpdateSucceed
        // tests.
        int querySourceFlag = weatherData.getExpiredMask(512);
        if (querySourceFlag != 0) {
            if (updateListener == null) {
                updateListener = new WeatherUpdateListener();
            }
            // The listener is attached before update so the result reaches the pages.
            weatherData.addListener(updateListener);
            weatherData.update(querySourceFlag);
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // updateListener is only made inside actionRequestData, after weatherData is set, so a
        // non-null listener means weatherData was set.
        if (updateListener != null) {
            weatherData.removeListener(updateListener);
        }
        // Detaches the page listener added in initData.
        viewBinding.layoutDatasourcePager.removeOnPageChangeListener(pageChangeListener);
    }

    @Override
    public void initViews() {
        // The pending choice starts equal to the current source, so every page first shows the
        // current source as selected.
        newDataSource = currentDataSource;
        AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(this);
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_weather_datasource));
        // -1 keeps the window background; any other value is a drawable resource id.
        IntegerLiveDataHolder.integerLiveData.observe(this, res -> { if (res != -1) getWindow().setBackgroundDrawableResource(res); });
        /*Add ViewPager Fragment*/
        DatasourceSimpleDetailFragment simpleFragment = new DatasourceSimpleDetailFragment();
        // These keys are the page positions used by the pager adapter, the tab titles and the
        // update listener.
        fragments.put(0, simpleFragment);
        DatasourceHourlyDetailFragment hourliesFragment = new DatasourceHourlyDetailFragment();
        fragments.put(1, hourliesFragment);
        DailyDetailFragment dailiesFragment = new DailyDetailFragment();
        fragments.put(2, dailiesFragment);
        viewBinding.layoutDatasourcePager.setAdapter(new DatasourcePagerAdapter(getSupportFragmentManager()));
        // A limit of 3 keeps all pages alive off screen, so update callbacks can reach the bound
        // views of pages not in view.
        viewBinding.layoutDatasourcePager.setOffscreenPageLimit(3);
        /*TabLayout*/
        viewBinding.tabLayout.setupWithViewPager(viewBinding.layoutDatasourcePager, false);
        // The city shown on the main screen; its source forecasts are fetched if expired.
        ModelLiveDataHolder.modelLiveData.observe(this, data -> {
            // Detach from the previous model first, so a replaced city no longer calls into this
            // activity.
            if (weatherData != null && updateListener != null) {
                weatherData.removeListener(updateListener);
            }
            weatherData = data;
            actionRequestData();
        });
        // Mirrors the back arrow for right-to-left layouts.
        if (rtl) {
            viewBinding.titleView.btnBack.setRotation(180);
        }
    }

    @SuppressLint("WrongConstant")
    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(v -> finish());
        // Tab taps drive the pager; setupWithViewPager in initViews already makes pager swipes
        // move the tabs.
        viewBinding.tabLayout.addOnTabSelectedListener(new TabLayout.ViewPagerOnTabSelectedListener(viewBinding.layoutDatasourcePager));
        viewBinding.layoutDatasourcePager.addOnPageChangeListener(pageChangeListener);
        viewBinding.btnConfirm.setOnClickListener(new SwitchClickListener(this, 5));
    }

    public ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            Log.d("ActivitySwitchDatasourc", "onPageSelected-datasource: " + position);
            // Brings the newly shown page in line with newDataSource, which may have been changed
            // on another page.
            Fragment fragment = fragments.get(position);
            if (fragment instanceof DatasourceSimpleDetailFragment) {
                ((DatasourceSimpleDetailFragment) fragment).updateRadioButtons(newDataSource);
            } else if (fragment instanceof DatasourceHourlyDetailFragment) {
                DatasourceHourlyDetailFragment hourliesFragment = (DatasourceHourlyDetailFragment) fragment;
                hourliesFragment.selectDataSource(newDataSource);
                FragmentDatasourceHourlyDetailBinding hourlyBinding = hourliesFragment.binding;
                if (hourlyBinding != null) {
                    // Source 2's card sits at the top, while 3 and 4 scroll to the top edges of
                    // their cards; other values leave the scroll position as it is.
                    if (newDataSource == 2) {
                        hourlyBinding.nestedScrollView.scrollTo(0, 0);
                    } else if (newDataSource == 3) {
                        hourlyBinding.nestedScrollView.scrollTo(0, hourlyBinding.wbCard.getTop());
                    } else if (newDataSource == 4) {
                        hourlyBinding.nestedScrollView.scrollTo(0, hourlyBinding.owCard.getTop());
                    }
                }
            } else if (fragment instanceof DailyDetailFragment) {
                DailyDetailFragment dailiesFragment = (DailyDetailFragment) fragment;
                dailiesFragment.selectDataSource(newDataSource);
                FragmentDatasourceDailyDetailBinding dailyBinding = dailiesFragment.binding;
                if (dailyBinding != null) {
                    if (newDataSource == 2) {
                        dailyBinding.nestedScrollView.scrollTo(0, 0);
                    } else if (newDataSource == 3) {
                        dailyBinding.nestedScrollView.scrollTo(0, dailyBinding.wbCard.getTop());
                    } else if (newDataSource == 4) {
                        dailyBinding.nestedScrollView.scrollTo(0, dailyBinding.owCard.getTop());
                    }
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }
    };

    public final class WeatherUpdateListener implements WeatherData.UpdateListener {

        @Override
        public final void onUpdateSucceed(int updatedSourceFlag) {
            // Callbacks can arrive after the activity is gone; returning early keeps fragment
            // views from being touched.
            if (isDestroyed()) return;
            // Only results carrying bit 0x200, the bit requested by actionRequestData, refresh the
            // pages: 0x201 refreshes them, 0x001 does nothing.
            if ((updatedSourceFlag & 0x200) != 0) {
                // Looks fragments up by position, relying on the keys being 0 to size-1.
                for (int position = 0; position < fragments.size(); position++) {
                    Fragment fragment = fragments.get(position);
                    if (fragment instanceof DatasourceSimpleDetailFragment) {
                        ((DatasourceSimpleDetailFragment) fragment).refreshWeatherViews();
                    } else if (fragment instanceof DatasourceHourlyDetailFragment) {
                        ((DatasourceHourlyDetailFragment) fragment).showPreviewData();
                    } else if (fragment instanceof DailyDetailFragment) {
                        ((DailyDetailFragment) fragment).onDataUpdated();
                    }
                }
            }
        }

        @Override
        public final void onUpdateFailed(int failedSourceFlag, boolean isFirstUpdate) {
            if (isDestroyed()) return;
            // Every page hears about a failure whatever the flag is; any exception thrown from
            // page code is printed and dropped, so the callback does not crash.
            try {
                for (int position = 0; position < fragments.size(); position++) {
                    Fragment fragment = fragments.get(position);
                    if (fragment instanceof DatasourceSimpleDetailFragment) {
                        ((DatasourceSimpleDetailFragment) fragment).bindWeatherCards();
                    } else if (fragment instanceof DatasourceHourlyDetailFragment) {
                        ((DatasourceHourlyDetailFragment) fragment).showLoadFailure();
                    } else if (fragment instanceof DailyDetailFragment) {
                        ((DailyDetailFragment) fragment).onDataFailed();
                    }
                }
            } catch (Throwable th) {
                th.printStackTrace();
            }
        }
    }

    /**
     * FragmentPagerAdapter that serves the pre-built page fragments from the map.
     */
    public final class DatasourcePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {
        public DatasourcePagerAdapter(@NonNull FragmentManager fm) {
            super(fm);
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // The fragment manager may return a fragment it already holds for this position, for
            // example after the activity is recreated; storing it keeps the map pointing at the
            // attached instance that the listeners update.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            fragments.put(position, fragment);
            return fragment;
        }

        @Override
        public int getCount() {
            // The page count follows the map, so it is 3 once initViews has run.
            return fragments.size();
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return getString(tabTitles[position]);
        }
    }

    /**
     * Single-method callback that HourliesAdapter calls when a row is tapped.
     */
    public interface Callback2 {
        void onFinished();
    }
}
