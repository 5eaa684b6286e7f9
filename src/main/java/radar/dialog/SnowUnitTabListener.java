/*
 * Stores the selected snow unit tab position as an int preference, then notifies the owner's
 * listener; unselect and reselect events are ignored.
 */
package radar.dialog;

import android.util.Log;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarChangeListener;
import com.google.android.material.tabs.TabLayout;

import app.util.SettingsPrefs;

import androidx.preference.PreferenceManager;

public final class SnowUnitTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public SnowUnitTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getPosition());
        int i = tab.getPosition();
        // tab.getPosition() is passed unchanged with the key setting_snow_unit.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_snow_unit", i).apply();
        // A null listener skips notification; a non-null one must be a RadarChangeListener.
        // owner.changed is not set by this listener.
        RadarSettingDialog.Listener listener = this.owner.listener;
        if (listener != null) {
            RadarChangeListener radarChangeListener = (RadarChangeListener) listener;
            radarChangeListener.onSettingsChanged();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
