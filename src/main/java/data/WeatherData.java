package data;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.model.CurrentDetailItem;
import entity.AirQualityData;
import entity.DailyForecast;
import model.AlarmInfo;
import model.AlarmSummary;
import model.HourlyForecast;
import model.LocationInfo;
import model.SourceForecast;
import repository.CityRepository;

/**
 * One saved city and its weather: current and forecast data, each data source's forecast for the
 * data-source screens, air quality, alerts, earthquakes and life indices. Update requests go
 * through update(mask); the bits of mask name the parts asked for (e.g. 0x08 weather, 0x40
 * location, 0x200 per-source forecasts) and come back in the listeners' callbacks.
 */
public class WeatherData {
    /** Data older than this counts as expired. */
    public static final long EXPIRY_MS = 30 * 60 * 1000L;

    public LocationInfo location;
    /** When the data was last fetched (ms); 0 before the first update. */
    public long updateTime;
    public final ArrayList<DailyForecast> dailyForecasts = new ArrayList<>();
    public final ArrayList<HourlyForecast> hourlyForecasts = new ArrayList<>();
    public final ArrayList<AlarmSummary> alarms = new ArrayList<>();
    public final ArrayList<AlarmInfo> earthquakes = new ArrayList<>();
    public final ArrayList<CurrentDetailItem> healthIndices = new ArrayList<>();
    /** Forecasts keyed by data source (2, 3, 4). */
    public final SparseArray<SourceForecast> sourceForecasts = new SparseArray<>();
    public AirQualityData airQuality;
    private final List<UpdateListener> listeners = new CopyOnWriteArrayList<>();

    /** Called back on the main thread with the mask that was asked for. */
    public interface UpdateListener {
        void onUpdateSucceed(int mask);

        void onUpdateFailed(int mask, boolean haveCache);
    }

    public WeatherData(LocationInfo location) {
        this.location = location;
    }

    public ArrayList<DailyForecast> getDailyForecasts() {
        return dailyForecasts;
    }

    public ArrayList<HourlyForecast> getHourlyForecasts() {
        return hourlyForecasts;
    }

    public ArrayList<AlarmSummary> getAlarms() {
        return alarms;
    }

    public ArrayList<AlarmInfo> getEarthquakes() {
        return earthquakes;
    }

    public ArrayList<CurrentDetailItem> getHealthIndices() {
        return healthIndices;
    }

    public SparseArray<SourceForecast> getSourceForecasts() {
        return sourceForecasts;
    }

    public AirQualityData getAirQuality() {
        return airQuality;
    }

    /** The bits of mask that need fetching: all of them once the data is missing or expired. */
    public int getExpiredMask(int mask) {
        return System.currentTimeMillis() - updateTime > EXPIRY_MS ? mask : 0;
    }

    public void addListener(UpdateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Fetches the parts in mask and reports to this city's listeners and the repository's.
     */
    public void update(int mask) {
        // The weather client fills this; with no client every request ends as failed.
        new Handler(Looper.getMainLooper()).post(() -> {
            boolean haveCache = updateTime != 0;
            for (UpdateListener listener : listeners) listener.onUpdateFailed(mask, haveCache);
            CityRepository.notifyUpdated(this, mask, false);
        });
    }

    /** Drops the listeners of a city that was removed. */
    public void destroy() {
        listeners.clear();
    }
}
