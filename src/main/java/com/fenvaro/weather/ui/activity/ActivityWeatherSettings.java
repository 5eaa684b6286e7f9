/*
 * Settings screen on the shared settings base: the capability flags turn off the options behind
 * hasAlwaysReadyFunc, hasSelectThemeFunc and hasWeatherBgmFunc and turn on font size.
 * changeUiStyle gives each section the item background and bottom padding. On every resume, the
 * theme label and animation switch are refreshed from SettingsPrefs, and initData attaches click
 * handlers to the theme and animation rows. actionStart maps positions from the base to screens: 1
 * opens the notification-style screen and 2 starts this settings screen again. A result code of
 * 136 finishes this screen too.
 */
package com.fenvaro.weather.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityWeatherSettingsBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherSettingsBase;

import app.click.ActionClickListener;
import app.click.DialogClickListener;
import display.DensityUtils;
import navigation.ActivityNavigator;
import app.util.SettingsPrefs;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherSettings extends ActivityWeatherSettingsBase<ActivityWeatherSettingsBaseBinding> {
    public static final int MAIN_THEME = -2;
    public static final int MAIN_ANIMATION = -1;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityWeatherSettings.class);
        // NEW_TASK is required here because position 2 passes the application instance, not an
        // activity, as the context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public void refreshTheme() {

    }

    @Override
    public void changeUiStyle() {
        IntegerLiveDataHolder.liveData.observe(this, integer -> recreate());
        // The 10dp unit becomes pixels once; the bottom padding is twice it, 20dp in total.
        int maigna = (int) DensityUtils.dpToPx(10f);
        viewBinding.settingContentView.setPadding(0, 0, 0, maigna * 2);
        viewBinding.viewSettingTheme.setVisibility(View.VISIBLE);
        viewBinding.viewSettingTheme.
                setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        viewBinding.viewSettingNotify.
                setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        viewBinding.viewSettingPush.
                setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        viewBinding.viewSettingUnit.
                setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        viewBinding.viewSettingDisplay.
                setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        viewBinding.viewSettingAbout.
                setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        viewBinding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }

    @Override
    public boolean hasAlwaysReadyFunc() {
        return false;
    }

    @Override
    public boolean hasSelectThemeFunc() {
        return false;
    }

    @Override
    public boolean hasWeatherBgmFunc() {
        return false;
    }

    @Override
    public boolean hasFontSizeFunc() {
        return true;
    }

    @Override
    public Class<? extends Activity> getSettingWindowClass() {
        return ActivitySettingWindow.class;
    }

    @Override
    public String getPrivacyUrl() {
        return "https://privacy.example/apps-policy";
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Super runs first so the base handles the result before this screen may finish.
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 136 closes the settings screen as well
        if (resultCode == 136) {
            finish();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Theme values 0, 1 and 2 map to the simple, circular and square labels; any other value
        // leaves the label's previous text unchanged.
        if (SettingsPrefs.getTheme() == 0) {
            viewBinding.themeViewValue.setText(getString(R.string.co_style_simple));
        } else if (SettingsPrefs.getTheme() == 1) {
            viewBinding.themeViewValue.setText(getString(R.string.co_style_circular));
        } else if (SettingsPrefs.getTheme() == 2){
            viewBinding.themeViewValue.setText(getString(R.string.co_style_square));
        }
        // The switch shows the same animation preference that other screens read through
        // isShowAnim.
        viewBinding.animationViewValue.setChecked(SettingsPrefs.isShowAnim());
    }

    @Override
    public final void initData() {
        super.initData();
        viewBinding.themeView.setOnClickListener(new ActionClickListener(this,4));
        viewBinding.animationView.setOnClickListener(new DialogClickListener(this,5));
    }

    @Override
    public void actionStart(int position) {
        switch (position) {
            case 1:
                ActivityNavigator.start(this, ActivityWeatherNotification.class);
                break;
            case 2:
                // Uses the application instance as the context, which works because
                // actionStart(Context) adds FLAG_ACTIVITY_NEW_TASK.
                ActivityWeatherSettings.actionStart(ApplicationWeatherBase.getInstance());
                break;

            // Other positions, including 0, do nothing here.
            default:
                break;
        }
    }
}
