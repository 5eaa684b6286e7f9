package aqiutil;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import java.lang.ref.WeakReference;

import weather.forecast.storm.radar.R;

/**
 * Opens a pollutant's detail from the air-quality cards: a dialog naming the pollutant in full.
 */
public final class AqiLauncher {
    private static final int[] NAMES = {R.string.aqi_pollutant_0, R.string.aqi_pollutant_1,
            R.string.aqi_pollutant_2, R.string.aqi_pollutant_3, R.string.aqi_pollutant_4,
            R.string.aqi_pollutant_5};

    private AqiLauncher() {
    }

    /** name is the short name (PM2.5, ...), type its index 0-5; a context gone opens nothing. */
    public static void openDetail(WeakReference<Context> contextRef, String name, int type) {
        Context context = contextRef.get();
        if (context == null || type >= NAMES.length) {
            return;
        }
        new AlertDialog.Builder(context).setTitle(name).setMessage(NAMES[type])
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
