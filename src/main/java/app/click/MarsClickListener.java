/*
 * Handles clicks by key for several screens. It toggles the air map legend, goes back, reveals the
 * daily list on the Mars screen, counts taps toward a test mode, forwards clicks to data source
 * layouts, searches on the city map, opens the air quality and Mars screens, and selects radar
 * layer 0. The target is cast to the type each key expects, and the default branch takes every key
 * not listed.
 */
package app.click;

import androidx.preference.PreferenceManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityMarsNowBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlertWithEarthquakeBase;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.activity.ActivitySettingWindowBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import com.fenvaro.weather.ui.activity.ActivityWeatherAqi;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.WeakReference;

import ui.datasource.simple.DatasourceSimpleDetailFragment;
import navigation.ActivityNavigator;
import app.weather.pager.WeatherMainPresenter;
import app.util.SettingsPrefs;

public final class MarsClickListener implements View.OnClickListener {

  public final int key;
  public final Object target;

  public MarsClickListener(Object target, int key) {
    this.key = key;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (key) {
      case 0: {
        AqiFullMapHolder holder = (AqiFullMapHolder) target;
        // The flag is flipped first and its new value decides the state. Either the legend is
        // hidden with the arrow at 0 degrees, or it is shown with the arrow at 180, each animated
        // over 300 ms.
        holder.legendExpanded = !holder.legendExpanded;
        if (!holder.legendExpanded) {
          holder.legendLayout.setVisibility(View.GONE);
          holder.legendArrow.animate().rotation(0.0F).setDuration(300L).start();
        } else {
          holder.legendLayout.setVisibility(View.VISIBLE);
          holder.legendArrow.animate().rotation(180.0F).setDuration(300L).start();
        }
        break;
      }
      case 1:
        ((ActivityAlertWithEarthquakeBase) target).onBackPressed();
        break;
      case 2:
        ((ActivityMarsNowBinding) ((ActivityMarsNow) target).binding).rvMarsDaily.setVisibility(View.VISIBLE);
        break;
      case 3: {
        ActivitySettingWindowBase activity = (ActivitySettingWindowBase) target;
        // Worked count from 0: clicks give 1, 2 and 3, then 4 sets testMode and shows the toast. A
        // fifth click makes the count 5, which resets it to 0. testMode is not cleared in this
        // branch.
        int count = activity.selectedIndex + 1;
        activity.selectedIndex = count;
        // The fourth click turns on test mode, the next one starts counting again
        if (count > 4) {
          activity.selectedIndex = 0;
        } else if (count == 4) {
          activity.testMode = true;
          Toast.makeText(activity.getApplicationContext(),
              "\u9577\u6309\u6a19\u984c\u6e2c\u8a66\u6a21\u5f0f\u5df2\u958b\u555f", Toast.LENGTH_SHORT).show();
        }
        break;
      }
      case 4:
        ((ActivitySwitchDatasourceBase) target).onBackPressed();
        break;
      case 5:
        ((DailyDetailFragment) target).binding.wbLayout.callOnClick();
        break;

      case 6:
        ((DatasourceSimpleDetailFragment) target).binding.wbLayout.callOnClick();
        break;

      case 7:
        CityLocationMapView.searchCity((CityLocationMapView) target);
        break;
      case 8:
        // Here the target is a weak reference to a context, not a view or activity. The unchecked
        // cast relies on the creator passing exactly that.
        ActivityNavigator.start(((WeakReference<Context>) target).get(), ActivityWeatherAqi.class);
        break;
      case 9:
        ActivityNavigator.start(((WeatherMainPresenter) target).activityRef.get(), ActivityMarsNow.class);
        ((WeatherMainPresenter) target).scheduleDelayedRefresh();
        // Opening the Mars screen also clears has_mars_weather and hides marsPoint in the main
        // navigation.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("has_mars_weather", false).apply();
        ((WeatherMainPresenter) target).binding.mainNav.marsPoint.setVisibility(View.GONE);
        break;
      default: {
        // Radar layer 0 is selected, the layer menu is closed and the open flag is cleared to
        // match. The sibling listeners use layers 1 and 2 in the same pattern.
        GoWeatherRadarLayout radarLayout = (GoWeatherRadarLayout) target;
        radarLayout.switchLayer(0);
        radarLayout.closeLayerMenu();
        radarLayout.layerMenuOpen = false;
        break;
      }
    }
  }
}
