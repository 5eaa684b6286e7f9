package radar.dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarChangeListener;
import com.google.android.material.tabs.TabLayout;

import app.util.SettingsPrefs;

import com.google.gson.internal.c_2;

public final class RainUnitTabListener implements TabLayout.d_2 {
    public final RadarSettingDialog owner;

    public RainUnitTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.d);
        int i = tab.d;
        // tab.d is passed unchanged with the key setting_rain_unit.
        c_2.r(SettingsPrefs.app, "setting_rain_unit", i);
        // Unlike the temperature, wind and time tabs, owner.changed is not set here.
        RadarSettingDialog.Listener listener = this.owner.listener;
        if (listener != null) {
            RadarChangeListener radarChangeListener = (RadarChangeListener) listener;
            radarChangeListener.onSettingsChanged();
        }
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
    }

    @Override
    public final void a() {
    }
}
