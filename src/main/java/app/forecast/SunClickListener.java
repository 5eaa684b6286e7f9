/*
 * Shows the sunrise and sunset dialog when a sun row in the hourly strip is tapped. HourlyAdapter
 * creates the listener with the row's holder and HourlyWeather item. onClick passes the city and
 * daily ids together with the adapter's Context.
 */
package app.forecast;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.item.HourlyWeather;

import app.weather.ui.SunriseSunsetDialog;

public final class SunClickListener implements View.OnClickListener {
    public final HourlyAdapter.HourlyViewHolder holder;
    public final HourlyWeather item;


    public SunClickListener(HourlyAdapter.HourlyViewHolder holder, HourlyWeather item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        HourlyAdapter.HourlyViewHolder
                _this = this.holder;
        HourlyWeather item = this.item;
        Objects.requireNonNull(_this);
        // The Context is wrapped in a WeakReference; a null holder fails earlier with a
        // NullPointerException.
        SunriseSunsetDialog.show(new WeakReference<>(_this.adapter.context), item.cityId, item.dailyId);
    }
}
