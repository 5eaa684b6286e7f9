/*
 * Takes one current-location fix, names the place with the geocoder on a background executor, and
 * saves it through CityRepository as the location city. It then loads that city's weather. Each
 * step writes its outcome to locationState. Task listeners attached without an executor run on the
 * main thread, and save is posted back to it, so every state write happens on the main thread.
 */
package location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.Priority;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.util.SettingsPrefs;
import data.WeatherData;
import me.DebugFlags;
import repository.CityRepository;
import weatherdata.LocationItem;

/**
 * Locates the device once and saves the place as the location city. Progress goes to
 * CityRepository.locationState: 1 locating, 2 updating data, 3 success, 4 failure.
 */
public final class LocationUpdater {

    /**
     * Only the lint check is silenced: callers must already hold the location permission.
     */
    @SuppressLint("MissingPermission")
    public static void start() {
        Context context = SettingsPrefs.app;
        CityRepository.locationState.setValue(1);
        // The null cancellation token means this request cannot be cancelled.
        LocationServices.getFusedLocationProviderClient(context)
                .getCurrentLocation(Priority.PRIORITY_BALANCED_POWER_ACCURACY, null)
                .addOnSuccessListener(location -> {
                    // A successful task can still give no fix; that counts as failure.
                    if (location == null) {
                        CityRepository.locationState.setValue(4);
                        return;
                    }
                    // The geocoder blocks, so the place name is looked up off the main thread.
                    DebugFlags.executor.execute(() -> {
                        LocationItem item = new LocationItem();
                        item.latitude = location.getLatitude();
                        item.longitude = location.getLongitude();
                        // A geocoder error leaves only the coordinates, so cityName stays null and
                        // save reports failure.
                        try {
                            List<Address> addresses = new Geocoder(context, Locale.getDefault())
                                    .getFromLocation(item.latitude, item.longitude, 1);
                            if (addresses != null && !addresses.isEmpty()) {
                                Address address = addresses.get(0);
                                // Falls back to the sub-admin area when there is no locality; if
                                // both are null, save fails.
                                item.cityName = address.getLocality() != null ? address.getLocality() : address.getSubAdminArea();
                                item.adminArea = address.getAdminArea();
                                item.countryName = address.getCountryName();
                                item.countryCode = address.getCountryCode();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // save and the repository call inside it run on the main thread.
                        new Handler(Looper.getMainLooper()).post(() -> save(item));
                    });
                })
                .addOnFailureListener(e -> CityRepository.locationState.setValue(4));
    }

    private static void save(LocationItem item) {
        // Coordinates alone are never saved as a city.
        if (item.cityName == null) {
            CityRepository.locationState.setValue(4);
            return;
        }
        // Only onSucceed and onFailed change the state; onResult and onCancel leave it unchanged.
        CityRepository.LocationSelection.select(item, true, new CityRepository.LocationCache.Callback() {
            @Override
            public void onResult(String query, ArrayList<LocationItem> results) {
            }

            @Override
            public void onSucceed(LocationItem item, WeatherData weatherData) {
                // State 2 covers loading the weather of the newly selected city.
                CityRepository.locationState.setValue(2);
                SettingsPrefs.setLocationCityId(weatherData.location.id);
                // The listener removes itself on its first result, so later updates of the city
                // leave the state alone.
                weatherData.addListener(new WeatherData.UpdateListener() {
                    @Override
                    public void onUpdateSucceed(int mask) {
                        weatherData.removeListener(this);
                        CityRepository.locationState.setValue(3);
                    }

                    @Override
                    public void onUpdateFailed(int mask, boolean haveCache) {
                        weatherData.removeListener(this);
                        CityRepository.locationState.setValue(4);
                    }
                });
                // The update is requested only after the listener is added, so its result cannot
                // arrive unobserved.
                weatherData.update(0x8);
            }

            @Override
            public void onFailed(LocationItem item) {
                CityRepository.locationState.setValue(4);
            }

            @Override
            public void onCancel(LocationItem item) {
            }
        });
    }
}
