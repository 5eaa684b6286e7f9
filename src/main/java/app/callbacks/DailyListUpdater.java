/*
 * Runnable, run on the UI thread after DailyDataLoader, that pushes the loaded daily list and
 * chart into the tab adapter and pager adapter. It then jumps the pager to the selected page,
 * shows the app bar and hides the loading bar.
 */
package app.callbacks;

import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherDailyBase;

import app.adapters.HomePagerAdapter;
import chart.ChartData;

import java.text.SimpleDateFormat;
import java.util.List;

// Task to update UI after data load
public final class DailyListUpdater implements Runnable {
    public final ActivityWeatherDailyBase<?> activity;
    public final SimpleDateFormat hourFormat;
    public final SimpleDateFormat dateFormat;
    public final List dailyList;
    public final ChartData chartData;

    public DailyListUpdater(ActivityWeatherDailyBase activity,
                            SimpleDateFormat hourFormat,
                            SimpleDateFormat dateFormat,
                            List dailyList,
                            ChartData chartData) {
        this.activity = activity;
        this.hourFormat = hourFormat;
        this.dateFormat = dateFormat;
        this.dailyList = dailyList;
        this.chartData = chartData;
    }

    @Override
    public void run() {
        // The tab adapter receives both date formats, the forecasts, the chart values and whether
        // icons should animate.
        activity.tabAdapter.setData(hourFormat, dateFormat, dailyList, chartData, activity.shouldAnimateIcon());

        HomePagerAdapter pagerAdapter = activity.pagerAdapter;
        // Clearing before addAll replaces the pager's items rather than appending to them, so a
        // repeated load doesn't duplicate pages.
        pagerAdapter.fragments.clear();
        pagerAdapter.fragments.addAll(dailyList);
        pagerAdapter.notifyDataSetChanged();

        // pageStyle was set by DailyDataLoader. Passing false jumps without a scroll animation.
        activity.viewBinding.dailyPager.setCurrentItem(activity.pageStyle, false);
        activity.viewBinding.appBar.setVisibility(View.VISIBLE);
        // The loading bar is hidden last, once the content is in place.
        activity.viewBinding.loadingBar.setVisibility(View.GONE);
    }

}
