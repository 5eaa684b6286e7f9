/*
 * LiveData observer that sets the astronomy screen's window background to the drawable resource id
 * carried by each Integer change.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.ui.activity.ActivityTodayAstronomical;

import java.util.Objects;

/**
 * 今日天文信息观察者回调
 */
public final class TodayAstronomicalObserver implements Observer {
    public final ActivityTodayAstronomical activity;

    public TodayAstronomicalObserver(ActivityTodayAstronomical activityTodayAstronomical) {
        this.activity = activityTodayAstronomical;
    }

    @Override
    public void onChanged(Object obj) {
        ActivityTodayAstronomical activityTodayAstronomical = this.activity;
        Integer num = (Integer) obj;
        Objects.requireNonNull(activityTodayAstronomical);
        // -1 keeps the current background; any other value is treated as a drawable resource id.
        if (num.intValue() != -1) {
            activityTodayAstronomical.getWindow().setBackgroundDrawableResource(num.intValue());
        }
    }
}
