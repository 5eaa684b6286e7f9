package app.callbacks;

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
        com.google.gson.internal.c_2.t(SettingsPrefs.preferences, "setting_umbrella_with_snow", isChecked);
        ActivityAlwaysReadyBaseBinding binding = activity.viewBinding;
        // The umbrella slider stays enabled while snow or rain is checked; unchecking snow keeps
        // it on if rain is checked.
        activity.setOptionEnabled(binding.seekBarUmbrella, binding.umbrellaCheckBox,
                isChecked || binding.rainCheckBox.isChecked());
    }

}
