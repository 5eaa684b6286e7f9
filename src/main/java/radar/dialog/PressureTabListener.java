/*
 * Saves the pressure unit chosen in the radar settings dialog's pressure row, notifies the
 * dialog's listener, and marks the dialog as changed so that dismissing it reports the change.
 */
package radar.dialog;

import android.util.Log;

import app.util.SettingsPrefs;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;

public final class PressureTabListener implements TabLayout.OnTabSelectedListener {

    public final RadarSettingDialog dialog;

    public PressureTabListener(RadarSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.getText());
        // 选择气压单位
        SettingsPrefs.setPressureUnit(tab.getPosition());
        if (dialog.listener != null) {
            // 压强监听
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
