/*
 * Checkbox listener on the always-ready screen that stores the snow choice under
 * "setting_umbrella_with_snow". The umbrella option stays enabled while either snow or rain is
 * checked.
 */
package app.callbacks;

import androidx.preference.PreferenceManager;
import android.widget.CompoundButton;

import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;

import app.util.SettingsPrefs;

public final class SnowUmbrellaCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityAlwaysReadyBase activity;

    public SnowUmbrellaCheckListener(ActivityAlwaysReadyBase activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // apply() writes asynchronously to the default preferences of the app context.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("setting_umbrella_with_snow", isChecked).apply();
        ActivityAlwaysReadyBaseBinding binding = (ActivityAlwaysReadyBaseBinding) activity.viewBinding;
        activity.setOptionEnabled(binding.seekBarUmbrella, binding.umbrellaCheckBox,
                isChecked || binding.rainCheckBox.isChecked());
    }

}
