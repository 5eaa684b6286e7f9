/*
 * Builds a full-screen settings dialog with one tab row per unit (wind, temperature, rain, snow,
 * pressure, height and visibility), a time-format row and a radar layer row. onViewCreated adds
 * the tabs and selects each row's tab from the stored preference. Only after that does it attach
 * one listener object per row; each listener writes the new choice and calls back through
 * listener. The public changed flag is shared with those listeners, and onDismiss reads it to
 * decide whether to send a final onDismiss callback.
 */
package radar.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;

import app.util.SettingsPrefs;

import com.fenvaro.weather.view.databinding.DialogRadarSettingBinding;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;
import com.google.android.material.tabs.TabLayout;
import androidx.preference.PreferenceManager;

import weather.forecast.storm.radar.R;

public class RadarSettingDialog extends DialogFragment {
    /**
     * Receives unit and dismissal callbacks. The code casts it to
     * GoWeatherRadarLayout.RadarChangeListener, so whatever is assigned must also implement that
     * type or the cast throws. When it is null, no callbacks are sent.
     */
    public Listener listener;

    /**
     * Set in onViewCreated; it is null until the view exists.
     */
    public DialogRadarSettingBinding binding;

    // 是否改变了雷达设置
    public boolean changed = false;

    public RadarSettingDialog() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setCancelable(true);
        // Style 0 is DialogFragment.STYLE_NORMAL, used with the app's full-screen dialog theme.
        setStyle(0, R.style.AppTheme_FullScreenDialogFragment);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Lets the content draw behind the status bar, which is then made transparent
                // below.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
                //设置全局动画
                window.setWindowAnimations(R.style.AppTheme_FullScreenDialogFragment_Anim);
                Display display = window.getWindowManager().getDefaultDisplay();
                WindowManager.LayoutParams lp = window.getAttributes();

                // Width is 95% of the display width, truncated: a display 1080 pixels wide gives
                // 1026.
                lp.width = (int) (display.getWidth() * 0.95);

                window.setAttributes(lp);
            }
        }
        // Inflates with the activity's inflater instead of the one passed in, without attaching to
        // container; onViewCreated then binds this view.
        return LayoutInflater.from(getActivity()).inflate(R.layout.dialog_radar_setting, container, false);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The final callback is sent only when a listener is set and changed has been set to true,
        // as the pressure and visibility tab listeners do.
        if (listener != null) {
            if (changed) {
                ((GoWeatherRadarLayout.RadarChangeListener) listener).onDismiss();
            }
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = DialogRadarSettingBinding.bind(view);
        TabLayout.Tab tab;
        // 设置风速tab
        tab = binding.windTabLayout.newTab();
        tab.setText("kmh");
        binding.windTabLayout.addTab(tab);

        tab = binding.windTabLayout.newTab();
        tab.setText("mph");
        binding.windTabLayout.addTab(tab);

        tab = binding.windTabLayout.newTab();
        tab.setText("ms");
        binding.windTabLayout.addTab(tab);

        tab = binding.windTabLayout.newTab();
        tab.setText("kt");
        binding.windTabLayout.addTab(tab);

        tab = binding.windTabLayout.newTab();
        tab.setText("bft");
        binding.windTabLayout.addTab(tab);

        int windUnit = SettingsPrefs.getWindUnit();
        // The stored unit must be 0 to 4; getTabAt returns null for any other index, and select()
        // would then throw.
        binding.windTabLayout.getTabAt(windUnit).select();

        // 设置温度tab
        tab = binding.tempTabLayout.newTab();
        tab.setText("℃");
        binding.tempTabLayout.addTab(tab);

        tab = binding.tempTabLayout.newTab();
        tab.setText("℉");
        binding.tempTabLayout.addTab(tab);

        int tempUnit = SettingsPrefs.getTemperatureUnit();
        binding.tempTabLayout.getTabAt(tempUnit).select();

        // 降水量单位
        tab = binding.rainTabLayout.newTab();
        tab.setText("in");
        binding.rainTabLayout.addTab(tab);

        tab = binding.rainTabLayout.newTab();
        tab.setText("mm");
        binding.rainTabLayout.addTab(tab);

        // Rain and snow units come straight from the default shared preferences and default to 0,
        // the "in" tab; the tempUnit variable is only reused to hold the value.
        tempUnit = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("setting_rain_unit", 0);
        binding.rainTabLayout.getTabAt(tempUnit).select();

        // 降雪量单位
        tab = binding.snowTabLayout.newTab();
        tab.setText("in");
        binding.snowTabLayout.addTab(tab);

        tab = binding.snowTabLayout.newTab();
        tab.setText("cm");
        binding.snowTabLayout.addTab(tab);

        tempUnit = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getInt("setting_snow_unit", 0);
        binding.snowTabLayout.getTabAt(tempUnit).select();

        // 设置压强tab
        tab = binding.pressureTabLayout.newTab();
        tab.setText("hPa");
        binding.pressureTabLayout.addTab(tab);

        tab = binding.pressureTabLayout.newTab();
        tab.setText("inHg");
        binding.pressureTabLayout.addTab(tab);

        tab = binding.pressureTabLayout.newTab();
        tab.setText("mmHg");
        binding.pressureTabLayout.addTab(tab);

        int pressureUnit = SettingsPrefs.getPressureUnit();
        binding.pressureTabLayout.getTabAt(pressureUnit).select();

        // 开关高度tab
        tab = binding.heightTabLayout.newTab();
        tab.setText("m");
        binding.heightTabLayout.addTab(tab);

        tab = binding.heightTabLayout.newTab();
        tab.setText("ft");
        binding.heightTabLayout.addTab(tab);

        // Height is stored as the tab text and defaults to "m". Any other stored string matches
        // neither branch and leaves whichever tab TabLayout selected when the first one was added.
        String height = PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).getString("go_height", "m");

        if ("m".equals(height)) {
            binding.heightTabLayout.getTabAt(0).select();
        } else if ("ft".equals(height)) {
            binding.heightTabLayout.getTabAt(1).select();
        }

        // 能见度单位tab
        tab = binding.visibilityTabLayout.newTab();
        tab.setText("km");
        binding.visibilityTabLayout.addTab(tab);

        tab = binding.visibilityTabLayout.newTab();
        tab.setText("mi");
        binding.visibilityTabLayout.addTab(tab);

        int visibilityUnit = SettingsPrefs.getVisibilityUnit();
        binding.visibilityTabLayout.getTabAt(visibilityUnit).select();

        // 时间格式
        tab = binding.timeTabLayout.newTab();
        tab.setText("12h");
        binding.timeTabLayout.addTab(tab);

        tab = binding.timeTabLayout.newTab();
        tab.setText("24h");
        binding.timeTabLayout.addTab(tab);
        boolean is24HourFormat = SettingsPrefs.is24HourFormat();
        // Maps the boolean to a tab index: true selects "24h" (1) and false selects "12h" (0).
        binding.timeTabLayout.getTabAt(is24HourFormat ? 1 : 0).select();

        // 图层状态
        tab = binding.layerTabLayout.newTab();
        // Layer tabs carry only icons, so their order must match the indexes returned by
        // SettingsPrefs.indexOfLayer.
        tab.setIcon(R.mipmap.ic_cloud_rain);
        binding.layerTabLayout.addTab(tab);

        tab = binding.layerTabLayout.newTab();
        tab.setIcon(R.mipmap.ic_cloud_snow);
        binding.layerTabLayout.addTab(tab);

        tab = binding.layerTabLayout.newTab();
        tab.setIcon(R.mipmap.ic_cloud_wind);
        binding.layerTabLayout.addTab(tab);

        tab = binding.layerTabLayout.newTab();
        tab.setIcon(R.mipmap.ic_cloud_pressure);
        binding.layerTabLayout.addTab(tab);

        tab = binding.layerTabLayout.newTab();
        tab.setIcon(R.mipmap.ic_cloud_temp);
        binding.layerTabLayout.addTab(tab);

        tab = binding.layerTabLayout.newTab();
        tab.setIcon(R.mipmap.ic_cloud_hum);
        binding.layerTabLayout.addTab(tab);

        tab = binding.layerTabLayout.newTab();
        tab.setIcon(R.mipmap.ic_cloud_clouds);
        binding.layerTabLayout.addTab(tab);

        // 当前选中状态
        String layer = SettingsPrefs.getGoLayer();
        int pos = SettingsPrefs.indexOfLayer(layer);
        tab = binding.layerTabLayout.getTabAt(pos);
        // The null check skips the select and the white tint when pos has no tab.
        if (tab != null) {
            tab.select();
            Drawable icon = tab.getIcon();
            if (icon != null) {
                // Only the layer icon selected at this point is tinted white here.
                icon.setTint(Color.WHITE);
            }
        }
        // Builds the heading from the Accu_Radar string plus the current layer's title in
        // parentheses, with the title looked up from pos.
        String title = getString(R.string.Accu_Radar) + " (" + getString(SettingsPrefs.getLayerTitleRes(pos)) + ")";
        binding.layerTitle.setText(title);

        // Listeners are attached only after every initial select(), so restoring saved choices
        // does not write preferences back, call listener or set changed.
        binding.timeTabLayout.addOnTabSelectedListener(new TimeFormatTabListener(this));
        // 图层类型
        binding.layerTabLayout.addOnTabSelectedListener(new RadarLayerTabListener(this));
        // 风速TabLayout
        binding.windTabLayout.addOnTabSelectedListener(new WindSpeedTabListener(this));
        // 温度TabLayout
        binding.tempTabLayout.addOnTabSelectedListener(new TemperatureTabListener(this));
        // 降雨量TabLayout
        binding.rainTabLayout.addOnTabSelectedListener(new RainUnitTabListener(this));
        // 降雪量TabLayout
        binding.snowTabLayout.addOnTabSelectedListener(new SnowUnitTabListener(this));
        // 压强TabLayout
        binding.pressureTabLayout.addOnTabSelectedListener(new PressureTabListener(this));
        // 高度TabLayout
        binding.heightTabLayout.addOnTabSelectedListener(new HeightTabListener(this));
        // 能见度TabLayout
        binding.visibilityTabLayout.addOnTabSelectedListener(new VisibilityTabListener(this));
    }

    /**
     * An empty marker type; the callbacks themselves come through the RadarChangeListener cast
     * described on listener.
     */
    public interface Listener {
    }

}
