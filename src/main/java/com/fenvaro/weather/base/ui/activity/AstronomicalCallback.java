/*
 * OkHttp callback for the request started by ActivityTodayAstronomicalBase.loadData. When the body
 * parses, it stores the result in the base class's static cache and posts AstronomyBindTask to the
 * UI thread. On a transport failure or an exception while reading or parsing, it shows the error
 * layout with the "updating failed" message. All view changes go through the activity's
 * runOnUiThread.
 */
package com.fenvaro.weather.base.ui.activity;

import android.view.View;

import app.callbacks.AstronomyBindTask;

import com.fenvaro.weather.base.bean.TodayAstronomical;
import com.fenvaro.weather.base.databinding.ActivityTodayAstronomicalBinding;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;
import okhttp3.ResponseBody;

import weather.forecast.storm.radar.R;

public final class AstronomicalCallback implements okhttp3.Callback {
    /**
     * The field uses a raw type, so each access to viewBinding is cast to
     * ActivityTodayAstronomicalBinding.
     */
    public final ActivityTodayAstronomicalBase activity;



    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
        // A transport failure is logged and shows the "updating failed" message in place of the progress bar.
        iOException.printStackTrace();
        this.activity.runOnUiThread(() -> {
            ((ActivityTodayAstronomicalBinding) this.activity.viewBinding).errorTextTv
                    .setText(this.activity.getString(R.string.updating_failed));
            ((ActivityTodayAstronomicalBinding) this.activity.viewBinding).loadingErrorLayout
                    .setVisibility(View.VISIBLE);
            ((ActivityTodayAstronomicalBinding) this.activity.viewBinding).loadingPb
                    .setVisibility(View.GONE);
        });
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) {
        // A null body changes no views, so the progress bar stays visible.
        ResponseBody Body = response.body();
        if (Body != null) {
            try {
                // Body.string reads the whole body at once. Gson returns null for empty text, and
                // in that case nothing is bound and the progress bar stays visible.
                TodayAstronomical todayAstronomical = new Gson().fromJson(Body.string(), TodayAstronomical.class);
                // The cache is written before the null check, so a null result also clears the
                // earlier cached value.
                ActivityTodayAstronomicalBase.todayAstronomical = todayAstronomical;
                if (todayAstronomical != null) {
                    this.activity.runOnUiThread(new AstronomyBindTask(this.activity, todayAstronomical));
                }
            } catch (Exception exception) {
                // Both read errors and JSON syntax errors end up here.
                exception.printStackTrace();
                // Views may only be touched on the main thread
                this.activity.runOnUiThread(() -> {
                    ((ActivityTodayAstronomicalBinding) this.activity.viewBinding).errorTextTv
                            .setText(this.activity.getString(R.string.updating_failed));
                    ((ActivityTodayAstronomicalBinding) this.activity.viewBinding).loadingErrorLayout
                            .setVisibility(View.VISIBLE);
                    ((ActivityTodayAstronomicalBinding) this.activity.viewBinding).loadingPb
                            .setVisibility(View.GONE);
                });
            }
        }
    }

    public AstronomicalCallback(ActivityTodayAstronomicalBase activityTodayAstronomicalBase) {
        this.activity = activityTodayAstronomicalBase;
    }
}
