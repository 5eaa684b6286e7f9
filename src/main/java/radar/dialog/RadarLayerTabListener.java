/*
 * Reacts to the radar layer tab bar in RadarSettingDialog: selecting a tab stores that layer's
 * name, rewrites the title text and notifies the owner's listener, while unselecting tints the tab
 * icon black.
 */
package radar.dialog;

import android.graphics.Color;

import com.fenvaro.weather.view.radar.GoWeatherRadarLayout.RadarChangeListener;
import com.google.android.material.tabs.TabLayout;

import app.util.SettingsPrefs;
import weather.forecast.storm.radar.R;

import androidx.preference.PreferenceManager;

public final class RadarLayerTabListener implements TabLayout.OnTabSelectedListener {
    public final RadarSettingDialog owner;

    public RadarLayerTabListener(RadarSettingDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        // The tab position is passed to SettingsPrefs for both the stored name and the title
        // resource, so the tab order must match what those lookups expect.
        String layerName = SettingsPrefs.getLayerName(position);
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putString("go_layer", layerName).apply();
        // The title reads as the radar label followed by the layer title in parentheses.
        String layerTitle = this.owner.getString(R.string.Accu_Radar) + " (" + this.owner.getString(SettingsPrefs.getLayerTitleRes(position)) + ")";
        this.owner.binding.layerTitle.setText(layerTitle);

        // The tab is looked up again by tab.getPosition(); white marks the selected icon and black in onTabUnselected marks
        // the deselected one.
        TabLayout.Tab tabAt = this.owner.binding.layerTabLayout.getTabAt(position);
        if (tabAt != null && tabAt.getIcon() != null) {
            tabAt.getIcon().setTint(Color.WHITE);
        }

        // The listener must be a RadarChangeListener, since it is cast before onLayerChanged; a
        // null listener just skips notification.
        RadarSettingDialog.Listener listener = this.owner.listener;
        if (listener != null) {
            RadarChangeListener radarChangeListener = (RadarChangeListener) listener;
            radarChangeListener.onLayerChanged();
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        int position = tab.getPosition();
        TabLayout.Tab tabAt = this.owner.binding.layerTabLayout.getTabAt(position);
        if (tabAt != null && tabAt.getIcon() != null) {
            tabAt.getIcon().setTint(Color.BLACK);
        }
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
    }
}
