/*
 * Saves the four first-setting switches when the OK button is clicked, then hands off to
 * FirstSettingDialog.finishSetup.
 */
package radar.dialog;

import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.widget.SwitchCompat;

import app.util.SettingsPrefs;

public final class OkClickListener implements View.OnClickListener {
    public final FirstSettingDialog dialog;
    public final SwitchCompat temperatureSwitch;
    public final SwitchCompat windSpeedSwitch;
    public final SwitchCompat timeFormatSwitch;
    public final SwitchCompat notificationSwitch;

    /**
     * Holds the switch views so onClick reads their state at click time, not at creation.
     */
    public OkClickListener(FirstSettingDialog dialog, SwitchCompat temperatureSwitch, SwitchCompat windSpeedSwitch, SwitchCompat timeFormatSwitch, SwitchCompat notificationSwitch) {
        this.dialog = dialog;
        this.temperatureSwitch = temperatureSwitch;
        this.windSpeedSwitch = windSpeedSwitch;
        this.timeFormatSwitch = timeFormatSwitch;
        this.notificationSwitch = notificationSwitch;
    }

    @Override
    public final void onClick(View view) {
        FirstSettingDialog dialog = this.dialog;
        CompoundButton temperatureSwitch = this.temperatureSwitch;
        CompoundButton windSpeedSwitch = this.windSpeedSwitch;
        CompoundButton timeFormatSwitch = this.timeFormatSwitch;
        CompoundButton notificationSwitch = this.notificationSwitch;
        // Inverted mapping: checked stores temperature unit 0, unchecked stores 1; wind checked
        // stores 2, unchecked 0.
        SettingsPrefs.setTemperatureUnit(!temperatureSwitch.isChecked() ? 1 : 0);
        SettingsPrefs.setWindUnit(windSpeedSwitch.isChecked() ? 2 : 0);
        SettingsPrefs.set24HourFormat(timeFormatSwitch.isChecked());
        // The notify switch must be stored before finishSetup, which reads it back to decide
        // whether to request permission or enable notifications.
        SettingsPrefs.setNotifySwitch(notificationSwitch.isChecked());
        dialog.finishSetup();
    }
}
