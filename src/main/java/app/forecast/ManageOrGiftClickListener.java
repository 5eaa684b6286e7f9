/*
 * Click handler with two modes chosen by the mode argument. Mode 0 returns a saved location to the
 * manage screen, and any other value opens the store page for the gift that a GiftSwitchView
 * currently shows. target and extra are untyped and are cast according to the mode.
 */
package app.forecast;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import data.WeatherData;

import net.fenvaro.android.xmlparser.widget.view.GiftSwitchView;

import promoutil.AppStoreLauncher;

public final class ManageOrGiftClickListener implements View.OnClickListener {
    public final Object target;
    public final Object extra;
    public final int mode;

    public ManageOrGiftClickListener(Object target, Object extra, int mode) {
        this.mode = mode;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0: {
                LocationManageAdapter.ItemViewHolder holder = (LocationManageAdapter.ItemViewHolder) target;
                WeatherData weatherData = (WeatherData) extra;
                LocationManageAdapter adapter = holder.adapter;
                if (!adapter.selectable) {
                    if (adapter.listener != null) {
                        // The position is found by city id at click time, so it follows any
                        // reordering since bind and is -1 if the city is gone. Nothing happens
                        // when the adapter is selectable or has no listener.
                        int p = adapter.positionOfCity(weatherData.location.id);
                        ((ActivityWeatherManageBase.ActivityWeatherManageBaseListener) holder.adapter.listener).activity.returnCityResult(weatherData, p);
                    }
                }
            }
            return;
            default: {
                GiftSwitchView switchView = (GiftSwitchView) target;
                Activity activity = (Activity) extra;
                if (switchView.getCurrentGift() != null) {
                    // Nothing is launched when there is no current gift or its package name is
                    // empty.
                    if (!TextUtils.isEmpty(switchView.getCurrentGift().packageName)) {
                        AppStoreLauncher.launch(activity, switchView.getCurrentGift().packageName, "vendor_toolbar");
                    }
                }
            }
        }
    }
}
