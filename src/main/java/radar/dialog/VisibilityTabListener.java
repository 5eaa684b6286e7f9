/*
 * Saves the visibility unit chosen in the radar settings dialog's visibility row, notifies the
 * dialog's listener, and marks the dialog changed so that dismissing it sends the final callback.
 */
package radar.dialog;

import android.util.Log;

import app.util.SettingsPrefs;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.preference.PreferenceManager;

public final class VisibilityTabListener implements TabLayout.OnTabSelectedListener {

    public final RadarSettingDialog dialog;

    public VisibilityTabListener(RadarSettingDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getPosition());
        // 选择能见度单位
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putInt("setting_visibility_unit",
                tab.getPosition()).apply();
        if (dialog.listener != null) {
            // 能见度监听
            ((GoWeatherRadarLayout.RadarChangeListener) dialog.listener).onUnitChanged();
        }

        dialog.changed = true;
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
