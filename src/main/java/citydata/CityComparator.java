package citydata;

import java.util.Comparator;

import data.WeatherData;

/**
 * Orders saved cities by their list position (location.position).
 */
public final class CityComparator implements Comparator<WeatherData> {
    @Override
    public int compare(WeatherData a, WeatherData b) {
        return Integer.compare(a.location.position, b.location.position);
    }
}
