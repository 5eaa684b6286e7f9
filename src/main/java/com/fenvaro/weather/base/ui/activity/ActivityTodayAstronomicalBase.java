/*
 * Loads today's astronomical data and shows it, or shows an error. initViews sets the title and
 * calls loadData. loadData first checks the network, then tries the static todayAstronomical
 * cache, and otherwise starts an HTTP GET on the shared fixed thread pool. AstronomicalCallback
 * handles the result of that request and fills the cache. Because the cache is static, a later
 * instance of this screen on the same day rebinds the stored result without a new request.
 * initData wires the back and refresh buttons and registers an observer.
 */
package com.fenvaro.weather.base.ui.activity;

import android.view.View;

import app.callbacks.HttpGetTask;

import app.callbacks.AstronomyBindTask;
import app.callbacks.ClickDispatcher;
import app.callbacks.MultiCallbackHandler;
import app.click.RouterClickListener;
import utils.ListUtils;
import app.util.AppExecutors;

import com.fenvaro.weather.base.bean.TodayAstronomical;
import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import java.util.Calendar;

import state.event.ObserverRegistry;

import weather.forecast.storm.radar.R;

public abstract class ActivityTodayAstronomicalBase<T extends ActivityTodayAstronomicalBinding> extends BaseActivity<T> {

    /**
     * Shared by every instance and written by AstronomicalCallback. It stays null until a response
     * parses, and loadData reuses it only when its date equals today's date string.
     */
    public static TodayAstronomical todayAstronomical = null;

    @Override
    public void initViews() {
        viewBinding.titleView.tvTitle.setText("Today Astronomical");
        loadData();
    }

    public final void loadData() {
        // The offline check runs before the cache lookup, so even a cached result for today is not
        // shown while there is no network.
        if (!ListUtils.isNetworkAvailable(this)) {
            viewBinding.errorTextTv.setText(getString(R.string.network_connection_error));
            viewBinding.loadingErrorLayout.setVisibility(View.VISIBLE);
            viewBinding.loadingPb.setVisibility(View.GONE);
            return;
        }
        viewBinding.loadingPb.setVisibility(View.VISIBLE);
        viewBinding.loadingErrorLayout.setVisibility(View.GONE);
        // Reuse today's cached data instead of fetching again
        if (todayAstronomical != null && getTodayDateString().equals(todayAstronomical.getDate())) {
            runOnUiThread(new AstronomyBindTask(this, todayAstronomical));
            return;
        }
        // The request runs off the main thread, and the callback posts its view changes back with
        // runOnUiThread.
        AppExecutors.getInstance().fixedThreadPool.execute(new HttpGetTask(weatherdata.WeatherApi.baseUrl() + "apod", new AstronomicalCallback(this)));
    }

    /**
     * Builds the local date as year-month-day with zero-padded month and day. Calendar.MONTH is
     * zero-based, hence the +1. For example, year Y, month index 2 and day 5 give "Y-03-05".
     */
    public String getTodayDateString() {
        StringBuilder dateStringBuilder = new StringBuilder();
        int year = Calendar.getInstance().get(Calendar.YEAR);
        int month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        int day = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        dateStringBuilder.append(year).append("-")
                .append((month < 10) ? "0" + month : month).append("-")
                .append((day < 10) ? "0" + day : day);
        return dateStringBuilder.toString();
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new RouterClickListener(this, 4));
        viewBinding.refreshBtn.setOnClickListener(new ClickDispatcher(this, 0));
        ObserverRegistry.instance.observe(this, new MultiCallbackHandler(this, 1));
    }
}
