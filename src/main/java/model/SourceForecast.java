package model;

import java.util.ArrayList;

import entity.DailyForecast;

/**
 * The forecast one data source gave for a city, shown side by side on the data-source screens.
 */
public class SourceForecast {
    public ArrayList<HourlyForecast> hourlies = new ArrayList<>();
    public ArrayList<DailyForecast> dailies = new ArrayList<>();

    /** The current hour, or null when the source gave none. */
    public HourlyForecast getHourlyForecast() {
        return hourlies.isEmpty() ? null : hourlies.get(0);
    }

    /** At most limit hours. */
    public ArrayList<HourlyForecast> getHourlies(int limit) {
        return new ArrayList<>(hourlies.subList(0, Math.min(limit, hourlies.size())));
    }

    /** At most limit days. */
    public ArrayList<DailyForecast> getDailies(int limit) {
        return new ArrayList<>(dailies.subList(0, Math.min(limit, dailies.size())));
    }
}
