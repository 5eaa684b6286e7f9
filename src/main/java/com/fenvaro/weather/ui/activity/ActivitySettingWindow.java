/*
 * Both data-source icon hooks of the base settings window are overridden with empty bodies, so
 * resetting and binding those icons does nothing on this screen.
 */
package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.base.databinding.ActivitySettingWindowBinding;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;

public class ActivitySettingWindow extends ActivitySettingWindowBase<ActivitySettingWindowBinding> {

    @Override
    public final void resetDataSourceIcons() {

    }

    @Override
    public final void bindDataSourceIcons() {

    }
}
