/*
 * Serves as one LiveData Observer for three screens, with the kind chosen at construction deciding
 * how each emitted value is read. Kind 0 turns a WeatherData into health activities, first asking
 * for a refresh and showing a progress bar while parts are expired. Kind 1 binds the radar layout
 * to a city's location id, using the legacy theme binder on API 23 and lower and falling back to
 * the current city when the value is null. Any other kind treats the value as a drawable resource
 * for the window background. The activity passed in must be the type its kind expects.
 */
package app.callbacks;

import android.os.Build;
import android.view.View;

import androidx.lifecycle.Observer;

import com.fenvaro.weather.base.bean.WeatherPacket;
import com.fenvaro.weather.base.databinding.ActivityWeatherHealthBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherRadarBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherRadarBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherManage;

import app.util.SettingsPrefs;
import theme.ThemeHolder;
import repository.CityRepository;
import data.WeatherData;

public final class LiveDataObserver implements Observer {
	public final int kind;
	public final BaseActivity activity;
	/**
	 * Remembers which WeatherData the activity's current updateListener was attached to, so kind 0
	 * can tell when the data object has changed; only that branch writes it.
	 */
	private WeatherData listenedData;

	@Override
	public final void onChanged(Object obj) {
		switch (kind) {
            case 0:
                ActivityWeatherHealthBase activityWeatherHealthBase = (ActivityWeatherHealthBase) activity;
                WeatherData weatherData = (WeatherData) obj;
                int i = ActivityWeatherHealthBase.ZERO_INDEX;
                if (weatherData != null) {
                    // The emitted object is used only for its city id: a new WeatherPacket set to
                    // that id supplies the WeatherData that is checked and shown, and nothing
                    // happens if that lookup gives null.
                    WeatherPacket weatherPacket = new WeatherPacket();
                    weatherPacket.setCityId(weatherData.location.id);
                    WeatherData weatherData2 = weatherPacket.getWeatherData();
                    if (weatherData2 != null) {
                        // A zero mask leads straight to showing activities, and a nonzero mask is
                        // passed unchanged to update.
                        int expiredMask = weatherData2.getExpiredMask(16);
                        // Data still has to be loaded: wait for the update and show progress
                        if (expiredMask != 0) {
                            // The listener is created and registered only once per data object. Later
                            // emissions for the same data reuse it, so repeated updates don't add duplicate
                            // listeners.
                            if (activityWeatherHealthBase.updateListener == null || listenedData != weatherData2) {
                                // The old listener is detached from the data it was registered on
                                // before it is replaced, so a stale data object stops calling back
                                // into the activity.
                                if (activityWeatherHealthBase.updateListener != null) {
                                    activityWeatherHealthBase.updateListener.healthData.removeListener(activityWeatherHealthBase.updateListener);
                                }
                                ActivityWeatherHealthBase.UpdateListener updateListener = activityWeatherHealthBase.new UpdateListener(weatherData2);
                                activityWeatherHealthBase.updateListener = updateListener;
                                weatherData2.addListener(updateListener);
                                listenedData = weatherData2;
                            }
                            // The update is requested on every emission with a nonzero mask, even
                            // when the existing listener is reused.
                            weatherData2.update(expiredMask);
                            ((ActivityWeatherHealthBaseBinding) activityWeatherHealthBase.viewBinding).progressBar.setVisibility(View.VISIBLE);
                            ((ActivityWeatherHealthBaseBinding) activityWeatherHealthBase.viewBinding).recyclerHealth.setVisibility(View.GONE);
                        } else {
                            // When nothing is expired, the activities are shown directly and the
                            // progress bar and list visibility are left as they are.
                            activityWeatherHealthBase.showTodayActivities(weatherData2);
                        }
                    }
                }
                break;
            case 1:
                ActivityWeatherRadarBase activityWeatherRadarBase = (ActivityWeatherRadarBase) activity;
                WeatherData weatherData3 = (WeatherData) obj;
                // API 23 and lower use the legacy radar binder
                if (Build.VERSION.SDK_INT <= 23) {
                    // A null emission falls back to the stored current city id looked up in
                    // CityRepository, and if that also yields null nothing is bound.
                    if (weatherData3 == null) {
                        WeatherData weatherData4 = CityRepository.getWeatherData(SettingsPrefs.getCurrentCityId());
                        if (weatherData4 != null) {
                            ThemeHolder.legacyTheme.bind(((ActivityWeatherRadarBaseBinding) activityWeatherRadarBase.viewBinding).radarLayout, weatherData4.location.id);
                        }
                    } else {
                        ThemeHolder.legacyTheme.bind(((ActivityWeatherRadarBaseBinding) activityWeatherRadarBase.viewBinding).radarLayout, weatherData3.location.id);
                    }
                } else if (weatherData3 == null) {
                    WeatherData weatherData5 = CityRepository.getWeatherData(SettingsPrefs.getCurrentCityId());
                    if (weatherData5 != null) {
                        ThemeHolder.defaultTheme.bind(((ActivityWeatherRadarBaseBinding) activityWeatherRadarBase.viewBinding).radarLayout, weatherData5.location.id);
                    }
                } else {
                    ThemeHolder.defaultTheme.bind(((ActivityWeatherRadarBaseBinding) activityWeatherRadarBase.viewBinding).radarLayout, weatherData3.location.id);
                }
                break;
            default:
                ActivityWeatherManage activityWeatherManage = (ActivityWeatherManage) activity;
                // A null value leaves the current window background unchanged.
                Integer num = (Integer) obj;
                if (num != null) {
                    activityWeatherManage.getWindow().setBackgroundDrawableResource(num.intValue());
                    break;
                }
                break;
        }
	}
	/**
	 * The activity comes first and the kind second, the reverse of the field order.
	 */
	public LiveDataObserver(BaseActivity baseActivity, int i) {
		kind = i;
		activity = baseActivity;
	}

}
