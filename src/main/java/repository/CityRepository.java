package repository;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import app.util.SettingsPrefs;
import data.WeatherData;
import me.DebugFlags;
import model.LocationInfo;
import weatherdata.LocationItem;
import weatherdata.WeatherApi;

/**
 * The saved cities (at most 10) in their order, one WeatherData each, kept in the app's
 * preferences file "cities" as JSON so they survive restarts, plus the selected data source.
 */
public final class CityRepository {
    public static final ArrayList<WeatherData> cities = new ArrayList<>();
    /** Locating state: 1 locating, 2 updating data, 3 success, 4 failure. */
    public static final MutableLiveData<Integer> locationState = new MutableLiveData<>();
    /** City list changes (4 removed, 5 reordered); each one saves the list. */
    public static final MutableLiveData<CityEvent> cityEvents = new MutableLiveData<CityEvent>() {
        @Override
        public void setValue(CityEvent value) {
            save();
            super.setValue(value);
        }
    };
    /** Used until a data source is selected; the application sets it at start. */
    public static int defaultDataSource = 2;
    private static final List<Listener> listeners = new CopyOnWriteArrayList<>();
    private static boolean loaded;
    private static int signature;

    /** Told about every finished update of any city. */
    public interface Listener {
        void onUpdateDataSucceed(WeatherData weatherData, int mask);

        void onUpdateDataFailed(WeatherData weatherData, int mask, boolean haveCache);
    }

    /** A change of the city list. */
    public static final class CityEvent {
        public final int type;

        public CityEvent(int type) {
            this.type = type;
        }
    }

    /** City-search results by query, kept while the app runs, and the search screen's callbacks. */
    public static final class LocationCache {
        public static final HashMap<String, ArrayList<LocationItem>> cache = new HashMap<>();

        /** Told on the main thread about a search (weatherdata.SearchTask) and an add (LocationSelection). */
        public interface Callback {
            /** The places matching query; empty when none matched or the search failed. */
            void onResult(String query, ArrayList<LocationItem> results);

            /** The place was saved; weatherData is its city, still to be updated. */
            void onSucceed(LocationItem item, WeatherData weatherData);

            /** The place could not be saved (10 cities already). */
            void onFailed(LocationItem item);

            void onCancel(LocationItem item);
        }
    }

    /** Asked by the loading dialog whether back may close it. */
    public interface BackKeyChecker {
        boolean isBackKeyEnabled();
    }

    /** A place being added; back may close its loading dialog once the add was answered. */
    public static final class AddCallback implements BackKeyChecker {
        public final LocationItem item;
        public boolean answered;

        public AddCallback(LocationItem item) {
            this.item = item;
        }

        @Override
        public boolean isBackKeyEnabled() {
            return answered;
        }
    }

    /** Saves a place chosen on the search, location or map screens as a city. */
    public static final class LocationSelection {
        /**
         * Saves item as a new city (isLocation marks the city found by device location) and
         * tells callback on the main thread, after the caller has shown its loading dialog.
         */
        public static AddCallback select(LocationItem item, boolean isLocation, LocationCache.Callback callback) {
            AddCallback pending = new AddCallback(item);
            if (item.timeZone == null) {
                // A place not found through the search (the map's centre, the device's location)
                // comes without a zone: the weather service's answer for its coordinates names it,
                // off the main thread, before the city is saved. The phone's zone stands in only
                // when that request fails.
                DebugFlags.executor.execute(() -> {
                    try {
                        item.timeZone = WeatherApi.timeZone(item.latitude, item.longitude);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    new Handler(Looper.getMainLooper()).post(() -> add(item, isLocation, callback, pending));
                });
            } else {
                add(item, isLocation, callback, pending);
            }
            return pending;
        }

        private static void add(LocationItem item, boolean isLocation, LocationCache.Callback callback, AddCallback pending) {
            LocationInfo location = new LocationInfo();
            int id = 0;
            for (WeatherData weatherData : getAll()) id = Math.max(id, weatherData.location.id);
            location.id = id + 1;
            location.name = item.cityName;
            location.region = item.adminArea;
            location.country = item.countryName;
            location.countryCode = item.countryCode;
            location.latitude = item.latitude;
            location.longitude = item.longitude;
            location.timeZone = item.timeZone == null ? TimeZone.getDefault() : TimeZone.getTimeZone(item.timeZone);
            location.isLocation = isLocation;
            WeatherData weatherData = addCity(location);
            new Handler(Looper.getMainLooper()).post(() -> {
                pending.answered = true;
                if (weatherData == null) {
                    callback.onFailed(item);
                } else {
                    callback.onSucceed(item, weatherData);
                }
            });
        }
    }

    private CityRepository() {
    }

    private static SharedPreferences prefs() {
        return SettingsPrefs.app.getSharedPreferences("cities", Context.MODE_PRIVATE);
    }

    /** Reads the saved cities on the first call; returns a copy of the list in order. */
    public static synchronized ArrayList<WeatherData> loadCities() {
        if (loaded) return getAll();
        loaded = true;
        try {
            JSONArray array = new JSONArray(prefs().getString("cities", "[]"));
            synchronized (cities) {
                for (int i = 0; i < array.length(); i++) {
                    JSONObject o = array.getJSONObject(i);
                    LocationInfo location = new LocationInfo();
                    location.id = o.getInt("id");
                    location.name = o.optString("name");
                    location.region = o.optString("region");
                    location.country = o.optString("country");
                    location.countryCode = o.optString("countryCode");
                    location.latitude = o.optDouble("latitude");
                    location.longitude = o.optDouble("longitude");
                    location.timeZone = TimeZone.getTimeZone(o.optString("timeZone", TimeZone.getDefault().getID()));
                    location.isLocation = o.optBoolean("isLocation");
                    location.position = i;
                    cities.add(new WeatherData(location));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return getAll();
    }

    /** Writes the cities in their current order. */
    public static void save() {
        JSONArray array = new JSONArray();
        try {
            synchronized (cities) {
                for (WeatherData weatherData : cities) {
                    LocationInfo location = weatherData.location;
                    array.put(new JSONObject()
                            .put("id", location.id)
                            .put("name", location.name)
                            .put("region", location.region)
                            .put("country", location.country)
                            .put("countryCode", location.countryCode)
                            .put("latitude", location.latitude)
                            .put("longitude", location.longitude)
                            .put("timeZone", location.timeZone.getID())
                            .put("isLocation", location.isLocation));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        prefs().edit().putString("cities", array.toString()).apply();
        SettingsPrefs.setExistCities(!cities.isEmpty());
        signature++;
    }

    /** Adds a city at the end, or at the front for the located city; null once 10 are saved. */
    public static WeatherData addCity(LocationInfo location) {
        WeatherData weatherData;
        synchronized (cities) {
            WeatherData existing = getWeatherData(location.id);
            if (existing != null) return existing;
            if (cities.size() >= 10) return null;
            weatherData = new WeatherData(location);
            if (location.isLocation) {
                cities.add(0, weatherData);
            } else {
                cities.add(weatherData);
            }
        }
        save();
        return weatherData;
    }

    public static void deleteCity(LocationInfo location) {
        synchronized (cities) {
            WeatherData weatherData = getWeatherData(location.id);
            if (weatherData == null) return;
            cities.remove(weatherData);
        }
        save();
    }

    public static WeatherData getWeatherData(int cityId) {
        synchronized (cities) {
            for (WeatherData weatherData : cities) {
                if (weatherData.location.id == cityId) return weatherData;
            }
        }
        return null;
    }

    /** A copy of the city list in order. */
    public static ArrayList<WeatherData> getAll() {
        synchronized (cities) {
            return new ArrayList<>(cities);
        }
    }

    public static int cityCount() {
        return cities.size();
    }

    /** Changes whenever the city list is saved, so views can tell it changed. */
    public static int getSignature() {
        return signature;
    }

    public static int getDataSource() {
        return prefs().getInt("data_source", defaultDataSource);
    }

    public static void setDataSource(int dataSource) {
        prefs().edit().putInt("data_source", dataSource).apply();
    }

    /** Marks every city's data expired, so each page fetches it again from the selected source. */
    public static void reload() {
        for (WeatherData weatherData : getAll()) {
            weatherData.updateTime = 0;
        }
        signature++;
    }

    public static void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Passes a finished update of weatherData on to the listeners. */
    public static void notifyUpdated(WeatherData weatherData, int mask, boolean succeeded) {
        for (Listener listener : listeners) {
            if (succeeded) {
                listener.onUpdateDataSucceed(weatherData, mask);
            } else {
                listener.onUpdateDataFailed(weatherData, mask, weatherData.updateTime != 0);
            }
        }
    }
}
