/*
 * Saves the tab chosen on the air quality map as the map style and has the map holder redraw with
 * it.
 */
package app.click;

import android.content.Context;

import aqi.ForecastLoader;
import com.fenvaro.air.ui.AqiFullMapHolder;
import com.google.android.material.tabs.TabLayout;
import aqihost.AppContextProvider;
import app.prefs.PreferenceStore;

import java.lang.ref.Reference;

/**
 * Only onTabSelected reacts to tab selection. The other two do nothing.
 */
public final class AqiTabListener implements TabLayout.OnTabSelectedListener {
    public final AqiFullMapHolder holder;

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }


    public AqiTabListener(AqiFullMapHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        // Skips everything when the tab's position already equals the stored map style, so no
        // preference write and no redraw happen.
        if (ForecastLoader.getMapStyle() != tab.getPosition()) {
            Reference contextRef = ForecastLoader.contextRef;
            // Writes through the context held by ForecastLoader.contextRef when that reference
            // exists, and through the application context otherwise.
            PreferenceStore.writeInt(contextRef == null ? AppContextProvider.appContext : (Context) contextRef.get(), "air_map_style", tab.getPosition());
            this.holder.applyMapStyle();
            // Runs after applyMapStyle, so the refresh uses the style that was just applied.
            this.holder.scheduleRefresh();
        }
    }


}
