package radar.dialog;

import android.util.Log;

import app.util.SettingsPrefs;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.internal.c_2;

public final class HeightTabListener implements TabLayout.d_2 {

    public final RadarSettingDialog dialog;

    public HeightTabListener(RadarSettingDialog dialog) {
        this.dialog = dialog;

    }

    @Override
    public void c(TabLayout.Tab tab) {
        // The string stored under "go_height" is compared with "m" and "ft" when the settings
        // dialog opens. Any other string leaves no height tab explicitly selected.
        Log.d("DialogRadarSetting", "onTabSelected: " + tab.d);
        // 选择高度单位
        c_2.s(SettingsPrefs.app, "go_height", (String) tab.b);
        if (dialog.listener != null) {
            // 高度监听
            ((GoWeatherRadarLayout.RadarChangeListener) dialog.listener).onUnitChanged();
        }

    }

    @Override
    public void b(TabLayout.Tab tab) {

    }

    @Override
    public void a() {

    }
}
