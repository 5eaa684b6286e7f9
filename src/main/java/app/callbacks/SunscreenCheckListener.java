/*
 * Checkbox listener on the always-ready screen that stores the sunscreen choice under
 * "setting_bring_sunscreen" in the default preferences and enables or disables the sunscreen seek
 * bar with its checkbox.
 */
package app.callbacks;

import androidx.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import app.util.SettingsPrefs;

public final class SunscreenCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityAlwaysReadyBase activity;

    public SunscreenCheckListener(ActivityAlwaysReadyBase activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // apply() writes the preference asynchronously, so the listener does not block on disk.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("setting_bring_sunscreen", isChecked).apply();
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
        // The sunscreen option's enabled state follows only this checkbox.
        activity.setOptionEnabled(binding.seekBarSunscreen, binding.sunscreenCheckBox, isChecked);
    }

}
