/*
 * Dispatches clicks by key to a typed target. It shows or reuses the air map settings dialog,
 * forwards ad clicks, toggles the snow checkbox, goes back, forwards or refreshes the wbCard
 * source, forwards or retries the wwo layout, shows the wind speed level dialog, opens the report
 * screen, and by default selects radar layer 2. Each branch casts the stored target, so the key
 * and target must match.
 */
package app.click;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityAlwaysReadyBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityDatasourceSwitchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherHealthBase;
import com.fenvaro.weather.base.ui.datasource.ActivitySwitchDatasourceBase;
import com.fenvaro.weather.ui.activity.ActivityJmaReport;
import com.fenvaro.weather.view.radar.GoWeatherRadarLayout;

import java.lang.ref.WeakReference;

import adcallbacks.NativeCallback;
import ui.datasource.simple.DatasourceSimpleDetailFragment;
import radar.dialog.WindSpeedLevelDialog;
import app.holder.MainHeaderHolder2;
import navigation.ActivityNavigator;
import app.weather.pager.WeatherMainPresenter;

public final class SwitchedClickListener implements View.OnClickListener {

  public final int key;
  public final Object target;

  public SwitchedClickListener(Object target, int key) {
    this.key = key;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (key) {
      case 0: {
        AqiFullMapHolder holder = (AqiFullMapHolder) target;
        // Nothing happens without a context. The first click builds the settings dialog, and later
        // clicks only resync its views. The field is read again and null-checked before showing.
        if (holder.getContext() != null) {
          if (holder.settingsDialog == null) {
            holder.showSettingsDialog();
          } else {
            holder.syncSettingViews();
          }
          Dialog dialog = holder.settingsDialog;
          if (dialog != null) {
            dialog.show();
            // Cancelling on an outside touch is set after show, on every click.
            holder.settingsDialog.setCanceledOnTouchOutside(true);
          }
        }
        break;
      }
      case 1: {
        NativeCallback callback = (NativeCallback) target;
        // Casting null succeeds, so the null check lets a listener built with a null callback
        // click harmlessly.
        if (callback != null) {
          callback.onAdClicked();
        }
        break;
      }
      case 2: {
        ActivityAlwaysReadyBase activity = (ActivityAlwaysReadyBase) target;
        // The checkbox is flipped in code, and setChecked fires any checked-change listener just
        // as a direct tap would.
        boolean checked = !((ActivityAlwaysReadyBaseBinding) activity.binding).snowCheckBox.isChecked();
        ((ActivityAlwaysReadyBaseBinding) activity.binding).snowCheckBox.setChecked(checked);
        break;
      }
      case 3:
        ((ActivityWeatherHealthBase) target).onBackPressed();
        break;
      case 4: {
        ActivitySwitchDatasourceBase activity = (ActivitySwitchDatasourceBase) target;
        // When wbNoData is clear, the card's own handler runs. Otherwise the source is refreshed
        // with the card.
        if (!activity.wbNoData) {
          ((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wbCard.callOnClick();
        } else {
          activity.refreshSource(((ActivityDatasourceSwitchBaseBinding) activity.viewBinding).wbCard);
        }
        break;
      }
      case 5: {
        DatasourceSimpleDetailFragment fragment = (DatasourceSimpleDetailFragment) target;
        // A failed wwo load is retried with the card. Otherwise the layout's click handler runs.
        if (!fragment.activity.isFailedWWO) {
          fragment.binding.wwoLayout.callOnClick();
        } else {
          fragment.retryLoad(fragment.binding.wwoCard);
        }
        break;
      }
      case 6:
        // contextRef is read and cast to Context, then wrapped in a new weak reference for the
        // dialog.
        WindSpeedLevelDialog.show(new WeakReference<>((Context) ((MainHeaderHolder2) target).contextRef.get()));
        break;
      case 7:
        ActivityNavigator.start(((WeatherMainPresenter) target).activityRef.get(), ActivityJmaReport.class);
        ((WeatherMainPresenter) target).scheduleDelayedRefresh();
        break;
      default: {
        GoWeatherRadarLayout radarLayout = (GoWeatherRadarLayout) target;
        // Layer 2 is selected, then the menu is closed and its open flag cleared.
        radarLayout.switchLayer(2);
        radarLayout.closeLayerMenu();
        radarLayout.layerMenuOpen = false;
        break;
      }
    }
  }
}
