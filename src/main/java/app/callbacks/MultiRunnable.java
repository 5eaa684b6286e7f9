/*
 * Applies data to a screen when run, with the types of target and data chosen by kind. Kind 0
 * replaces the Mars daily adapter's items with the report's sols and reveals the daily button. Any
 * other kind moves the radar holder's map layout to the weather data's latitude and longitude.
 */
package app.callbacks;

import android.view.View;

import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderGoRadarBinding;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.view.mars.MarsWeaBean;

import mars.SolsAdapter;
import data.WeatherData;
import weather.holder.RadarHolder;

public final class MultiRunnable implements Runnable{
    public final Object target;
    public final Object data;
    public final int kind;

    public MultiRunnable(Object target, Object data, int flags) {
        this.kind =flags;
        this.target=target;
        this.data = data;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ActivityMarsNow activityMarsNow = (ActivityMarsNow) target;
                MarsWeaBean marsWeaBean = (MarsWeaBean) data;
                SolsAdapter adapter = activityMarsNow.marsDailyAdapter;
                // Clearing before addAll makes the list mirror the report exactly, and
                // notifyDataSetChanged then redraws every row. A null sols list would throw from
                // addAll after the clear.
                adapter.items.clear();
                adapter.items.addAll(marsWeaBean.getSols());
                adapter.notifyDataSetChanged();
                ((ActivityMarsNowBinding) activityMarsNow.viewBinding).btnDaily.setVisibility(View.VISIBLE);
                break;
            default:
                RadarHolder radarHolder = (RadarHolder) target;
                WeatherData weatherData = (WeatherData) data;
                ((BaseLayoutMainHolderGoRadarBinding) radarHolder.binding).goRadarLayout.setLocation(weatherData.location.latitude, weatherData.location.longitude);
        }
    }
}
