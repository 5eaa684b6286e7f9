/*
 * Holds typed references to the _base_view_msn_radar_map_card layout: a _HelperRootView root,
 * AppCompatTextView buttons under base_radar_map_btn_rain, base_radar_map_btn_temp and
 * base_radar_map_btn_wind, and a _MsnRadarMapWebView under base_view_radar_map_MapView. The
 * inflate overloads create the layout and pass its root to bind. bind resolves the four IDs in
 * that order and builds the binding only when all are found; otherwise it throws
 * NullPointerException naming the first missing ID.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.scene_helper.radar_map._MsnRadarMapWebView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class BaseViewMsnRadarMapCardBinding implements ViewBinding {
  @NonNull
  private final _HelperRootView rootView;

  @NonNull
  public final AppCompatTextView baseRadarMapBtnRain;

  @NonNull
  public final AppCompatTextView baseRadarMapBtnTemp;

  @NonNull
  public final AppCompatTextView baseRadarMapBtnWind;

  /**
   * Typed as _MsnRadarMapWebView although its ID ends in MapView; the lookup returns whatever type
   * this field declares, so the view in the layout must be of that class.
   */
  @NonNull
  public final _MsnRadarMapWebView baseViewRadarMapMapView;

  private BaseViewMsnRadarMapCardBinding(@NonNull _HelperRootView rootView,
                                         @NonNull AppCompatTextView baseRadarMapBtnRain,
                                         @NonNull AppCompatTextView baseRadarMapBtnTemp,
                                         @NonNull AppCompatTextView baseRadarMapBtnWind,
                                         @NonNull _MsnRadarMapWebView baseViewRadarMapMapView) {
    this.rootView = rootView;
    this.baseRadarMapBtnRain = baseRadarMapBtnRain;
    this.baseRadarMapBtnTemp = baseRadarMapBtnTemp;
    this.baseRadarMapBtnWind = baseRadarMapBtnWind;
    this.baseViewRadarMapMapView = baseViewRadarMapMapView;
  }

  @Override
  @NonNull
  public _HelperRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewMsnRadarMapCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewMsnRadarMapCardBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    View root = inflater.inflate(R.layout._base_view_msn_radar_map_card, parent, false);
    // The parent was only given to the inflater for layout params; attaching happens here and
    // needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewMsnRadarMapCardBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup. If the wind button is missing, rain and temp are found, id
    // is left at base_radar_map_btn_wind and the map view lookup never runs.
    missingId: {
      id = R.id.base_radar_map_btn_rain;
      AppCompatTextView baseRadarMapBtnRain = ViewBindings.findChildViewById(rootView, id);
      if (baseRadarMapBtnRain == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_temp;
      AppCompatTextView baseRadarMapBtnTemp = ViewBindings.findChildViewById(rootView, id);
      if (baseRadarMapBtnTemp == null) {
        break missingId;
      }

      id = R.id.base_radar_map_btn_wind;
      AppCompatTextView baseRadarMapBtnWind = ViewBindings.findChildViewById(rootView, id);
      if (baseRadarMapBtnWind == null) {
        break missingId;
      }

      id = R.id.base_view_radar_map_MapView;
      _MsnRadarMapWebView baseViewRadarMapMapView = ViewBindings.findChildViewById(rootView, id);
      if (baseViewRadarMapMapView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the root is not a _HelperRootView.
      return new BaseViewMsnRadarMapCardBinding((_HelperRootView) rootView, baseRadarMapBtnRain,
          baseRadarMapBtnTemp, baseRadarMapBtnWind, baseViewRadarMapMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
