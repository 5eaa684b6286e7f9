package aqi;

import android.content.Context;

import java.lang.ref.Reference;

import app.prefs.PreferenceStore;
import aqihost.AppContextProvider;

/**
 * The air-quality map's stored choices: map style tab ("air_map_style"), marker type
 * ("air_marker_type") and whether level tips show ("tips_air_level", on by default).
 */
public final class ForecastLoader {
    /** Set by the application; the application context stands in while it is null. */
    public static Reference<Context> contextRef;

    private static Context context() {
        return contextRef == null ? AppContextProvider.appContext : contextRef.get();
    }

    public static int getMapStyle() {
        return PreferenceStore.readInt(context(), "air_map_style");
    }

    public static int getMarkerType() {
        return PreferenceStore.readInt(context(), "air_marker_type");
    }

    public static void setMapType(int markerType) {
        PreferenceStore.writeInt(context(), "air_marker_type", markerType);
    }

    public static boolean isTipsEnabled() {
        return PreferenceStore.readBoolean(context(), "tips_air_level");
    }
}
