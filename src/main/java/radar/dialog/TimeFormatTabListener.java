/*
 * Saves the 24-hour choice from the selected time-format tab, notifies the owner's listener and
 * marks the owner changed.
 */
package radar.dialog;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarChangeListener;
import com.google.android.material.tabs.TabLayout;

import app.util.SettingsPrefs;

public final class TimeFormatTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public TimeFormatTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // Only tab.getPosition() equal to 1 stores true; every other value stores false.
        SettingsPrefs.set24HourFormat(position == 1);
        // Cast to RadarChangeListener; a null listener skips notification only.
        RadarSettingDialog.Listener listener = this.owner.listener;
        if (listener != null) {
            RadarChangeListener radarChangeListener = (RadarChangeListener) listener;
            radarChangeListener.onSettingsChanged();
        }
        // Set on every selection, with or without a listener, even if the stored value did not
        // change.
        this.owner.changed = true;
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
