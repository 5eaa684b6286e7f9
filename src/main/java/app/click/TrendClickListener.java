/*
 * Dispatches clicks by key. It stores the air level tips preference, toggles the coat checkbox,
 * scrolls the wind speed strip home, marks data source 4 as checked, refreshes the radar, and
 * opens the air quality or current weather screens. The stored target is cast per branch. The
 * default branch expects a WeatherMainPresenter, so every unlisted key must be paired with one.
 */
package app.click;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.ui.activity.ActivityWeatherCurrent;

import java.lang.ref.Reference;

import aqihost.AppContextProvider;
import aqi.ForecastLoader;
import app.prefs.PreferenceStore;
import app.holder.AqiHolder;
import navigation.ActivityNavigator;
import app.weather.pager.WeatherMainPresenter;
import app.weather.ui.RadarMapFragment;

public final class TrendClickListener implements View.OnClickListener {

  public final int key;
  public final Object target;

  public TrendClickListener(Object target, int key) {
    this.key = key;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (key) {
      case 0: {
        AqiFullMapHolder holder = (AqiFullMapHolder) target;
        // The preference is written as the inverse of the switch's current state, and
        // updateTipsVisibility is then given the switch. The switch is not toggled in this branch.
        boolean checked = !holder.showTipsSwitch.isChecked();
        Reference contextRef = ForecastLoader.contextRef;
        // ForecastLoader's context reference is used when set. The application context is used
        // only when that reference is null.
        PreferenceStore.writeBoolean(contextRef == null ? AppContextProvider.appContext : (Context) contextRef.get(),
            "tips_air_level", checked);
        holder.updateTipsVisibility(holder.showTipsSwitch);
        break;
      }
      case 1: {
        ActivityAlwaysReadyBase activity = (ActivityAlwaysReadyBase) target;
        boolean checked = !((ActivityAlwaysReadyBaseBinding) activity.binding).coatCheckBox.isChecked();
        ((ActivityAlwaysReadyBaseBinding) activity.binding).coatCheckBox.setChecked(checked);
        break;
      }
      case 2:
        ((ActivityWeatherTrendBaseBinding) ((ActivityWeatherTrendBase) target).binding).windSpeedScroll.smoothScrollTo(0, 0);
        break;
      case 3: {
        ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) target;
        // Source type 4 is set before updateCheckedRadio, so the radio update sees the new value.
        activity.checkedSourceType = 4;
        activity.updateCheckedRadio();
        break;
      }
      case 4:
        ((RadarMapFragment) target).refreshRadar();
        break;
      case 5: {
        RecyclerView.ViewHolder holder = (AqiHolder) target;
        ActivityNavigator.start(holder.itemView.getContext(), ActivityWeatherAqi.class);
        break;
      }
      // Every key above 5, and any negative key, opens the current weather screen and schedules
      // the presenter's delayed refresh.
      default:
        ActivityNavigator.start(((WeatherMainPresenter) target).activityRef.get(), ActivityWeatherCurrent.class);
        ((WeatherMainPresenter) target).scheduleDelayedRefresh();
        break;
    }
  }
}
