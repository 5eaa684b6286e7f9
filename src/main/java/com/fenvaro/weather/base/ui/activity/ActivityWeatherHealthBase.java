/*
 * Shows the current city's health indices in a RecyclerView, keeping only the entries whose time
 * falls within today. initViews picks a list or grid layout through the abstract hooks, creates
 * the adapter, and routes the adapter's holder callback to showTodayActivities.
 * showTodayActivities is the one place that fills the adapter; it is reached from that callback
 * and from UpdateListener.onUpdateSucceed. Back first closes the detail view when showingDetail is
 * set, and only then leaves the screen. onDestroy detaches updateListener from its WeatherData if
 * one was assigned.
 */
package com.fenvaro.weather.base.ui.activity;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.ui.activity.ActivityWeatherHealth;

import app.adapters.HealthIndexAdapter;
import app.callbacks.LiveDataObserver;
import app.callbacks.MultiTargetCallback;
import app.click.DelayedClickListener;
import navigation.ActivityNavigator;

import java.util.ArrayList;

import data.WeatherData;

import state.live.IntegerLiveDataHolder;
import state.live.ModelLiveDataHolder;

import app.model.CurrentDetailItem;

import weather.forecast.storm.radar.R;

public abstract class ActivityWeatherHealthBase<T extends ActivityWeatherHealthBaseBinding> extends BaseActivity<T> {
    public static final int ZERO_INDEX = 0;
    public HealthIndexAdapter adapter;
    public UpdateListener updateListener;
    public boolean showingDetail = false;

    public static void actionStart(Context context) {
        ActivityNavigator.start(context, ActivityWeatherHealth.class);
    }

    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.health_activities));

        // The same isPhoneLayout flag picks the layout manager and is passed to the adapter, so
        // both agree: a one-column vertical list, or a vertical grid with getSpanCount columns.
        if (isPhoneLayout()) {
            viewBinding.recyclerHealth.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        } else {
            viewBinding.recyclerHealth.setLayoutManager(new GridLayoutManager(this, getSpanCount(), LinearLayoutManager.VERTICAL, false));
        }

        adapter = new HealthIndexAdapter(this, isPhoneLayout());
        viewBinding.recyclerHealth.setAdapter(adapter);

        // The callback ignores the type argument and always renders the WeatherData it receives.
        adapter.holderCallback = new MultiTargetCallback<WeatherData>(this) {
            @Override
            public void invokeCallback(int type, WeatherData target) {
                showTodayActivities(target);
            }
        };

        // The current city's data fills the list (or updates it first when expired).
        ModelLiveDataHolder.modelLiveData.observe(this, new LiveDataObserver(this, 0));

        // A change to either live value reloads the banner. The model live data has two observers,
        // the one above and this one, and both run on each change.
        IntegerLiveDataHolder.integerLiveData.observe(this, position -> {
            loadBanner();
        });

        ModelLiveDataHolder.modelLiveData.observe(this, model -> {
            loadBanner();
        });

        if (rtl)
            viewBinding.titleView.btnBack.setRotation(180);
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new DelayedClickListener() {
            @Override
            public void onClickDelayed(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (showingDetail) {
            viewBinding.viewHealthDetail.setVisibility(View.GONE);
            viewBinding.recyclerHealth.setVisibility(View.VISIBLE);
            showingDetail = false;
            loadBanner();
        } else {
            super.onBackPressed();
        }
    }

    public abstract boolean isPhoneLayout();

    public abstract int getSpanCount();

    public abstract void changeUi();

    public final void showTodayActivities(WeatherData data) {
        viewBinding.progressBar.setVisibility(View.GONE);
        viewBinding.recyclerHealth.setVisibility(View.VISIBLE);
        // data.location is read outside the try block below, so it must be non-null here.
        String locationTitle = getString(R.string.health_activities) + " · " + data.location.name;
        viewBinding.titleView.tvTitle.setText(locationTitle);

        ArrayList<CurrentDetailItem> indices = data.getHealthIndices();
        ArrayList<CurrentDetailItem> todayIndices;
        try {
            if (indices.isEmpty()) {
                todayIndices = new ArrayList<>();
            } else {
                long baseTime = System.currentTimeMillis() / 1000;
                // Start of the current day, counted with a fixed UTC+8 offset
                long startTime = baseTime - (baseTime + 28800) % 86400;
                // The window is [startTime, endTime), one full day. For example, baseTime 60000
                // gives (60000 + 28800) % 86400 = 2400, so startTime is 57600 and endTime is
                // 144000.
                long endTime = startTime + 24 * 60 * 60;
                todayIndices = new ArrayList<>();
                for (int i = 0; i < indices.size(); i++) {
                    CurrentDetailItem index = indices.get(i);
                    // index.time is in milliseconds. It is cut down to whole seconds so it can be
                    // compared with the window bounds.
                    long time = index.time / 1000;
                    if (time >= startTime && time < endTime) {
                        todayIndices.add(index);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure while filtering, such as a null list or a null entry, leaves the screen
            // with an empty list instead of a crash.
            e.printStackTrace();
            todayIndices = new ArrayList<>();
        }
        // The adapter's items are replaced outright rather than merged, and a full refresh
        // follows.
        adapter.items.clear();
        adapter.items.addAll(todayIndices);
        adapter.notifyDataSetChanged();
    }

    /**
     * Holds the WeatherData it listens to so onDestroy can unregister it. A failed update changes
     * nothing, so the list already shown stays on screen.
     */
    public final class UpdateListener implements WeatherData.UpdateListener {
        public WeatherData healthData;

        public UpdateListener(WeatherData data) {
            healthData = data;
        }

        @Override
        public final void onUpdateSucceed(int location) {
            showTodayActivities(healthData);
        }

        @Override
        public final void onUpdateFailed(int location, boolean timeOut) {

        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // updateListener is only set from outside, so it may be null here.
        if (updateListener != null && updateListener.healthData != null) {
            updateListener.healthData.removeListener(updateListener);
        }
    }

}
