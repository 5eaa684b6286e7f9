/*
 * Shows the daily forecasts of source ids 2, 3 and 4 as three lists, each in its own card, and
 * lets the user pick one of them as the new source. The adapters, list orientation and row filling
 * come from the host activity, which must be an ActivitySwitchDatasourceDetailBase. The host's
 * update listener calls onDataUpdated or onDataFailed, which fill the cards from weatherData and
 * record failures in the host's isFailed flags. Picking a card or radio button writes the host's
 * newDataSource, and requestRefresh either retries failed sources or selects a card. Three scroll
 * listeners keep the lists scrolled together.
 */
package com.fenvaro.weather.base.ui.datasource;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.base.databinding.FragmentDatasourceDailyDetailBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import data.WeatherData;

import app.format.AppUtils;

import entity.DailyForecast;
import model.SourceForecast;

import weather.forecast.storm.radar.R;

public class DailyDetailFragment extends Fragment {
    /**
     * Null until onCreateView; methods called from the host return early while it is null.
     */
    public FragmentDatasourceDailyDetailBinding binding;
    public ActivitySwitchDatasourceDetailBase<?> activity;
    public View rootView;
    public SimpleDateFormat dateFormat, timeFormat;
    public RecyclerView.Adapter<?> wwoAdapter, wbAdapter, owAdapter;

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Throws ClassCastException if the fragment is attached to any other kind of host.
        activity = (ActivitySwitchDatasourceDetailBase<?>) context;
    }

    @Nullable
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_datasource_daily_detail, container, false);
        binding = FragmentDatasourceDailyDetailBinding.bind(rootView);
        dateFormat = AppUtils.getDateFormat();
        timeFormat = AppUtils.getTimeFormat();

        // Each card's label is the localized prefix followed by the service name.
        String source = getString(R.string.Accu_Source_Colon_SourceName);
        binding.worldWeatherOnline.setText(source + " World Weather Online");
        binding.weatherBit.setText(source + " Weather Bit");
        binding.openWeather.setText(source + " Open Weather");

        binding.wwoCard.setCardBackgroundColor(activity.cardBackgroundColor);
        binding.wbCard.setCardBackgroundColor(activity.cardBackgroundColor);
        binding.owCard.setCardBackgroundColor(activity.cardBackgroundColor);

        /* World Weather Online */
        wwoAdapter = activity.getDailiesAdapter(2,
                () -> requestRefresh(binding.wwoLayout));
        // Tapping a row calls requestRefresh for this card; the lambda reads binding at tap time,
        // after it has been set.
        binding.wwoList.setLayoutManager(new LinearLayoutManager(getContext(), activity.getDailiesOrientation(), false));
        binding.wwoList.setAdapter(wwoAdapter);
        /* Weather Bit */
        wbAdapter = activity.getDailiesAdapter(3,
                () -> requestRefresh(binding.wbLayout));
        binding.wbList.setLayoutManager(new LinearLayoutManager(getContext(), activity.getDailiesOrientation(), false));
        binding.wbList.setAdapter(wbAdapter);
        /* Open Weather */
        owAdapter = activity.getDailiesAdapter(4,
                () -> requestRefresh(binding.owLayout));
        binding.owList.setLayoutManager(new LinearLayoutManager(getContext(), activity.getDailiesOrientation(), false));
        binding.owList.setAdapter(owAdapter);

        // Starts with the host's current source checked; onPageSelected later moves the check to
        // newDataSource.
        selectDataSource(activity.currentDataSource);
        return rootView;
    }

    /**
     * Checks exactly one of the three radio buttons. Ids other than 2, 3 and 4 leave the buttons
     * as they are, and nothing happens before the view exists.
     */
    public final void selectDataSource(int datasource) {
        if (binding == null) return;
        if (datasource == 2) {
            binding.wwoRb.setChecked(true);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(false);
        } else if (datasource == 3) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(true);
            binding.owRb.setChecked(false);
        } else if (datasource == 4) {
            binding.wwoRb.setChecked(false);
            binding.wbRb.setChecked(false);
            binding.owRb.setChecked(true);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Tapping a failure message retries through requestRefresh.
        binding.wwoDescTv.setOnClickListener(v ->
                requestRefresh(binding.wwoLayout));
        binding.wbDescTv.setOnClickListener(v ->
                requestRefresh(binding.wbLayout));
        binding.owDescTv.setOnClickListener(v ->
                requestRefresh(binding.owLayout));
        binding.wwoList.addOnScrollListener(wwoScrollListener);
        binding.wbList.addOnScrollListener(wbScrollListener);
        binding.owList.addOnScrollListener(owScrollListener);
        // Fills the cards from any data already loaded, since the update callback may have fired
        // before this view existed.
        onDataUpdated();
    }

    /* Load Failed */
    public final void onDataFailed() {
        // Sources that still have data are shown. Each missing source gets an underlined failure
        // text and its host flag set, which requestRefresh later reads.
        if (binding == null) return;
        String failedText = getString(R.string.co_news_load_failed) + ", " + getString(R.string.fenvaro_try_again);
        SparseArray<SourceForecast> citySourceForecast = activity.weatherData.getSourceForecasts();
        // World Weather Online
        SourceForecast cityForecast = citySourceForecast.get(2);
        if (cityForecast != null) {
            showWwoDailies(cityForecast);
        } else {
            activity.isFailedWWO = true;
            binding.wwoDescTv.setText(failedText);
            binding.wwoDescTv.getPaint().setUnderlineText(true);
            binding.wwoDescTv.setVisibility(View.VISIBLE);
        }
        // Weather Bit
        cityForecast = citySourceForecast.get(3);
        if (cityForecast != null) {
            showWbDailies(cityForecast);
        } else {
            activity.isFailedWB = true;
            binding.wbDescTv.setText(failedText);
            binding.wbDescTv.getPaint().setUnderlineText(true);
            binding.wbDescTv.setVisibility(View.VISIBLE);
        }
        //Open Weather
        cityForecast = citySourceForecast.get(4);
        if (cityForecast != null) {
            showOwDailies(cityForecast);
        } else {
            activity.isFailedOW = true;
            binding.owDescTv.setText(failedText);
            binding.owDescTv.getPaint().setUnderlineText(true);
            binding.owDescTv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * If any source is flagged as failed, each failed card shows the loading text and the host
     * fetches again; otherwise the given card is clicked, which selects its source through the
     * listeners set in onDataUpdated. Example: with only isFailedWB true, wbDescTv reads loading
     * and actionRequestData runs; with no flags set and wbLayout passed in, newDataSource becomes
     * 3.
     */
    public final void requestRefresh(ViewGroup layout) {
        if (activity.isFailedWWO) {
            String loadingText = getString(R.string.loading);
            binding.wwoDescTv.setText(loadingText);
        }
        if (activity.isFailedWB) {
            String loadingText = getString(R.string.loading);
            binding.wbDescTv.setText(loadingText);
        }
        if (activity.isFailedOW) {
            String loadingText = getString(R.string.loading);
            binding.owDescTv.setText(loadingText);
        }
        if (activity.isFailedWWO || activity.isFailedWB || activity.isFailedOW) {
            activity.actionRequestData();
        } else {
            layout.callOnClick();
        }
    }

    /* Load Successful */
    public final void onDataUpdated() {
        // Rebinds from the kept root view when binding is missing but the view was already
        // inflated.
        if (binding == null && rootView != null) {
            binding = FragmentDatasourceDailyDetailBinding.bind(rootView);
        }
        if (binding == null) return;
        WeatherData weatherData = activity.weatherData;
        if (weatherData == null) return;
        // Both formats follow the city's time zone, so dates match the location rather than the
        // device.
        timeFormat.setTimeZone(weatherData.location.timeZone);
        dateFormat.setTimeZone(weatherData.location.timeZone);
        SparseArray<SourceForecast> citySourceForecast = activity.weatherData.getSourceForecasts();
        // World Weather Online
        SourceForecast cityForecast = citySourceForecast.get(2);
        if (cityForecast != null) {
            showWwoDailies(cityForecast);
        }
        // Weather Bit
        cityForecast = citySourceForecast.get(3);
        if (cityForecast != null) {
            showWbDailies(cityForecast);
        }
        //Open Weather
        cityForecast = citySourceForecast.get(4);
        if (cityForecast != null) {
            showOwDailies(cityForecast);
        }
        // Card and radio clicks both set the pending source on the host and check its button. They
        // are set only here, so callOnClick in requestRefresh selects nothing before the first
        // onDataUpdated.
        binding.wwoLayout.setOnClickListener(v -> {
            activity.newDataSource = 2;
            selectDataSource(2);
        });
        binding.wbLayout.setOnClickListener(v -> {
            activity.newDataSource = 3;
            selectDataSource(3);
        });
        binding.owLayout.setOnClickListener(v -> {
            activity.newDataSource = 4;
            selectDataSource(4);
        });
        binding.wwoRb.setOnClickListener(v -> {
            activity.newDataSource = 2;
            selectDataSource(2);
        });
        binding.wbRb.setOnClickListener(v -> {
            activity.newDataSource = 3;
            selectDataSource(3);
        });
        binding.owRb.setOnClickListener(v -> {
            activity.newDataSource = 4;
            selectDataSource(4);
        });
    }

    /**
     * Clearing the flag and hiding the message lets a later requestRefresh select this card
     * instead of retrying; limitDailies (10) is passed to getDailies.
     */
    public final void showWwoDailies(SourceForecast sourceForecast) {
        activity.isFailedWWO = false;
        binding.wwoDescTv.setVisibility(View.GONE);
        ArrayList<DailyForecast> dailies = sourceForecast.getDailies(activity.limitDailies);
        activity.setDailiesData(2, wwoAdapter, dailies);
    }

    public final void showWbDailies(SourceForecast sourceForecast) {
        activity.isFailedWB = false;
        binding.wbDescTv.setVisibility(View.GONE);
        ArrayList<DailyForecast> dailies = sourceForecast.getDailies(activity.limitDailies);
        activity.setDailiesData(3, wbAdapter, dailies);
    }

    public final void showOwDailies(SourceForecast sourceForecast) {
        activity.isFailedOW = false;
        binding.owDescTv.setVisibility(View.GONE);
        ArrayList<DailyForecast> dailies = sourceForecast.getDailies(activity.limitDailies);
        activity.setDailiesData(4, owAdapter, dailies);
    }

    /**
     * Scrolls the other two lists by the same dx and dy. Their listeners are removed during
     * scrollBy so their own onScrolled does not scroll this list back and loop, then they are
     * re-added. Example: the first list moves dx 40, the other two move 40 each, and no callback
     * fires back.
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
     * Same mirroring, with the second list driving the other two.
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
     * Same mirroring, with the third list driving the other two.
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
}
