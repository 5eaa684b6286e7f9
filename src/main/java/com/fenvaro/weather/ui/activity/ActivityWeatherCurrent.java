/*
 * Configures the current-conditions screen as a single-column list whose switch option follows the
 * animation setting. In initData it wires the back and health buttons, styles a divider and sets
 * margins on the item list. The observer on the shared integer LiveData is registered after the
 * styling block and outside its try, so it is set up even when that block fails.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvaro.weather.base.databinding.ActivityWeatherCurrentBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherCurrentBase;

import app.util.SettingsPrefs;
import app.click.NavigationClickListener;
import app.callbacks.CursorObserver;
import display.DensityUtils;
import moonphase.listeners.SwitchClickListener;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherCurrent extends ActivityWeatherCurrentBase<ActivityWeatherCurrentBaseBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherCurrent.class);
    }

    @Override
    public final int getSpanCount() {
        return 1;
    }

    @Override
    public final boolean isListLayout() {
        return true;
    }

    @Override
    public final boolean isSwitchable() {
        return SettingsPrefs.isShowAnim();
    }

    @Override
    public final void initData() {
        binding.titleView.btnBack.setOnClickListener(new SwitchClickListener(this, 3));
        try {
            binding.viewDividerLine.setBackgroundColor(getResources().getColor(R.color.main_item_bg));
            binding.viewDividerLine.setVisibility(View.VISIBLE);
            binding.viewDividerLine.setAlpha(0.4f);

            // All three margins come from one 16dp value. If that converts to 40px, the top is
            // 40px, the start is 40 / 2.5 = 16px and the end is 40 / 2 = 20px, each truncated to
            // an int.
            int margin = (int) DensityUtils.dpToPx(16f);
            // The cast assumes layoutItems sits in a LinearLayout. Any exception in this block, a
            // failed cast included, is printed and skips the remaining steps, including the
            // background and the health button listener.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) binding.layoutItems.getLayoutParams();
            lp.topMargin = margin;
            lp.setMarginStart((int) (margin / 2.5f));
            lp.setMarginEnd(margin / 2);
            binding.layoutItems.setLayoutParams(lp);

            binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));

            binding.layoutHealthBtn.setOnClickListener(new NavigationClickListener(this, 6));
        } catch (Exception e) {
            e.printStackTrace();
        }
        IntegerLiveDataHolder.integerLiveData.observe(this, new CursorObserver(this, 1));
    }

    @Override
    public final void changeUi() {
    }
}
