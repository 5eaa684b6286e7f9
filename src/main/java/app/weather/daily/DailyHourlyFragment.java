/*
 * Shows one day's forecast details as a vertical RecyclerView list fed through
 * DailyForecastAdapter. initViews finds the forecast from the arguments, sets the time zone and
 * installs an empty adapter. It then builds the list items on a background executor, and
 * refreshTask copies them into the adapter on handler's thread. Only the day half's details are
 * built.
 */
package app.weather.daily;

import android.content.Context;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.FragmentWeatherDailyItem2BaseBinding;
import com.fenvaro.weather.base.ui.BaseFragment;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import app.forecast.ui.DailyForecastAdapter;
import app.format.AppUtils;
import app.util.AppExecutors;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import repository.CityRepository;
import data.WeatherData;

import utils.ListUtils;

import app.model.CurrentDetailItem;
import entity.DailyForecast;

public class DailyHourlyFragment extends BaseFragment<FragmentWeatherDailyItem2BaseBinding> {

    public boolean animIcon;

    public int cityId;
    public String dailyId;
    public DailyForecast dailyWeather;
    public SimpleDateFormat timeFormat;
    public DailyForecastAdapter hourlyAdapter;

    public final static ArrayList<View> recycledViews = new ArrayList<>();

    public DailyHourlyFragment() {

    }

    /**
     * Posts refreshTask to the looper of the thread that constructed the fragment, where the
     * adapter is updated.
     */
    public final Handler handler = new Handler();

    /**
     * Groups the day or night details into adapter items of spanCount entries each. With spanCount
     * 1, five details give five items, each holding a one-element list and the whole forecast.
     * Returns an empty list when no forecast is set or the night half has no data.
     */
    public List<DailyForecastAdapter.ForecastItem> buildForecastItems(boolean showDay) {
        List<DailyForecastAdapter.ForecastItem> items = new ArrayList<>();
        if (dailyWeather == null)
            return items;

        ArrayList<CurrentDetailItem> dailyForecastItems;
        if (showDay) {
            dailyForecastItems = new ArrayList<>(dailyWeather.dayDetails);
        } else {
            if (dailyWeather.hasNight) {
                dailyForecastItems = dailyWeather.getNightDetails();
            } else {
                dailyForecastItems = new ArrayList<>();
            }
        }

        int spanCount = 1;
        for (int i = 0; i < dailyForecastItems.size(); i = i+  spanCount) {
            List<CurrentDetailItem> currentDetailGroup = new ArrayList<>();

            for (int j = i; j < i + spanCount; ++j) {
                // The bounds check lets the final group be shorter when the count isn't a multiple
                // of spanCount.
                if (j < dailyForecastItems.size())
                    currentDetailGroup.add(dailyForecastItems.get(j));
            }

            Context context = getContext();
            new WeakReference<>(context);
            DailyForecastAdapter.ForecastItem tempForecastItem = new DailyForecastAdapter.ForecastItem(0);
            tempForecastItem.dayForecast = dailyWeather;
            tempForecastItem.hourlyDetails = currentDetailGroup;
            items.add(tempForecastItem);
        }
        return items;
    }

    public ArrayList<DailyForecastAdapter.ForecastItem> hourlyItems = new ArrayList<>();

    /**
     * Copies hourlyItems into the adapter until a run finds a non-empty list. After that, loaded
     * stays true and later runs change nothing. It calls notifyDataSetChanged, so it has to run on
     * handler's thread.
     */
    public final Runnable refreshTask = new Runnable() {
        @Override
        public void run() {
            DailyForecastAdapter adapter = hourlyAdapter;
            // the adapter is filled only once
            if (!adapter.loaded) {
                adapter.timeFormat = DailyHourlyFragment.this.timeFormat;
                adapter.items.clear();
                adapter.items.addAll(hourlyItems);
                adapter.notifyDataSetChanged();
                adapter.loaded = !hourlyItems.isEmpty();
            }
        }
    };

    @Override
    public void initViews() {
        // Same lookup as in the detail fragment: a null forecast with cityId -1, or no entry whose
        // id matches dailyId, returns before any adapter is installed.
        if (dailyWeather == null) {
            if (cityId == -1) {
                return;
            }
            WeatherPacket weatherPacket = new WeatherPacket();
            weatherPacket.setCityId(cityId);
            List<DailyForecast> items = weatherPacket.getDailyWeatherEntities();
            if (!ListUtils.isEmpty(items)) {
                for (DailyForecast item : items) {
                    if (item.id.equals(dailyId)) {
                        dailyWeather = item;
                        break;
                    }
                }
            }
        }
        if (dailyWeather == null) {
            return;
        }

        if (getActivity() == null) {
            return;
        }

        Context context = getContext();

        animIcon = ((ActivityWeatherDailyBase) getActivity()).isAnimIcon();
        ((ActivityWeatherDailyBase) getActivity()).switchStyle();

        int unit = CityRepository.getDataSource();
        if (unit != 3) {
            unit = CityRepository.getDataSource();
        }

        timeFormat = AppUtils.getTimeFormat();
        WeatherData weatherData = CityRepository.getWeatherData(dailyWeather.cityId);
        //用于获取当地的日出日落的时间
        if (weatherData != null) {
            timeFormat.setTimeZone(weatherData.location.timeZone);
        }

        viewBinding.detailRv.setLayoutManager(new LinearLayoutManager(context));

        // hourlyAdapter is created before refreshTask is ever posted, because refreshTask reads it
        // without a null check.
        hourlyAdapter = new DailyForecastAdapter(context);
        viewBinding.detailRv.setAdapter(hourlyAdapter);

        AppExecutors.getInstance().scheduledExecutor.execute(new Runnable() { //移到子线程
            @Override
            public void run() {
                // Built off the main thread, then the task is posted back. hourlyItems is replaced
                // as a whole rather than filled in place.
                hourlyItems = (ArrayList<DailyForecastAdapter.ForecastItem>) buildForecastItems(true);
                handler.post(refreshTask);
            }
        });
        // Also posted right away. Only a run that finds built items sets loaded, and the adapter
        // keeps the items copied in that run.
        handler.post(refreshTask);
    }

    @Override
    public void initData() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (getArguments() != null) {
            // Missing arguments give city -1 and an empty day id.
            cityId = getArguments().getInt("city_id", -1);
            dailyId = getArguments().getString("dailyId", "");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
