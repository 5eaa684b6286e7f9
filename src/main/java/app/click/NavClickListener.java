/*
 * Dispatches clicks by key, casting the stored target per branch. It toggles the air map legend,
 * goes back on two screens, forwards or refreshes the wwoCard data source, forwards clicks to
 * owLayout in two fragments, opens a tabbed screen at tab 0, opens the volcano screen, and by
 * default selects radar layer 1. A key paired with the wrong target type throws ClassCastException
 * on click.
 */
package app.click;

import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityMarsNow;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.base.ui.datasource.DailyDetailFragment;
import com.fenvaro.weather.ui.activity.ActivityJmaVolcano;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import weather.holder.FeelHolder;
import ui.datasource.simple.DatasourceSimpleDetailFragment;
import navigation.ActivityNavigator;
import app.weather.pager.WeatherMainPresenter;

public final class NavClickListener implements View.OnClickListener {

  public final int key;
  public final Object target;

  public NavClickListener(Object target, int key) {
    this.key = key;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (key) {
      case 0: {
        AqiFullMapHolder holder = (AqiFullMapHolder) target;
        // This is the same toggle as key 0 of MarsClickListener: flip the flag, then hide or show
        // the legend and rotate the arrow to 0 or 180 degrees over 300 ms.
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
        ((ActivityAlwaysReadyBase) target).onBackPressed();
        break;
      case 2:
        ((ActivityMarsNow) target).onBackPressed();
        break;
      case 3: {
        ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) target;
        // With data present the card's own click handler runs. When wwoNoData is set, the source
        // is refreshed with the card instead.
        if (!activity.wwoNoData) {
          ((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wwoCard.callOnClick();
        } else {
          activity.refreshSource(((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wwoCard);
        }
        break;
      }
      case 4:
        ((DailyDetailFragment) target).binding.owLayout.callOnClick();
        break;
      case 5:
        ((DatasourceSimpleDetailFragment) target).binding.owLayout.callOnClick();
        break;

      case 6:
        // Tab index 0 is passed here, while the PrecipitationHolder branch in ActionClickListener
        // passes 2.
        ActivityNavigator.startWithTab(((FeelHolder) target).itemView.getContext(), 0);
        break;

      case 7:
        ActivityNavigator.start(((WeatherMainPresenter) target).activityRef.get(), ActivityJmaVolcano.class);
        ((WeatherMainPresenter) target).scheduleDelayedRefresh();
        break;
      default: {
        GoWeatherRadarLayout radarLayout = (GoWeatherRadarLayout) target;
        // Layer 1 is selected, then the menu is closed and its open flag cleared to match.
        radarLayout.switchLayer(1);
        radarLayout.closeLayerMenu();
        radarLayout.layerMenuOpen = false;
        break;
      }
    }
  }
}
