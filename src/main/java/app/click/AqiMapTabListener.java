package app.click;

import android.content.Context;

import com.fenvaro.air.ui.AqiMapHolder;
import com.google.android.material.tabs.TabLayout;

import java.lang.ref.Reference;

import app.prefs.PreferenceStore;
import aqihost.AppContextProvider;
import aqi.ForecastLoader;

/**
 * Stores tab.getPosition() as the "air_map_style" preference, then applies the style on the held map and
 * closes the settings dialog after a short delay.
 */
public final class AqiMapTabListener implements TabLayout.OnTabSelectedListener {
    public final AqiMapHolder mapHolder;

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Nothing is written or redrawn when the stored style already equals tab.getPosition().
        if (ForecastLoader.getMapStyle() == tab.getPosition()) {
            return;
        }
        int position = tab.getPosition();
        Reference contextRef = ForecastLoader.contextRef;
        // Falls back to the application context while ForecastLoader.contextRef is null.
        PreferenceStore.writeInt(contextRef == null ? AppContextProvider.appContext : (Context) contextRef.get(), "air_map_style", position);
        AqiMapHolder holder = this.mapHolder;
        holder.applyMapStyle();
        holder.showSettingDialogDelayed();
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    public AqiMapTabListener(AqiMapHolder holder) {
        this.mapHolder = holder;
    }
}
