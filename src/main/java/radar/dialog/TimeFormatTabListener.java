package radar.dialog;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarChangeListener;
import com.google.android.material.tabs.TabLayout;

import app.util.SettingsPrefs;

public final class TimeFormatTabListener implements TabLayout.d_2 {
    public final RadarSettingDialog owner;

    public TimeFormatTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        int position = tab.d;
        // Only tab.d equal to 1 stores true; every other value stores false.
        SettingsPrefs.setTimeFormat(position == 1);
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
