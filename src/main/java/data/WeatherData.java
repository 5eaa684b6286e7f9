package data;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.model.CurrentDetailItem;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import entity.AirQualityData;
import entity.DailyForecast;
import model.AlarmInfo;
import model.AlarmSummary;
import model.HourlyForecast;
import model.LocationInfo;
import model.SourceForecast;
import me.DebugFlags;
import repository.CityRepository;
import we.BaseWeatherData;
import weatherdata.WeatherApi;

/**
 * One saved city and its weather: current and forecast data, each data source's forecast for the
 * data-source screens, air quality, alerts, earthquakes and life indices. Update requests go
 * through update(mask); the bits of mask name the parts asked for (0x08 weather, 0x10 life
 * indices, 0x20 alerts, 0x40 air quality, 0x100 earthquakes: all from the selected data source;
 * 0x200 the per-source forecasts) and come back in the listeners' callbacks.
 */
public class WeatherData extends BaseWeatherData {
    /** Data older than this counts as expired. */
    public static final long EXPIRY_MS = 30 * 60 * 1000L;
    /** The mask bit of the three sources' forecasts; every other bit is the selected source's weather. */
    private static final int SOURCES = 0x200;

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
    /** When the three sources' forecasts were last all fetched (ms). */
    public long sourcesTime;
    /** The mask bits being fetched now; a second update of the same bits waits for that one. */
    private int updatingMask;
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

    /**
     * The bits of mask that need fetching: the weather bits once the selected source's data is
     * missing or expired (CityRepository.reload clears updateTime), 0x200 once the three sources'
     * forecasts are. A part that failed stays expired, so the next call retries it.
     */
    public int getExpiredMask(int mask) {
        long now = System.currentTimeMillis();
        int expired = now - updateTime > EXPIRY_MS ? mask & ~SOURCES : 0;
        if ((mask & SOURCES) != 0 && now - sourcesTime > EXPIRY_MS) expired |= SOURCES;
        return expired;
    }

    public void addListener(UpdateListener listener) {
        if (!listeners.contains(listener)) listeners.add(listener);
    }

    public void removeListener(UpdateListener listener) {
        listeners.remove(listener);
    }

    /**
     * Fetches the parts in mask on DebugFlags.executor (see WeatherApi): the weather bits from the
     * selected data source in one request, 0x200 from sources 2, 3 and 4. The results are applied
     * on the main thread, then this city's listeners and the repository's hear the outcome; any
     * failed request makes the whole update fail, keeping what was fetched before.
     */
    public void update(int mask) {
        final int request;
        synchronized (this) {
            request = mask & ~updatingMask;
            updatingMask |= request;
        }
        if (request == 0) return;
        final LocationInfo where = location;
        final int dataSource = CityRepository.getDataSource();
        DebugFlags.executor.execute(() -> {
            WeatherApi.WeatherResponse weather = null;
            SparseArray<SourceForecast> sources = new SparseArray<>();
            boolean succeeded = true;
            if ((request & ~SOURCES) != 0) {
                try {
                    weather = WeatherApi.fetchWeather(where, dataSource);
                    stamp(weather.hourly, weather.daily);
                } catch (Exception e) {
                    e.printStackTrace();
                    succeeded = false;
                }
            }
            if ((request & SOURCES) != 0) {
                for (int source = 2; source <= 4; source++) {
                    try {
                        WeatherApi.WeatherResponse response = WeatherApi.fetchWeather(where, source);
                        stamp(response.hourly, response.daily);
                        SourceForecast forecast = new SourceForecast();
                        forecast.hourlies = response.hourly;
                        forecast.dailies = response.daily;
                        sources.put(source, forecast);
                    } catch (Exception e) {
                        e.printStackTrace();
                        succeeded = false;
                    }
                }
            }
            final WeatherApi.WeatherResponse result = weather;
            final boolean ok = succeeded;
            new Handler(Looper.getMainLooper()).post(() -> apply(request, result, sources, ok));
        });
    }

    /** Gives each fetched hour and day this city's id, an id of its own and the app's icon for its weather code. */
    private void stamp(List<HourlyForecast> hourlies, List<DailyForecast> dailies) {
        ApplicationWeatherBase app = ApplicationWeatherBase.getInstance();
        for (HourlyForecast hourly : hourlies) {
            hourly.cityId = location.id;
            hourly.id = location.id + "_" + hourly.time;
            hourly.iconRes = app.getWeatherIconNameFenvaroStd(hourly.weatherCode);
        }
        for (DailyForecast daily : dailies) {
            daily.cityId = location.id;
            daily.id = location.id + "_" + daily.time;
            daily.dayIconRes = app.getWeatherIconNameFenvaroStd(daily.dayWeatherCode);
            daily.nightIconRes = app.getWeatherIconNameFenvaroStd(daily.nightWeatherCode);
        }
    }

    private void apply(int request, WeatherApi.WeatherResponse weather, SparseArray<SourceForecast> sources, boolean succeeded) {
        long now = System.currentTimeMillis();
        if (weather != null) {
            replace(hourlyForecasts, weather.hourly);
            replace(dailyForecasts, weather.daily);
            replace(alarms, weather.alerts);
            replace(earthquakes, weather.earthquakes);
            replace(healthIndices, weather.indices);
            airQuality = weather.aqi;
            updateTime = now;
        }
        for (int i = 0; i < sources.size(); i++) {
            sourceForecasts.put(sources.keyAt(i), sources.valueAt(i));
        }
        if (sources.size() == 3) sourcesTime = now;
        synchronized (this) {
            updatingMask &= ~request;
        }
        boolean haveCache = updateTime != 0;
        for (UpdateListener listener : listeners) {
            if (succeeded) {
                listener.onUpdateSucceed(request);
            } else {
                listener.onUpdateFailed(request, haveCache);
            }
        }
        CityRepository.notifyUpdated(this, request, succeeded);
    }

    private static <T> void replace(ArrayList<T> list, List<T> items) {
        list.clear();
        if (items != null) list.addAll(items);
    }

    /** Drops the listeners of a city that was removed. */
    public void destroy() {
        listeners.clear();
    }
}
