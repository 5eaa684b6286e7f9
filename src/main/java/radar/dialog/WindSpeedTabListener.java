/*
 * Stores the selected wind speed tab as the wind unit, notifies the owner's listener and marks the
 * owner changed.
 */
package radar.dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarChangeListener;
import com.google.android.material.tabs.TabLayout;

import app.util.SettingsPrefs;

public final class WindSpeedTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public WindSpeedTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getPosition());
        int windUnit = tab.getPosition();
        // tab.getPosition() is stored unchanged as the wind unit; OkClickListener writes only 0 or 2, so the
        // tab positions must agree with those codes.
        SettingsPrefs.setWindUnit(windUnit);
        // A non-null listener must be a RadarChangeListener; null skips notification.
        RadarSettingDialog.Listener listener = this.owner.listener;
        if (listener != null) {
            RadarChangeListener radarChangeListener = (RadarChangeListener) listener;
            radarChangeListener.onSettingsChanged();
        }
        // Set on every selection even without a listener, so the owner sees a change whenever a
        // tab is picked.
        this.owner.changed = true;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
