package f0;

import android.os.Handler;
import android.os.Looper;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import m3.CityAqiData;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Query;
import weatherdata.WeatherApi;

/**
 * Asks the weather service for the AQI stations in a map area (GET {base}aqi?bounds=..., see
 * weatherdata.WeatherApi) through Retrofit over the application's OkHttp client. Callbacks run on
 * the main thread.
 */
public final class AqiApiService {
    private final Api api;

    /** The Retrofit interface of the AQI request. */
    public interface Api {
        @GET("aqi")
        Call<CityAqiData> getAqiData(@Query("bounds") String bounds);
    }

    public AqiApiService() {
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder()
                .baseUrl(WeatherApi.baseUrl())
                .client(WeatherApi.client())
                .callbackExecutor(main::post)
                .addConverterFactory(new GsonConverterFactory())
                .build()
                .create(Api.class);
    }

    /** bounds is "lat1,lng1,lat2,lng2", top-left corner first. */
    public Call<CityAqiData> getAqiData(String bounds) {
        return api.getAqiData(bounds);
    }

    /** Reads the JSON answers with the data layer's Gson. */
    private static final class GsonConverterFactory extends Converter.Factory {
        @Override
        public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
            return body -> {
                try (ResponseBody b = body) {
                    return WeatherApi.GSON.fromJson(b.charStream(), type);
                }
            };
        }
    }
}
