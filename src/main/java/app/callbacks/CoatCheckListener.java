package app.callbacks;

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
        // Key must match wherever "setting_bring_coast" is read back; the coat slider and checkbox
        // then follow isChecked.
        com.google.gson.internal.c_2.t(SettingsPrefs.preferences, "setting_bring_coast", isChecked);
        ActivityAlwaysReadyBaseBinding binding = activity.viewBinding;
        activity.setOptionEnabled(binding.seekBarCoat, binding.coatCheckBox, isChecked);
    }

}
