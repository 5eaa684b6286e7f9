/*
 * Stores the selected temperature tab as the temperature unit, notifies the owner's listener and
 * marks the owner as changed.
 */
package radar.dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarChangeListener;
import com.google.android.material.tabs.TabLayout;

import app.util.SettingsPrefs;

public final class TemperatureTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public TemperatureTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getPosition());
        // tab.getPosition() is stored unchanged, so the tab order must match the codes OkClickListener writes:
        // 0 when checked, 1 when unchecked.
        SettingsPrefs.setTemperatureUnit(tab.getPosition());
        // The listener must be a RadarChangeListener or the cast fails; null just skips
        // notification.
        RadarSettingDialog.Listener listener = this.owner.listener;
        if (listener != null) {
            RadarChangeListener radarChangeListener = (RadarChangeListener) listener;
            radarChangeListener.onSettingsChanged();
        }
        // The flag is set after the notification and even when no listener exists.
        this.owner.changed = true;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
