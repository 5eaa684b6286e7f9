/*
 * Saves the chosen height unit when a tab in the radar settings dialog's height row is selected,
 * then tells the dialog's listener that a unit changed.
 */
package radar.dialog;

import android.util.Log;

import app.util.SettingsPrefs;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.preference.PreferenceManager;

public final class HeightTabListener implements TabLayout.OnTabSelectedListener {

    public final RadarSettingDialog dialog;

    public HeightTabListener(RadarSettingDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getPosition());
        // 选择高度单位
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putString("go_height", (String) tab.getText()).apply();
        if (dialog.listener != null) {
            // 高度监听
            ((GoWeatherRadarLayout.RadarChangeListener) dialog.listener).onUnitChanged();
        }

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
