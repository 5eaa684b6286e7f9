/*
 * Radio group listener for the settings window that forwards a selection of the first four radio
 * buttons as a click on that button's background view. Any other checked id goes to
 * onRadioSelected.
 */
package app.callbacks;

import android.widget.RadioGroup;

import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

import weather.forecast.storm.radar.R;

public final class SettingRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public final ActivitySettingWindowBase<?> activity;

    public SettingRadioGroupListener(ActivitySettingWindowBase activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        if (i == R.id.setting_radio_button_1) {
            // callOnClick runs the background view's own click listener, so the handling for
            // buttons 1 to 4 lives there.
            activity.viewBinding.settingRadioButton1Bg.callOnClick();
        } else if (i == R.id.setting_radio_button_2) {
            activity.viewBinding.settingRadioButton2Bg.callOnClick();
        } else if (i == R.id.setting_radio_button_3) {
            activity.viewBinding.settingRadioButton3Bg.callOnClick();
        } else if (i == R.id.setting_radio_button_4) {
            activity.viewBinding.settingRadioButton4Bg.callOnClick();
        } else {
            // Any other id, including -1 when the group is cleared, is passed on to
            // onRadioSelected.
            activity.onRadioSelected(i);
        }
    }

}
