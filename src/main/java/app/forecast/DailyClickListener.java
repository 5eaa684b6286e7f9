/*
 * Opens the daily detail screen for one forecast day. DailyAdapter creates one listener per bound
 * row, capturing that row's holder and item. onClick starts ActivityWeatherDaily through the
 * adapter's Context and passes the item id as the extra.
 */
package app.forecast;

import android.view.View;

import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;

import entity.DailyForecast;

import navigation.ActivityNavigator;

public final class DailyClickListener implements View.OnClickListener {
    public final DailyAdapter.DailyViewHolder holder;
    public final DailyForecast
            item;


    public DailyClickListener(DailyAdapter.DailyViewHolder holder, DailyForecast item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        DailyAdapter.DailyViewHolder _this = this.holder;
        DailyForecast item = this.item;
        ActivityNavigator.startWithExtra(_this.adapter.context, ActivityWeatherDaily.class, item.id);
    }
}
