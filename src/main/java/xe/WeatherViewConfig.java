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

    /** The host shows times on a 24-hour clock. */
    public boolean isTwentyFourHourClock() {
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

    /** Precipitation unit index; the radar pages keep mm whatever it is. */
    public int getPrecipitationUnit() {
        return 0;
    }

    /** Pressure unit index; the radar pages keep hPa whatever it is. */
    public int getPressureUnit() {
        return 0;
    }

    /** Visibility unit index; the radar pages keep km whatever it is. */
    public int getVisibilityUnit() {
        return 0;
    }

    /** The date pattern of the host's settings. */
    public String getLocaleTag() {
        return "";
    }
}
