package xe;

import java.util.ArrayList;

import we.BaseWeatherData;

/**
 * What the weather views and widgets ask of the host app: its cities, units and locale, and the
 * refresh and lifecycle events they report. Each method has a neutral default.
 */
public abstract class WeatherViewConfig {

    /** The city with this id, or null. */
    public BaseWeatherData findCityData(int cityId) {
        return null;
    }

    public ArrayList<BaseWeatherData> getAllCities() {
        return new ArrayList<>();
    }

    public void onRefreshStart() {
    }

    public void onRefreshEnd() {
    }

    public boolean isLocationEnabled() {
        return false;
    }

    public void onSettingsChanged() {
    }

    public void onCityChanged() {
    }

    public void onStart() {
    }

    public void onStop() {
    }

    /** Temperatures in Celsius. */
    public boolean isMetric() {
        return true;
    }

    /** Wind unit index: 0, 1 or 2. */
    public int getUnitType() {
        return 0;
    }

    /** The date pattern of the host's settings. */
    public String getLocaleTag() {
        return "";
    }
}
