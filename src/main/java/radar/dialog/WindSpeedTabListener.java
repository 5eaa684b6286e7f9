package radar.dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarChangeListener;
import com.google.android.material.tabs.TabLayout;

import app.util.SettingsPrefs;

public final class WindSpeedTabListener implements TabLayout.d_2 {
    public final RadarSettingDialog owner;

    public WindSpeedTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.d);
        int windUnit = tab.d;
        // tab.d is stored unchanged as the wind unit; OkClickListener writes only 0 or 2, so the
        // tab positions must agree with those codes.
        SettingsPrefs.setWindUnit(windUnit);
        RadarSettingDialog.Listener listener = this.owner.listener;
        if (listener != null) {
            RadarChangeListener radarChangeListener = (RadarChangeListener) listener;
            radarChangeListener.onSettingsChanged();
        }
        // Set even when no listener is attached.
        this.owner.changed = true;
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
    }

    @Override
    public final void a() {
    }
}
