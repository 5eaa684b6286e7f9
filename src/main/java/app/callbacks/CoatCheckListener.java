/*
 * Checkbox listener on the always-ready screen that stores the coat choice under
 * "setting_bring_coast" in the default preferences and enables or disables the coat seek bar
 * together with its checkbox.
 */
package app.callbacks;

import androidx.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import app.util.SettingsPrefs;

public final class CoatCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityAlwaysReadyBase activity;

    public CoatCheckListener(ActivityAlwaysReadyBase activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // apply() writes the preference asynchronously, so the listener does not block on disk.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("setting_bring_coast", isChecked).apply();
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
        // The coat option's enabled state follows only this checkbox.
        activity.setOptionEnabled(binding.seekBarCoat, binding.coatCheckBox, isChecked);
    }

}
