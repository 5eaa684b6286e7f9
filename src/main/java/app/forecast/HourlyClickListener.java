/*
 * Opens the hourly detail screen for one forecast hour. HourlyAdapter creates one listener per
 * bound forecast row, capturing the holder and that hour's forecast. onClick starts
 * ActivityWeatherHourly through the adapter's Context and passes the forecast id as the extra.
 */
package app.forecast;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherHourly;

import model.HourlyForecast;

import navigation.ActivityNavigator;

public final class HourlyClickListener implements View.OnClickListener {
    public final HourlyAdapter.HourlyViewHolder holder;
    public final HourlyForecast item;


    public HourlyClickListener(HourlyAdapter.HourlyViewHolder holder, HourlyForecast item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        HourlyAdapter.HourlyViewHolder _this = this.holder;
        HourlyForecast item = this.item;
        ActivityNavigator.startWithExtra(_this.adapter.context, ActivityWeatherHourly.class, item.id);
    }
}
