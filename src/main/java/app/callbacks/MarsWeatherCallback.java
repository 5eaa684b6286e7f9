/*
 * Parses a successful OkHttp response body as JSON into MarsWeaBean with Gson and passes the
 * report to the Mars activity's showMarsWeather. Network failures and parse errors are only
 * printed.
 */
package app.callbacks;

import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.view.mars.MarsWeaBean;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class MarsWeatherCallback implements Callback {
    public final ActivityMarsNow activity;

    public MarsWeatherCallback(ActivityMarsNow activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) {
        ResponseBody responseBody = response.body();
        if (responseBody != null) {
            Gson gson = new Gson();
            try {
                // string() reads the whole body into memory. As an OkHttp Callback this runs on
                // OkHttp's worker thread, so showMarsWeather is called off the main thread.
                MarsWeaBean marsReport = gson.fromJson(responseBody.string(), MarsWeaBean.class);
                ActivityMarsNow activityMarsNow = this.activity;
                activityMarsNow.showMarsWeather(marsReport);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
