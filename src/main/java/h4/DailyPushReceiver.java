package h4;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fenvaro.weather.base.bean.DailyPushData;

import app.util.SettingsPrefs;
import data.WeatherData;
import repository.CityRepository;
import utils.JsonUtils;

/**
 * Receives the daily forecast alarm that JsonUtils.scheduleDailyPush sets: sets the next day's
 * alarm, then updates the notify city's weather (it is kept in memory only, so a new process has
 * none) and posts its daily forecast push, with the weather kept from before when the update fails.
 */
public final class DailyPushReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        JsonUtils.scheduleDailyPush(SettingsPrefs.getDailyPushTime());
        CityRepository.loadCities();
        WeatherData weatherData = CityRepository.getWeatherData(SettingsPrefs.getNotifyCityId());
        if (weatherData == null) {
            return;
        }
        // Keeps the process alive until the update has answered.
        PendingResult result = goAsync();
        weatherData.addListener(new WeatherData.UpdateListener() {
            @Override
            public void onUpdateSucceed(int mask) {
                post(true);
            }

            @Override
            public void onUpdateFailed(int mask, boolean haveCache) {
                post(haveCache);
            }

            /** Posts the push when there is weather to show, and lets the process go. */
            private void post(boolean haveWeather) {
                weatherData.removeListener(this);
                if (haveWeather) {
                    new PushNotifier(context).notifyDaily(new DailyPushData(weatherData.location,
                            weatherData.getHourlyForecasts().get(0), weatherData.getDailyForecasts()));
                }
                result.finish();
            }
        });
        weatherData.update(0x8);
    }
}
