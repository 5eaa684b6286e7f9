package h4;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvaro.weather.base.bean.TempPushData;

import app.prefs.DataPrefs;
import app.util.SettingsPrefs;
import data.WeatherData;
import repository.CityRepository;

/**
 * The push step of the background worker: updates the notify city's weather and alerts, then
 * pushes its first alert when the alert push is on (type 1 a notification, type 2 also the
 * pop-up of alertCallback), and the change of tomorrow's high when the temperature push is on.
 */
public final class PushWorkerInitializer {
    private final PushNotifier pushNotifier;
    private final AlertCallback alertCallback;

    public PushWorkerInitializer(PushNotifier pushNotifier, AlertCallback alertCallback, Context context) {
        this.pushNotifier = pushNotifier;
        this.alertCallback = alertCallback;
    }

    public void run() {
        CityRepository.loadCities();
        WeatherData weatherData = CityRepository.getWeatherData(SettingsPrefs.getNotifyCityId());
        if (weatherData == null) {
            return;
        }
        weatherData.addListener(new WeatherData.UpdateListener() {
            @Override
            public void onUpdateSucceed(int mask) {
                weatherData.removeListener(this);
                int type = SettingsPrefs.getAlertPushType();
                if (type != 0 && !weatherData.getAlarms().isEmpty()) {
                    pushNotifier.notifyAlert(weatherData);
                    if (type == 2) {
                        alertCallback.show();
                    }
                }
                pushTemperatureChange(weatherData);
            }

            @Override
            public void onUpdateFailed(int mask, boolean haveCache) {
                weatherData.removeListener(this);
            }
        });
        weatherData.update(0x8 | 0x20);
    }

    /**
     * Pushes tomorrow's high against today's when the temperature push is on (setting not "Off")
     * and the change, in the selected unit, reaches the range the settings window stored
     * (key_data_temp_range_max upwards, key_data_temp_range_min downwards).
     */
    private void pushTemperatureChange(WeatherData weatherData) {
        TempPushData data = PushNotifier.tempPushData(weatherData);
        if (SettingsPrefs.getTemperaturePush() == 0 || data.todayWeather == null) {
            return;
        }
        int change = PushNotifier.temperatureChange(data);
        SharedPreferences range = DataPrefs.getPreferences();
        if (change >= range.getInt("key_data_temp_range_max", 6) || change <= range.getInt("key_data_temp_range_min", -6)) {
            pushNotifier.notifyTemp(data);
        }
    }
}
