package h4;

import android.content.Context;

import app.util.SettingsPrefs;
import data.WeatherData;
import repository.CityRepository;

/**
 * The push step of the background worker: updates the notify city's weather and alerts, then
 * pushes its first alert when the alert push is on (type 1 a notification, type 2 also the
 * pop-up of alertCallback).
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
            }

            @Override
            public void onUpdateFailed(int mask, boolean haveCache) {
                weatherData.removeListener(this);
            }
        });
        weatherData.update(0x8 | 0x20);
    }
}
