package h5;

import android.net.ConnectivityManager;
import android.net.Network;

import data.WeatherData;
import repository.CityRepository;

/** When a network comes up, updates the cities whose weather has expired. */
public final class NetworkCallbackImpl extends ConnectivityManager.NetworkCallback {

    @Override
    public void onAvailable(Network network) {
        for (WeatherData weatherData : CityRepository.getAll()) {
            int expired = weatherData.getExpiredMask(0x8);
            if (expired != 0) {
                weatherData.update(expired);
            }
        }
    }
}
