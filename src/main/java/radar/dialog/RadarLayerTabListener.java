package radar.dialog;

import android.graphics.Color;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarChangeListener;
import com.google.android.material.tabs.TabLayout;

import app.util.SettingsPrefs;
import weather.forecast.storm.radar.R;

import com.google.gson.internal.c_2;

public final class RadarLayerTabListener implements TabLayout.d_2 {
    public final RadarSettingDialog owner;

    public RadarLayerTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void c(TabLayout.g_2 tab) {
        int position = tab.d;
        String layerName = SettingsPrefs.getLayerName(position);
        // The layer name is persisted rather than the tab index, via SettingsPrefs.getLayerName.
        c_2.s(SettingsPrefs.app, "go_layer", layerName);
        // The title is the Accu_Radar string followed by the layer title in parentheses.
        String layerTitle = this.owner.getString(R.string.Accu_Radar) + " (" + this.owner.getString(SettingsPrefs.getLayerTitleRes(position)) + ")";
        this.owner.binding.layerTitle.setText(layerTitle);

        // The tab is looked up again by tab.d; white marks the selected icon and black in b marks
        // the deselected one.
        TabLayout.g_2 tabAt = this.owner.binding.layerTabLayout.j(position);
        if (tabAt != null && tabAt.a != null) {
            tabAt.a.setTint(Color.WHITE);
        }

        // Unlike the unit tabs, this calls onLayerChanged and leaves owner.changed untouched.
        RadarSettingDialog.Listener listener = this.owner.listener;
        if (listener != null) {
            RadarChangeListener radarChangeListener = (RadarChangeListener) listener;
            radarChangeListener.onLayerChanged();
        }
    }

    @Override
    public final void b(TabLayout.g_2 tab) {
        int position = tab.d;
        TabLayout.g_2 tabAt = this.owner.binding.layerTabLayout.j(position);
        if (tabAt != null && tabAt.a != null) {
            tabAt.a.setTint(Color.BLACK);
        }
    }

    @Override
    public final void a() {
    }
}
