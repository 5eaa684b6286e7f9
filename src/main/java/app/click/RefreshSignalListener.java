package app.click;

import androidx.lifecycle.Observer;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityWeatherAlarm;

import java.util.Objects;

import aqihost.AppContextProvider;

/**
 * Callback shared by several owners; {@code target} is cast to what each callback expects.
 */
public final class RefreshSignalListener implements SwipeRefreshLayout.OnRefreshListener,
        ActivitySwitchDatasourceDetailBase.Callback2, Observer {
    /**
     * One target serves every callback. Each callback works only when target is the type that
     * callback casts to.
     */
    public final Object target;

    public RefreshSignalListener(Object target) {
        this.target = target;
    }

    @Override
    public final void onChanged(Object ob) {
        ActivityWeatherAlarm activity = (ActivityWeatherAlarm) target;
        Integer newBgId = (Integer) ob;
        Objects.requireNonNull(activity);
        // ob must be a non-null Integer because it is unboxed here. -1 leaves the window
        // background alone; any other value is used as a drawable resource id.
        if (newBgId != -1) {
            activity.getWindow().setBackgroundDrawableResource(newBgId);
        }
    }

    /**
     * A tapped row of the daily page's WWO list runs the wwoLayout click handler.
     */
    @Override
    public final void onFinished() {
        ((DailyDetailFragment) target).binding.wwoLayout.callOnClick();
    }

    /** Pull-to-refresh on the AQI page reloads its city; onCityUpdated stops the spinner. */
    @Override
    public final void onRefresh() {
        AppContextProvider.delegate.onRefreshingData(((BaseAqiMainFragment) target).cityId);
    }
}
