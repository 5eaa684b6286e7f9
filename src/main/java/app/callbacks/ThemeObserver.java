/*
 * Applies a theme resource id delivered through LiveData as the window background of its host
 * activity. The same class also serves as a finish callback that clicks a layout in its host
 * fragment. The kind chosen at construction picks which cast and branch run, so the host passed in
 * must be of the matching type or the cast throws ClassCastException.
 */
package app.callbacks;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;

import java.util.Objects;

import app.adapters.SearchLocationAdapter;

public final class ThemeObserver implements Observer, ActivitySwitchDatasourceDetailBase.Callback2 {
    public final int kind;
    public final Object host;

    @Override
    public final void onChanged(Object receivedData) {
        // Kind 1 applies any id, including -1; every other kind skips -1 and leaves the background
        // unchanged.
        switch (this.kind) {
            case 1: {
                ActivityWeatherWindyRadarBase activityWeatherWindyRadarBase = (ActivityWeatherWindyRadarBase) this.host;
                Integer num = (Integer) receivedData;
                activityWeatherWindyRadarBase.getWindow().setBackgroundDrawableResource(num.intValue());
                return;
            }
            default: {
                ActivityWeatherAqi activityWeatherAqi = (ActivityWeatherAqi) this.host;
                Integer num2 = (Integer) receivedData;
                // This throws NullPointerException at once if the observer was built with a null
                // host.
                Objects.requireNonNull(activityWeatherAqi);
                if (num2.intValue() != -1) {
                    activityWeatherAqi.getWindow().setBackgroundDrawableResource(num2.intValue());
                    return;
                }
                return;
            }
        }
    }

    public ThemeObserver(Object receiver, int kind) {
        this.kind = kind;
        this.host = receiver;
    }

    /**
     * Used only with a DailyDetailFragment host; it replays a click on that fragment's wbLayout.
     */
    @Override
    public final void onFinished() {
        ((DailyDetailFragment) this.host).binding.wbLayout.callOnClick();
    }
}
