/*
 * Handles the pager's pull gestures: a refresh flags a pending layout change and rebinds the
 * city's stored weather data, while a load-more sets the activity's show-more flag and posts a
 * kind-0 DelayedTask that finishes the load after 800 ms.
 */
package app.weather.pager;

import android.util.Log;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import repository.CityRepository;

public final class PagerRefreshListener extends SimpleMultiListener {

    public final WeatherMainPager pager;
    /**
     * Read by DelayedTask: when true, items are not revealed at load-more completion.
     */
    public boolean loading = false;


    public PagerRefreshListener(WeatherMainPager pager) {
        this.pager = pager;
    }


    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        Log.d("MainWeatherPager", "onRefresh: ");
        pager.pendingLayoutChange = true;
        pager.bindWeather(CityRepository.getWeatherData(pager.cityId), true);
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        Log.d("MainWeatherPager", "onLoadMore: ");
        pager.activityRef.get().setShowMore(true);
        pager.handler.postDelayed(new DelayedTask(this, refreshLayout, 0), 800L);
    }


}
