/*
 * Dispatches view clicks to legend, launch, chart, source, radar and navigation actions, chosen by
 * the int kind given at construction. The Object target is cast in onClick to the type that kind
 * expects. Kinds 0 to 5 return from their case. Any other value calls showMoonPhase on the
 * presenter's activity.
 */
package app.click;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.air.ui.AqiMapHolder;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherLaunchBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherDaily;
import app.weather.ui.RadarMapFragment;
import app.weather.ui.WindFromDialog;
import entity.DailyForecast;
import model.LocationInfo;
import app.weather.pager.WeatherMainPresenter;
import data.WeatherData;
import navigation.ActivityNavigator;
import utils.ListUtils;
import app.holder.DailyHolder;

import java.lang.ref.WeakReference;

public final class TrendClickListener2 implements View.OnClickListener {
    /**
     * Branch selector. Values outside 0 to 5 show the moon phase.
     */
    public final int kind;
    /**
     * Object acted on, cast per kind in onClick.
     */
    public final Object target;

    public TrendClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                AqiMapHolder holder = (AqiMapHolder) this.target;
                // Flips legendExpanded and shows or hides the legend to match, turning the arrow
                // to 180 or 0 degrees over 300 ms.
                if (!(holder.legendExpanded = !holder.legendExpanded)) {
                    holder.legendLayout.setVisibility(View.GONE);
                    holder.arrowView.animate().rotation(0.0F).setDuration(300L).start();
                } else {
                    holder.legendLayout.setVisibility(View.VISIBLE);
                    holder.arrowView.animate().rotation(180.0F).setDuration(300L).start();
                }
                return;
            }
            case 1: {
                ActivityWeatherLaunchBase activity = (ActivityWeatherLaunchBase) this.target;
                // The launch screen is finished before the ads helper is released.
                activity.forceFinish();
                AdsHelper.getInstance(activity.getApplication()).release();
                return;
            }
            case 2: {
                ActivityWeatherTrendBase activity = (ActivityWeatherTrendBase) this.target;
                int currentItemIndex = ((ActivityWeatherTrendBaseBinding) activity.binding).windSpeedChart.getCurrentItemIndex();
                // Opens the dialog only for an index inside the list. With 7 forecasts, index 7 or
                // -1 (nothing selected) does nothing, and an empty list does nothing.
                if (!ListUtils.isEmpty(activity.forecastItems) && currentItemIndex >= 0 && currentItemIndex < activity.forecastItems.size()) {
                    DailyForecast forecast = (DailyForecast) activity.forecastItems.get(currentItemIndex);
                    // Passes the chosen day's forecast id, with the activity held in a
                    // WeakReference.
                    WindFromDialog.show(new WeakReference<>(activity), forecast.id, true);
                }
                return;
            }
            case 3: {
                BaseActivity activity = (ActivitySwitchDatasourceBase) this.target;
                ((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wwoCard.callOnClick();
                return;
            }
            case 4: {
                RadarMapFragment fragment = (RadarMapFragment) this.target;
                // a second click within 500 ms counts as a double click
                if (System.currentTimeMillis() - fragment.lastClickTime < 500L) {
                    // A double click skips the location callback.
                    fragment.onDoubleClick();
                } else {
                    WeatherPacket packet = fragment.weatherPacket;
                    // Without a packet or data, the click returns before lastClickTime is updated.
                    if (packet == null) {
                        return;
                    }
                    WeatherData weatherData = packet.getWeatherData();
                    if (weatherData == null) {
                        return;
                    }
                    LocationInfo location = weatherData.location;
                    double latitude = location.latitude;
                    double longitude = location.longitude;
                    fragment.locationCallback.onLocation(latitude, longitude);
                }
                // Recorded after both branches, so any click within 500 ms of the last recorded
                // one counts as a double click.
                fragment.lastClickTime = System.currentTimeMillis();
                return;
            }
            case 5: {
                RecyclerView.ViewHolder holder = (DailyHolder) this.target;
                // Opens the daily page with no extra, unlike the header row, which passes a day
                // key.
                ActivityNavigator.start(holder.itemView.getContext(), ActivityWeatherDaily.class);
                return;
            }
        }
        ((WeatherMainPresenter) this.target).activityRef.get().showMoonPhase();
    }
}
