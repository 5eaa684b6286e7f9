package app.callbacks;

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
        // The value goes under "setting_bring_sunscreen" first; then the sunscreen slider and
        // checkbox follow isChecked.
        com.google.gson.internal.c_2.t(SettingsPrefs.preferences, "setting_bring_sunscreen", isChecked);
        ActivityAlwaysReadyBaseBinding binding = activity.viewBinding;
        activity.setOptionEnabled(binding.seekBarSunscreen, binding.sunscreenCheckBox, isChecked);
    }

}
