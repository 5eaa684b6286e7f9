package weatherdata;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.ArrayList;

import app.model.CurrentDetailItem;
import app.util.SettingsPrefs;
import entity.AirQualityData;
import entity.DailyForecast;
import me.DebugFlags;
import model.AlarmInfo;
import model.AlarmSummary;
import model.HourlyForecast;
import model.LocationInfo;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import weather.forecast.storm.radar.R;

/**
 * The weather service the data layer talks to, over the application's one OkHttp client. Its
 * base address is the string resource weather_service_url; a system property or a preference of
 * the same name (in the client's preferences file) replaces it. Wire format, all JSON whose field
 * names are the model's:
 * <ul>
 * <li>GET {base}weather?source=N&amp;lat=..&amp;lon=..&amp;tz=Area/City: a {@link WeatherResponse}
 * for data source N (1-4): hourly[0] is the current hour, then 48 hours and 10 days, alerts,
 * earthquakes, life indices and air quality, and timeZone, the place's own zone whatever tz the
 * values were asked in (timeZone(lat, lon) asks without source and tz);</li>
 * <li>GET {base}search?q=text: a list of {@link LocationItem}, empty when nothing matches;</li>
 * <li>GET {base}aqi?bounds=lat1,lng1,lat2,lng2: the AQI stations in that area
 * ({@link m3.CityAqiData}, see f0.AqiApiService).</li>
 * <li>GET {base}apod and GET {base}mars/weather: the astronomy picture of the day and the Mars
 * sol weather (Today Astronomical and Mars screens, through app.callbacks.HttpGetTask).</li>
 * </ul>
 */
public final class WeatherApi {
    public static final String SETTING = "weather_service_url";
    public static final Gson GSON = new Gson();

    /** The answer of GET weather. */
    public static final class WeatherResponse {
        public int source;
        /** The time the values were computed for (ms). */
        public long time;
        public ArrayList<HourlyForecast> hourly;
        public ArrayList<DailyForecast> daily;
        public ArrayList<AlarmSummary> alerts;
        public ArrayList<AlarmInfo> earthquakes;
        public ArrayList<CurrentDetailItem> indices;
        public AirQualityData aqi;
        /** The zone id of the place at lat, lon (not the tz asked for). */
        public String timeZone;
    }

    private WeatherApi() {
    }

    /** The base address, ending in "/". */
    public static String baseUrl() {
        String url = System.getProperty(SETTING);
        if (TextUtils.isEmpty(url)) {
            url = SettingsPrefs.app.getSharedPreferences("_WeatherDataApiSettings2021", Context.MODE_PRIVATE).getString(SETTING, null);
        }
        if (TextUtils.isEmpty(url)) {
            url = SettingsPrefs.app.getString(R.string.weather_service_url);
        }
        return url.endsWith("/") ? url : url + "/";
    }

    /** The client the application built; one is made here only when no application set it. */
    public static OkHttpClient client() {
        if (DebugFlags.okHttpClient == null) {
            DebugFlags.okHttpClient = new OkHttpClient();
        }
        return DebugFlags.okHttpClient;
    }

    public static WeatherResponse fetchWeather(LocationInfo location, int source) throws IOException {
        HttpUrl url = HttpUrl.get(baseUrl()).newBuilder().addPathSegment("weather")
                .addQueryParameter("source", String.valueOf(source))
                .addQueryParameter("lat", String.valueOf(location.latitude))
                .addQueryParameter("lon", String.valueOf(location.longitude))
                .addQueryParameter("tz", location.timeZone.getID())
                .build();
        return GSON.fromJson(get(url), WeatherResponse.class);
    }

    /** The zone id the weather answer names for a place whose zone is not known yet (map centre, device location). */
    public static String timeZone(double latitude, double longitude) throws IOException {
        HttpUrl url = HttpUrl.get(baseUrl()).newBuilder().addPathSegment("weather")
                .addQueryParameter("lat", String.valueOf(latitude))
                .addQueryParameter("lon", String.valueOf(longitude))
                .build();
        return GSON.fromJson(get(url), WeatherResponse.class).timeZone;
    }

    public static ArrayList<LocationItem> search(String query) throws IOException {
        HttpUrl url = HttpUrl.get(baseUrl()).newBuilder().addPathSegment("search")
                .addQueryParameter("q", query)
                .build();
        return GSON.fromJson(get(url), new TypeToken<ArrayList<LocationItem>>() {
        }.getType());
    }

    private static String get(HttpUrl url) throws IOException {
        try (Response response = client().newCall(new Request.Builder().url(url).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            return response.body().string();
        }
    }
}
