/*
 * Dispatches clicks for dialogs, settings toggles and screen changes by the key fixed at
 * construction, casting the stored target to the type each branch expects. The branches switch the
 * air map's marker type, show the ultraviolet info and constellation picker dialogs, flip the
 * animation setting, open the city manager and dismiss dialogs. Any key not listed treats the
 * target as an AppCompat AlertDialog. Key and target must be chosen together, because a wrong
 * pairing throws ClassCastException on click.
 */
package app.click;

import androidx.preference.PreferenceManager;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.fenvaro.air.ui.AqiFullMapHolder;
import com.fenvaro.weather.base.databinding.ActivityConstellationBaseBinding;
import com.fenvaro.weather.base.databinding.ActivityWeatherSettingsBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityAlwaysReadyBase;
import com.fenvaro.weather.base.ui.activity.ActivityConstellationBase;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;
import com.fenvaro.weather.ui.activity.ActivityWeatherManage;
import com.fenvaro.weather.ui.activity.ActivityWeatherSettings;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashSet;

import aqi.ForecastLoader;
import weather.holder.RadarHolder2;
import radar.dialog.UltravioletInfoDialog;
import com.google.android.gms.maps.GoogleMap;
import navigation.ActivityNavigator;
import app.weather.pager.WeatherMainPresenter;
import app.util.SettingsPrefs;
import analytics.AnalyticsTracker;
import app.weather.ui.ConstellationDialog;

public final class DialogClickListener implements View.OnClickListener {

  public final int key;
  public final Object target;

  public DialogClickListener(Object target, int key) {
    this.key = key;
    this.target = target;
  }

  @Override
  public final void onClick(View view) {
    switch (key) {
      case 0: {
        AqiFullMapHolder holder = (AqiFullMapHolder) target;
        // This runs only when the first marker option is not already selected, so clicking the
        // active option again does not clear and reload the map.
        if (!holder.markerRadioButton1.isChecked()) {
          holder.markerRadioButton1.setChecked(true);
          holder.markerRadioButton2.setChecked(false);
          ForecastLoader.setMapType(0);
          // The map overlays and the set of visible marker types are emptied before fetching, so
          // markers of the old type are not kept. Each is null-checked because either may not
          // exist yet.
          GoogleMap mapController = holder.googleMap;
          if (mapController != null) {
            mapController.clear();
          }
          HashSet<Integer> loadedTiles = holder.visibleMarkerTypes;
          if (loadedTiles != null) {
            loadedTiles.clear();
          }
          // Data for the new map type is fetched for the current bounds, then the dialog closes.
          holder.fetchMapData(holder.boundsQuery);
          holder.scheduleRefresh();
        }
        break;
      }
      case 1: {
        ActivityAlwaysReadyBase activity = (ActivityAlwaysReadyBase) target;
        DialogFragment dialog = new UltravioletInfoDialog();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        dialog.show(transaction, UltravioletInfoDialog.TAG);
        break;
      }
      case 2: {
        ActivityConstellationBase activity = (ActivityConstellationBase) target;
        ((ActivityConstellationBaseBinding) activity.binding).itemChangeBtn.setClickable(false);
        Reference reference = new WeakReference<>(activity);
        ActivityConstellationBase.TypeCallback callback = new ActivityConstellationBase.TypeCallback(activity);
        ConstellationDialog dialog = new ConstellationDialog();
        // The weak reference cannot be cleared at this point, because the local variable still
        // holds the activity strongly.
        AppCompatActivity host = (AppCompatActivity) reference.get();
        // A fragment transaction is begun only on an activity that has not been destroyed.
        if (!host.isDestroyed()) {
          FragmentManager supportFragmentManager = host.getSupportFragmentManager();
          FragmentTransaction transaction = supportFragmentManager.beginTransaction();
          transaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
          // The callback is attached before show, so the picker can report the chosen type back to
          // the activity.
          dialog.typeCallback = callback;
          dialog.show(transaction, "DialogConstellationType");
        }
        break;
      }
      case 3:
        ((ActivityWeatherTrendBase) target).onBackPressed();
        break;
      case 4:
        ((RadarHolder2) target).onHeadClick();
        break;
      case 5: {
        ActivityWeatherSettings activity = (ActivityWeatherSettings) target;
        // The new value is the inverse of the stored preference, not of the switch's current
        // state, so each click resyncs the switch to the saved setting. Example: a stored true
        // gives checked false for both the switch and the saved value.
        boolean showAnimation = SettingsPrefs.isShowAnim();
        SwitchCompat animationViewValue = ((ActivityWeatherSettingsBaseBinding) activity.viewBinding).animationViewValue;
        boolean checked = !showAnimation;
        animationViewValue.setChecked(checked);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next read sees the new value.
        PreferenceManager.getDefaultSharedPreferences(SettingsPrefs.app).edit().putBoolean("setting_show_anim", checked).apply();
        AnalyticsTracker.logSettingChanged(-1);
        break;
      }
      case 6:
        ActivityNavigator.start(((WeatherMainPresenter) target).activityRef.get(), ActivityWeatherManage.class);
        ((WeatherMainPresenter) target).scheduleDelayedRefresh();
        break;
      case 7: {
        DialogFragment dialog = (UltravioletInfoDialog) target;
        dialog.dismiss();
        break;
      }

      // Every key not matched above, including negative keys, lands here, so the target must be an
      // AppCompat AlertDialog.
      default:
        ((androidx.appcompat.app.AlertDialog) target).dismiss();
        break;
    }
  }
}
