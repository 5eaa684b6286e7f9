package app.click;

import android.content.Context;

import aqi.ForecastLoader;
import com.fenvaro.air.ui.AqiFullMapHolder;
import com.google.android.material.tabs.TabLayout;
import core.AppContextProvider;
import app.prefs.PreferenceStore;

import java.lang.ref.Reference;

/**
 * Only c reacts to tab selection. a and b do nothing.
 */
public final class AqiTabListener implements TabLayout.OnTabSelectedListener {
    public final AqiFullMapHolder holder;

    @Override
    public final void a() {
    }

    @Override
    public final void b(TabLayout.Tab tab) {
    }


    public AqiTabListener(AqiFullMapHolder holder) {
        this.holder = holder;
    }
    @Override
    public final void c(TabLayout.Tab tab) {
        // Reselecting the current mode writes nothing. The app context is used when ForecastLoader
        // holds no context reference.
        if (ForecastLoader.getMode() != tab.d) {
            Reference contextRef = ForecastLoader.contextRef;
            PreferenceStore.writeInt(contextRef == null ? AppContextProvider.appContext : (Context) contextRef.get(), "air_map_style", tab.d);
            this.holder.applyMapStyle();
            this.holder.scheduleRefresh();
        }
    }


}
