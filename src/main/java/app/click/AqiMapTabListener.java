package app.click;

import android.content.Context;

import com.fenvaro.air.ui.AqiMapHolder;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.Reference;

import app.prefs.PreferenceStore;
import aqihost.AppContextProvider;
import forecast.ForecastLoader;

/**
 * Stores tab.d as the "air_map_style" preference, then applies the style on the held map and
 * schedules a camera refresh.
 */
public final class AqiMapTabListener implements TabLayout.d_2 {
    public final AqiMapHolder mapHolder;

    @Override
    public final void b(TabLayout.g_2 tab) {
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        // Nothing is written or redrawn when the stored style already equals tab.d.
        if (ForecastLoader.getAirMapStyle() == tab.d) {
            return;
        }
        int position = tab.d;
        Reference contextRef = ForecastLoader.contextRef;
        // Falls back to the application context while ForecastLoader.contextRef is null.
        PreferenceStore.putInt(contextRef == null ? AppContextProvider.appContext : (Context) contextRef.get(), "air_map_style", position);
        AqiMapHolder holder = this.mapHolder;
        int defaultIndex = AqiMapHolder.DEFAULT_INDEX;
        holder.applyMapStyle();
        holder.scheduleCameraRefresh();
    }

    @Override
    public final void a() {
    }

    public AqiMapTabListener(AqiMapHolder holder) {
        this.mapHolder = holder;
    }
}
