/*
 * Shows hourly forecasts from three sources side by side, each in its own card with a radio
 * button, a status text and a list, keyed 2, 3 and 4 in the host's source forecast array. onAttach
 * stores the host activity, and onCreateView builds one adapter per source, either locally or from
 * the host, and checks the radio for the host's current source. onViewCreated wires click and
 * scroll listeners, then showPreviewData fills each list for which data exists. showLoadFailure
 * and checkAndLoad share per-source failure flags on the host: failed sources show a retry text,
 * and checkAndLoad either asks the host to request data again or clicks the given tab. The three
 * scroll listeners keep all three lists scrolled together.
 */
package com.fenvaro.weather.base.ui.datasource;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.FragmentDatasourceHourlyDetailBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import app.click.ActionClickListener2;
import app.click.CitySearchClickListener;
import app.click.ClickActionListener;
import app.click.ClickDispatcher;
import app.click.DispatchClickListener;
import app.click.MenuClickListener;
import app.click.NavigationClickListener2;
import app.util.AppExecutors;
import app.format.AppUtils;


import moonphase.listeners.SwitchClickListener;

import app.callbacks.ActivityCallbackObserver;
import app.callbacks.ActivityCallbacks;
import app.callbacks.ClickHandler;
import app.callbacks.MultiCallbackHandler;
import app.callbacks.NoOpScrollListener;
import app.callbacks.ScrollInsetCallback;
import app.callbacks.WeatherObserver;

import model.HourlyForecast;
import model.SourceForecast;

import weather.forecast.storm.radar.R;

/**
 * Must be attached to an ActivitySwitchDatasourceDetailBase, because every method reads state from
 * the host.
 */
public class DatasourceHourlyDetailFragment extends Fragment {

    public static final int DEFAULT_INDEX = 0;

    /**
     * Set in onAttach by casting the context; all later methods read and write host fields, so
     * none may run before attachment.
     */
    public ActivitySwitchDatasourceDetailBase<?> host;

    public FragmentDatasourceHourlyDetailBinding binding;
    public View rootView;
    /**
     * Each adapter is either a local HourliesAdapter or one the host supplies, and the update
     * methods pick how to load data by checking which kind it is.
     */
    public RecyclerView.Adapter<?> wwoAdapter, wbAdapter, owAdapter;
    public SimpleDateFormat dayFormat, timeFormat;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other kind of activity.
        host = (ActivitySwitchDatasourceDetailBase<?>) context;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_datasource_hourly_detail, parent, false);
        binding = FragmentDatasourceHourlyDetailBinding.bind(rootView);
        dayFormat = AppUtils.getDateFormat();
        timeFormat = AppUtils.getTimeFormat();

        String wwoText = getString(R.string.Accu_Source_Colon_SourceName) + " World Weather Online";
        binding.worldWeatherOnline.setText(wwoText);

        String wbText = getString(R.string.Accu_Source_Colon_SourceName) + " Weather Bit";
        binding.weatherBit.setText(wbText);

        String owText = getString(R.string.Accu_Source_Colon_SourceName) + " Open Weather";
        binding.openWeather.setText(owText);

        binding.wwoCard.setCardBackgroundColor(host.cardBackgroundColor);
        binding.wbCard.setCardBackgroundColor(host.cardBackgroundColor);
        binding.owCard.setCardBackgroundColor(host.cardBackgroundColor);

        // The host is probed with a no-op listener for source 2. If it returns null, all three
        // lists get local horizontal HourliesAdapters; otherwise the probe result is discarded and
        // the host is asked again for sources 2, 3 and 4 with real listeners and its own
        // orientation.
        if (host.getHourliesAdapter(2, NoOpScrollListener.ALT_INSTANCE) == null) {
            wwoAdapter = new HourliesAdapter(new ScrollInsetCallback(this));
            binding.wwoList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.wwoList.setAdapter(wwoAdapter);

            wbAdapter = new HourliesAdapter(() -> binding.wbLayout.callOnClick());
            binding.wbList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.wbList.setAdapter(wbAdapter);

            owAdapter = new HourliesAdapter(new WeatherObserver(this, 2));
            binding.owList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            binding.owList.setAdapter(owAdapter);

        } else {
            wwoAdapter = host.getHourliesAdapter(2, new ActivityCallbacks(this, 2));
            binding.wwoList.setLayoutManager(new LinearLayoutManager(getContext(), host.getHourliesOrientation(), false));
            binding.wwoList.setAdapter(wwoAdapter);

            wbAdapter = host.getHourliesAdapter(3, new MultiCallbackHandler(this, 2));
            binding.wbList.setLayoutManager(new LinearLayoutManager(getContext(), host.getHourliesOrientation(), false));
            binding.wbList.setAdapter(wbAdapter);

            owAdapter = host.getHourliesAdapter(4, new ActivityCallbackObserver(this, 1));
            binding.owList.setLayoutManager(new LinearLayoutManager(getContext(), host.getHourliesOrientation(), false));
            binding.owList.setAdapter(owAdapter);
        }

        // Runs after binding is set, so selectDataSource does not take its early return here.
        selectDataSource(host.currentDataSource);
        return rootView;
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Listeners are attached here rather than in onCreateView; the scroll listeners are fields
        // created with the fragment, so they already exist at this point.
        binding.wwoDescTv.setOnClickListener(new ClickDispatcher(this, 4));
        binding.wbDescTv.setOnClickListener(new ActionClickListener2(this, 3));
        binding.owDescTv.setOnClickListener(new DispatchClickListener(this, 4));

        binding.wwoList.addOnScrollListener(wwoScrollListener);
        binding.wbList.addOnScrollListener(wbScrollListener);
        binding.owList.addOnScrollListener(owScrollListener);
        // Fills the lists once the listeners are in place, if the host already has weather data.
        showPreviewData();
    }

    /**
     * Does nothing before the view exists. For each source, existing data is shown, which also
     * clears its failure flag; a missing forecast instead sets the host flag and shows the
     * underlined failure text. For example, if only source 3 is missing, only wbDescTv becomes
     * visible and only isFailedWB is true.
     */
    public final void showLoadFailure() {
        if (binding == null) {
            return;
        }
        String desc = getString(R.string.co_news_load_failed)
                + ", " + getString(R.string.fenvaro_try_again);

        SparseArray<SourceForecast> forecastArray = host.weatherData.getSourceForecasts();
        SourceForecast wwoForecast = forecastArray.get(2);
        if (wwoForecast != null) {
            updateWwoHourlies(wwoForecast);
        } else {
            host.isFailedWWO = true;
            binding.wwoDescTv.setText(desc);
            binding.wwoDescTv.getPaint().setUnderlineText(true);
            binding.wwoDescTv.setVisibility(View.VISIBLE);
        }
        SourceForecast wbForecast = forecastArray.get(3);
        if (wbForecast != null) {
            updateWbHourlies(wbForecast);
        } else {
            host.isFailedWB = true;
            binding.wbDescTv.setText(desc);
            binding.wbDescTv.getPaint().setUnderlineText(true);
            binding.wbDescTv.setVisibility(View.VISIBLE);
        }
        SourceForecast owForecast = forecastArray.get(4);
        if (owForecast != null) {
            updateOwHourlies(owForecast);
        } else {
            host.isFailedOW = true;
            binding.owDescTv.setText(desc);
            binding.owDescTv.getPaint().setUnderlineText(true);
            binding.owDescTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Reads binding without a null check, so it must only be called while the view exists. The
     * loading text replaces the failure text without changing visibility, so it shows only where a
     * failure was shown.
     */
    public final void checkAndLoad(ViewGroup sourceTab) {
        if (host.isFailedWWO) {
            String loadText = getString(R.string.loading);
            binding.wwoDescTv.setText(loadText);
        }
        if (host.isFailedWB) {
            String loadText = getString(R.string.loading);
            binding.wbDescTv.setText(loadText);
        }
        if (host.isFailedOW) {
            String loadText = getString(R.string.loading);
            binding.owDescTv.setText(loadText);
        }
        // 有数据源加载失败时重新请求数据，否则直接触发点击
        if (host.isFailedWWO || host.isFailedWB || host.isFailedOW) {
            // A single request covers all sources, even if only one of them failed.
            host.actionRequestData();
        } else {
            // With no failures, nothing is reloaded and the caller's tab click runs directly.
            sourceTab.callOnClick();
        }
    }

    /**
     * Copies each horizontal scroll of this list to the other two. Their listeners are removed
     * first so that scrollBy, which fires onScrolled, does not echo the scroll back, and are
     * re-added afterwards. For example, a 40px scroll here moves both other lists by 40px exactly
     * once.
     */
    public final RecyclerView.OnScrollListener wwoScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            binding.wbList.removeOnScrollListener(wbScrollListener);
            binding.owList.removeOnScrollListener(owScrollListener);
            binding.wbList.scrollBy(dx, dy);
            binding.owList.scrollBy(dx, dy);
            binding.wbList.addOnScrollListener(wbScrollListener);
            binding.owList.addOnScrollListener(owScrollListener);
        }
    };

    /**
     * Same mirroring as wwoScrollListener, driven by the wb list.
     */
    public final RecyclerView.OnScrollListener wbScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            binding.wwoList.removeOnScrollListener(wwoScrollListener);
            binding.owList.removeOnScrollListener(owScrollListener);
            binding.wwoList.scrollBy(dx, dy);
            binding.owList.scrollBy(dx, dy);
            binding.wwoList.addOnScrollListener(wwoScrollListener);
            binding.owList.addOnScrollListener(owScrollListener);
        }
    };

    /**
     * Same mirroring as wwoScrollListener, driven by the ow list.
     */
    public final RecyclerView.OnScrollListener owScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            binding.wwoList.removeOnScrollListener(wwoScrollListener);
            binding.wbList.removeOnScrollListener(wbScrollListener);
            binding.wwoList.scrollBy(dx, dy);
            binding.wbList.scrollBy(dx, dy);
            binding.wwoList.addOnScrollListener(wwoScrollListener);
            binding.wbList.addOnScrollListener(wbScrollListener);
        }
    };

    /**
     * Rebinds from rootView if binding was lost. Returns before setting any click listeners when
     * the host has no weather data, so the cards and radios stay unclickable until this runs again
     * with data. Unlike showLoadFailure, a missing source is left as it is rather than marked
     * failed.
     */
    public final void showPreviewData() {
        Log.d("FragmentDatasourceHourl", "showPreviewData: ");
        if (binding == null && rootView != null) {
            binding = FragmentDatasourceHourlyDetailBinding.bind(rootView);
        }

        if (binding == null) {
            return;
        }
        if (host.weatherData == null) {
            return;
        }
        // Both shared formats take the location's time zone before any update is posted, so hours
        // and days show in the forecast location's local time.
        dayFormat.setTimeZone(host.weatherData.location.timeZone);
        timeFormat.setTimeZone(host.weatherData.location.timeZone);
        SparseArray<SourceForecast> forecastArray = host.weatherData.getSourceForecasts();
        SourceForecast wwoForecast = forecastArray.get(2);
        if (wwoForecast != null) {
            updateWwoHourlies(wwoForecast);
        }
        SourceForecast wbForecast = forecastArray.get(3);
        if (wbForecast != null) {
            updateWbHourlies(wbForecast);
        }
        SourceForecast owForecast = forecastArray.get(4);
        if (owForecast != null) {
            updateOwHourlies(owForecast);
        }

        // Card and radio listeners are set on every call; each new set replaces the previous one.
        binding.wwoLayout.setOnClickListener(new SwitchClickListener(this, 6));
        binding.wbLayout.setOnClickListener(new NavigationClickListener2(this, 5));
        binding.owLayout.setOnClickListener(new MenuClickListener(this, 6));

        binding.wwoRb.setOnClickListener(new CitySearchClickListener(this, 6));
        binding.wbRb.setOnClickListener(new ClickHandler(this, 4));
        binding.owRb.setOnClickListener(new ClickActionListener(this, 9));
    }

    /**
     * Checks exactly one radio for 2, 3 or 4; any other value leaves all three radios unchanged.
     */
    public final void selectDataSource(int sourceForecast) {
        if (binding == null) {
            return;
        }
        if (sourceForecast == 2) {
            binding.wwoRb.setChecked(true);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(false);
        } else if (sourceForecast == 3) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(true);
            binding.owRb.setChecked(false);
        } else if (sourceForecast == 4) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(true);
        }
    }


    /**
     * Clears the failure flag and hides the status text before loading, and takes at most
     * host.limitHourlies entries. A local adapter is updated by posting to the main-thread
     * executor, and the posted lambda reads the format fields when it runs; a host adapter is
     * handed to the host with source key 2. Binding is not checked here, so callers must do it.
     */
    public final void updateWwoHourlies(SourceForecast forecast) {
        host.isFailedWWO = false;
        binding.wwoDescTv.setVisibility(View.GONE);
        ArrayList<HourlyForecast> hourlyForecasts = forecast.getHourlies(host.limitHourlies);
        // HourliesAdapter 的数据替换放到子线程执行
        if (wwoAdapter instanceof HourliesAdapter) {
            AppExecutors.getInstance().mainThreadExecutor.execute(() -> ((HourliesAdapter) wwoAdapter).updateData(timeFormat, dayFormat, hourlyForecasts, null));
        } else {
            host.setHourliesData(2, wwoAdapter, hourlyForecasts);
        }
    }

    /**
     * Same flow as updateWwoHourlies for source key 3 and the wb views.
     */
    public final void updateWbHourlies(SourceForecast forecast) {
        host.isFailedWB = false;
        binding.wbDescTv.setVisibility(View.GONE);
        ArrayList<HourlyForecast> hourlyForecasts = forecast.getHourlies(host.limitHourlies);
        // HourliesAdapter 的数据替换放到子线程执行
        if (wbAdapter instanceof HourliesAdapter) {
            AppExecutors.getInstance().mainThreadExecutor.execute(() -> ((HourliesAdapter) wbAdapter).updateData(timeFormat, dayFormat, hourlyForecasts, null));
        } else {
            host.setHourliesData(3, wbAdapter, hourlyForecasts);
        }
    }

    /**
     * Same flow as updateWwoHourlies for source key 4 and the ow views.
     */
    public final void updateOwHourlies(SourceForecast forecast) {
        host.isFailedOW = false;
        binding.owDescTv.setVisibility(View.GONE);
        ArrayList<HourlyForecast> hourlyForecasts = forecast.getHourlies(host.limitHourlies);
        // HourliesAdapter 的数据替换放到子线程执行
        if (owAdapter instanceof HourliesAdapter) {
            AppExecutors.getInstance().mainThreadExecutor.execute(() -> ((HourliesAdapter) owAdapter).updateData(timeFormat, dayFormat, hourlyForecasts, null));
        } else {
            host.setHourliesData(4, owAdapter, hourlyForecasts);
        }
    }

}
