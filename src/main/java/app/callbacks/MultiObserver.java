/*
 * Routes LiveData updates for three screens by kind, and also takes a dialog-finish callback that
 * ignores kind. Kind 1 shows a city's earthquake data after a 500 ms delay. Kind 2 drives the
 * manage screen's locate buttons through location status values 1, 3 and 4. Any other kind binds
 * the windy radar layout to a city. The success path of kind 2 reloads the city list on a
 * background executor, then returns to the main thread through the activity's handler before
 * touching the adapter.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.databinding.ActivityWeatherEarthQuakeBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceDetailBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;

import java.util.ArrayList;
import java.util.Objects;

import app.util.AppExecutors;
import app.util.SettingsPrefs;
import repository.CityRepository;
import data.WeatherData;
import r5.AnalyticsTracker;
import radar.dialog.LoadingDialog;
import weather.forecast.storm.radar.R;
import theme.ThemeHolder;

public final class MultiObserver implements Observer, LoadingDialog.CancelCallback, ActivitySwitchDatasourceDetailBase.Callback2 {
    public final int kind;

    public final Object target;

    public MultiObserver(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onChanged(Object object) {
        switch (kind) {
            case 1: {
                ActivityWeatherEarthquakeBase activity = (ActivityWeatherEarthquakeBase) target;
                // The update is applied 500 ms later through the root view's queue; a null value
                // is skipped at that point rather than cleared.
                WeatherData weatherData = (WeatherData) object;
                ((ActivityWeatherEarthQuakeBaseBinding) activity.viewBinding).activityRoot.postDelayed(() -> {
                    // Fills the earthquake page with the city's entries once the screen has settled.
                    if (weatherData != null) {
                        ThemeHolder.colorTheme.apply(((ActivityWeatherEarthQuakeBaseBinding) activity.viewBinding).earthQuakeFragment, weatherData.location.id);
                    }
                }, 500);
                break;
            }
            case 2: {
                ActivityWeatherManageBase activity = (ActivityWeatherManageBase) target;
                Integer locationStatus = (Integer) object;
                Objects.requireNonNull(activity);
                // Status 1 means locating is under way, and the rotation starts only on buttons
                // currently shown; statuses other than 1, 3 and 4 do nothing.
                if (locationStatus == 1) {
                    if (((ActivityWeatherManageBaseBinding) activity.viewBinding).locateBtn.getVisibility() == View.VISIBLE) {
                        ((ActivityWeatherManageBaseBinding) activity.viewBinding).locateBtn.startAnimation(activity.rotateAnimation);
                    }
                    if (((ActivityWeatherManageBaseBinding) activity.viewBinding).locationBtn.getVisibility() == View.VISIBLE) {
                        ((ActivityWeatherManageBaseBinding) activity.viewBinding).locationBtn.startAnimation(activity.rotateAnimation);
                    }
                } else if (locationStatus == 4) {
                    // Status 4 is a failure: a toast appears, both spins stop, and isLoading is
                    // cleared so a later success shows no success toast.
                    Toast.makeText(activity, activity.getString(R.string.locating_failed), Toast.LENGTH_SHORT).show();
                    ((ActivityWeatherManageBaseBinding) activity.viewBinding).locateBtn.clearAnimation();
                    ((ActivityWeatherManageBaseBinding) activity.viewBinding).locationBtn.clearAnimation();
                    activity.isLoading = false;
                } else if (locationStatus == 3) {
                    // Status 3 is success; the toast shows only when isLoading was set, and
                    // clearing the flag keeps repeated events from toasting again.
                    AnalyticsTracker.trackLocationSuccess();
                    ((ActivityWeatherManageBaseBinding) activity.viewBinding).locateBtn.clearAnimation();
                    ((ActivityWeatherManageBaseBinding) activity.viewBinding).locationBtn.clearAnimation();
                    if (activity.isLoading) {
                        Toast.makeText(activity, activity.getString(R.string.co_locating_success), Toast.LENGTH_SHORT).show();
                        activity.isLoading = false;
                    }
                    // CityRepository.getAll runs off the main thread. The adapter and empty view
                    // change only inside handler.post, and the empty view shows when no cities are
                    // stored.
                    AppExecutors.getInstance().scheduledExecutor.execute(() -> {
                        // Reloads the cities (now with the located one) and shows them on the main thread.
                        ArrayList<WeatherData> cities = CityRepository.getAll();
                        activity.handler.post(() -> {
                            activity.adapter.setItems(cities);
                            ((ActivityWeatherManageBaseBinding) activity.viewBinding).locationEmptyView.setVisibility(cities.isEmpty() ? View.VISIBLE : View.GONE);
                        });
                    });
                }
                break;
            }
            default: {
                ActivityWeatherWindyRadarBase activity = (ActivityWeatherWindyRadarBase) target;
                WeatherData w = (WeatherData) object;
                Objects.requireNonNull(activity);
                // A null value falls back to the current city from settings; if that city has no
                // stored data, the radar layout is left unbound.
                if (w == null) {
                    w = CityRepository.getWeatherData(SettingsPrefs.getCurrentCityId());
                    if (w != null) {
                        ThemeHolder.windyTheme.bind(((ActivityWeatherRadarBaseBinding) activity.viewBinding).radarLayout, w.location.id);
                    }
                } else {
                    ThemeHolder.windyTheme.bind(((ActivityWeatherRadarBaseBinding) activity.viewBinding).radarLayout, w.location.id);
                }
                break;
            }
        }
    }

    @Override
    public void onFinished() {
        DailyDetailFragment fragment = (DailyDetailFragment) target;
        // Replays a tap on the layout so the daily fragment's own click handling runs when the
        // dialog finishes.
        fragment.binding.owLayout.callOnClick();
    }
}
