/*
 * Another kind-dispatched View.OnClickListener: the constructor fixes target and kind, and onClick
 * casts target to the type expected by that branch. The branches select a daily entry, go back,
 * forward a click to a search button, check a settings radio button, switch a daily fragment to
 * hourly mode, start activities, or recenter the radar. None of them keeps state of its own; each
 * acts directly on its target.
 */
package app.click;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import androidx.activity.ComponentActivity;

import com.fenvaro.air.ui.AqiDailyHolder;
import com.fenvaro.jpweatherinfo.sun.SunInfoActivity;
import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.base.ui.activity.ActivityLocationBase;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherWindyRadarBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;
import com.fenvaro.weather.ui.activity.ActivityWeatherHealth;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.WeakReference;
import java.util.Objects;

import app.weather.daily.DailyDetailFragment;
import navigation.ActivityNavigator;
import weather.forecast.storm.radar.R;
import app.holder.WindyHolder;

/**
 * Click listener shared by several screens; {@code kind} selects the action run on {@code target}.
 *
 * kind values:
 * 0: AqiDailyHolder -> select daily data at index 0
 * 1: SunInfoActivity -> onBackPressed()
 * 2: ActivityLocationBase -> goSearchBtn.callOnClick()
 * 3: ActivitySettingWindowBase -> check the third radio button
 * 4: DailyDetailFragment -> switch to the hourly list
 * 5: WindyHolder -> start ActivityWeatherWindyRadar
 * 6: ActivityWeatherCurrent -> start ActivityWeatherHealth
 * 7: WeakReference to a Context -> start ActivityWeatherCurrent
 * other: GoWeatherRadarLayout -> locate
 */
public final class NavigationClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public NavigationClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        // Values outside 0 to 7 reach the radar branch.
        switch (kind) {
            case 0:
                // The first daily entry is selected together with its index, and updateView is
                // called only when dailyData has been loaded.
                AqiDailyHolder dailyHolder = (AqiDailyHolder) this.target;
                if (dailyHolder.dailyData != null) {
                    dailyHolder.adapter.selectData(0, dailyHolder.dailyData.get(0));
                    dailyHolder.updateView();
                }
                break;
            case 1:
                ComponentActivity sunInfoActivity = (SunInfoActivity) this.target;
                sunInfoActivity.onBackPressed();
                break;
            case 2:
                BaseActivity baseActivity = (ActivityLocationBase) this.target;
                ((ActivityLocationBaseBinding) baseActivity.viewBinding).goSearchBtn.callOnClick();
                break;
            case 3:
                ActivitySettingWindowBase activity = (ActivitySettingWindowBase) this.target;
                ((RadioButton) activity.radioGroup.getChildAt(2)).setChecked(true);
                activity.onRadioSelected(R.id.setting_radio_button_3);
                break;
            case 4:
                DailyDetailFragment fragment = (DailyDetailFragment) this.target;
                // This mirrors the day switch in DataSourceClickListener: it rebinds only when day
                // mode is on, so repeated taps do nothing.
                if (fragment.showDay) {
                    fragment.showDay = false;
                    fragment.bindHeader();
                    fragment.bindHourlyList();
                }
                break;
            case 5:
                WindyHolder windyHolder = (WindyHolder) this.target;
                int type = WindyHolder.TYPE;
                // The radar screen is started with the context of the holder's item view.
                ActivityWeatherWindyRadarBase.actionStart(windyHolder.itemView.getContext());
                break;
            case 6:
                ActivityWeatherCurrent activity2 = (ActivityWeatherCurrent) this.target;
                Objects.requireNonNull(activity2);
                ActivityNavigator.start(activity2, ActivityWeatherHealth.class);
                break;
            case 7:
                ActivityNavigator.start(((WeakReference<Context>) this.target).get(), ActivityWeatherCurrent.class);
                break;
            default:
                GoWeatherRadarLayout layout = (GoWeatherRadarLayout) this.target;
                // The map is recentered on the coordinates already stored in the layout.
                layout.locate(layout.latitude, layout.longitude);
                break;
        }
    }
}
