/*
 * One View.OnClickListener class serves several screens: the int kind chosen at construction picks
 * the branch, and target is cast to the type that branch expects. A target of any other type makes
 * onClick throw ClassCastException. Both fields are final, so a listener instance always performs
 * the same action. Some branches change stored settings and reload data (data source, temperature
 * unit); the others adjust views or start activities.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;
import android.widget.Toast;

import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.promotion.ads.helper.AdsHelper;
import com.fenvaro.weather.base.ApplicationWeatherBase;
import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderWindyBinding;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherDataSourceBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

import analytics.AnalyticsTracker;
import app.forecast.LocationManageAdapter;
import app.util.SettingsPrefs;
import app.weather.daily.DailyDetailFragment;
import aqi.AqiDailyAdapter;
import navigation.ActivityNavigator;
import utils.ListUtils;
import weather.forecast.storm.radar.R;
import weather.holder.BaseDailyHolder;
import app.holder.WindyHolder;
import repository.CityRepository;

/**
 * Click listener shared by several screens; {@code kind} selects the action run on {@code target}.
 *
 * kind values:
 * 0: AqiDailyHolder -> curve toggle
 * 1: ActivityLocationBase -> goSearchBtn.setClickable(false), actionStart(3)
 * 2: ActivitySettingWindowBase -> check the second radio button
 * 3: ActivityWeatherDataSourceBase -> network check and switch data source
 * 4: ActivityWeatherManageBase -> set temperature unit to F
 * 5: DailyDetailFragment -> switch to the daily list
 * 6: WindyHolder -> jma web refresh
 * 7: WeakReference to a Context -> start ActivityWeatherCurrent
 * other: GoWeatherRadarLayout -> stop playback
 */
public final class DataSourceClickListener implements View.OnClickListener {
    /**
     * Any value outside 0 to 7 falls through to the radar branch.
     */
    public final int kind;
    /**
     * Held strongly. Only kind 7 wraps its Context in a WeakReference.
     */
    public final Object target;

    public DataSourceClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                AqiDailyHolder dailyHolder = (AqiDailyHolder) this.target;
                AqiDailyAdapter aQIDailyAdapter = dailyHolder.adapter;
                // The flag is flipped first and every row is then redrawn with the "curve"
                // payload. The label is chosen from the new value, so the text always matches what
                // the rows show.
                aQIDailyAdapter.showAverage = !aQIDailyAdapter.showAverage;
                aQIDailyAdapter.notifyItemRangeChanged(0, aQIDailyAdapter.getItemCount(), "curve");
                if (dailyHolder.adapter.showAverage) {
                    dailyHolder.curveModeText.setText("AVG");
                } else {
                    dailyHolder.curveModeText.setText("MAX & MIN");
                }
                break;
            case 1:
                ActivityLocationBase locationActivity = (ActivityLocationBase) this.target;
                ((ActivityLocationBaseBinding) locationActivity.viewBinding).goSearchBtn.setClickable(false);
                locationActivity.actionStart(3);
                locationActivity.finish();
                break;
            case 2:
                ActivitySettingWindowBase activity = (ActivitySettingWindowBase) this.target;
                ((RadioButton) activity.radioGroup.getChildAt(1)).setChecked(true);
                activity.onRadioSelected(R.id.setting_radio_button_2);
                break;
            case 3:
                ActivityWeatherDataSourceBase activity2 = (ActivityWeatherDataSourceBase) this.target;
                Objects.requireNonNull(activity2);
                // When offline, a toast is shown and the method returns without finishing, so the
                // screen stays open. A failure while showing the toast is printed and the method
                // still returns.
                if (!ListUtils.isNetworkAvailable(activity2)) {
                    try {
                        Toast.makeText(activity2, activity2.getString(R.string.network_connection_error), Toast.LENGTH_SHORT).show();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                // The search starts from selectedIndex. If no radio button is checked,
                // currentIndex stays equal to it and nothing is changed.
                int currentIndex = activity2.selectedIndex;
                for (int i = 0; i < ((ActivityWeatherDataSourceBinding) activity2.viewBinding).settingRadioGroup.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) ((ActivityWeatherDataSourceBinding) activity2.viewBinding).settingRadioGroup.getChildAt(i);
                    if (radioButton.isChecked()) {
                        currentIndex = i;
                        break;
                    }
                }
                // The radio index maps to a data source type. For example, index 1 becomes type 3
                // and index 3 becomes type 1. An index of 4 or more leaves dataSourceType as it
                // was, but that value is still saved.
                if (currentIndex != activity2.selectedIndex) {
                    if (currentIndex == 0) {
                        activity2.dataSourceType = 2;
                    } else if (currentIndex == 1) {
                        activity2.dataSourceType = 3;
                    } else if (currentIndex == 2) {
                        activity2.dataSourceType = 4;
                    } else if (currentIndex == 3) {
                        activity2.dataSourceType = 1;
                    }
                    // The interstitial is shown only to users who have neither VIP nor the Pro
                    // version.
                    if (!SettingsPrefs.isAppVip() && !SettingsPrefs.isWeatherProVersion()) {
                        AdsHelper.getInstance(ApplicationWeatherBase.getInstance()).showInterstitialAd(activity2);
                    }
                    // The new source is stored before the reload, and listeners are notified
                    // afterwards. Setting change code 12 is then logged.
                    CityRepository.setDataSource(activity2.dataSourceType);
                    CityRepository.reload();
                    AnalyticsTracker.notifyListeners();
                    AnalyticsTracker.logSettingChanged(12);
                }
                // The activity finishes whether or not the source changed.
                activity2.finish();
                break;
            case 4:
                ActivityWeatherManageBase activity3 = (ActivityWeatherManageBase) this.target;
                Objects.requireNonNull(activity3);
                // Unit 1 is stored first, and setting change code 3 is logged. The buttons then
                // animate over 200 ms: F goes to full size and opacity, C to 0.85 scale and 0.65
                // alpha.
                SettingsPrefs.setTemperatureUnit(1);
                AnalyticsTracker.logSettingChanged(3);
                ((ActivityWeatherManageBaseBinding) activity3.viewBinding).buttonTempF.animate().alpha(1.0f).scaleX(1.0f).scaleY(1.0f).setDuration(200).start();
                ((ActivityWeatherManageBaseBinding) activity3.viewBinding).buttonTempC.animate().alpha(0.65f).scaleX(0.85f).scaleY(0.85f).setDuration(200).start();
                LocationManageAdapter locationManageAdapter = activity3.adapter;
                // Every row is redrawn with the "REFRESH_TEMP" payload so the temperatures show in
                // the new unit.
                locationManageAdapter.notifyItemRangeChanged(0, locationManageAdapter.getItemCount(), "REFRESH_TEMP");
                break;
            case 5:
                DailyDetailFragment fragment2 = (DailyDetailFragment) this.target;
                // The fragment is rebound only when it is not already in day mode, so repeated
                // taps do nothing.
                if (!fragment2.showDay) {
                    fragment2.showDay = true;
                    fragment2.bindHeader();
                    fragment2.bindHourlyList();
                }
                break;
            case 6:
                BaseDailyHolder windyHolder = (WindyHolder) this.target;
                int type = WindyHolder.TYPE;
                // The refresh button is looked up inside the windy layout and its own click
                // handler is run. If there is no such button, the click is ignored.
                View findViewById = ((BaseLayoutMainHolderWindyBinding) windyHolder.binding).windyLayout.findViewById(R.id.base_jma_web_btn_refresh);
                if (findViewById != null) {
                    findViewById.callOnClick();
                    return;
                }
                return;
            case 7:
                ActivityNavigator.start(((WeakReference<Context>) this.target).get(), ActivityWeatherCurrent.class);
                break;
            default:
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) this.target;
                int state = GoWeatherRadarLayout.DEFAULT_STATE;
                // Mode 6 is set, playback is stopped, and then the playing flag is cleared.
                layout.setMode(6);
                layout.stopPlayback();
                layout.playing = false;
                break;
        }
    }
}
