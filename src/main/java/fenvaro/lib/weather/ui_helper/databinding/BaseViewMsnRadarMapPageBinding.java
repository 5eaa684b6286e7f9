/*
 * Holds typed references to the _base_view_msn_radar_map_page layout: a _HelperRootView root, the
 * rain, temp and wind AppCompatTextView buttons and a _MsnRadarMapWebView under
 * base_view_radar_map_MapView. It reads the same four ID constants as
 * BaseViewMsnRadarMapCardBinding but from a different layout, so each layout must define all four
 * IDs for its own bind to succeed. inflate creates the layout and passes the root to bind, which
 * resolves the IDs in order and builds the binding.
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

public final class BaseViewMsnRadarMapPageBinding implements ViewBinding {
  @NonNull
  private final _HelperRootView rootView;

  @NonNull
  public final AppCompatTextView baseRadarMapBtnRain;

  @NonNull
  public final AppCompatTextView baseRadarMapBtnTemp;

  @NonNull
  public final AppCompatTextView baseRadarMapBtnWind;

  /**
   * The field is a _MsnRadarMapWebView despite the MapView ID suffix; findChildViewById is
   * generic, so the declared type decides the cast.
   */
  @NonNull
  public final _MsnRadarMapWebView baseViewRadarMapMapView;

  private BaseViewMsnRadarMapPageBinding(@NonNull _HelperRootView rootView,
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
  public static BaseViewMsnRadarMapPageBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and no attaching: the root comes back without parent layout params and outside
    // any view hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewMsnRadarMapPageBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent,
                                                       boolean attachToParent) {
    View root = inflater.inflate(R.layout._base_view_msn_radar_map_page, parent, false);
    // attachToRoot was false above, so only this branch adds the root; attachToParent true with a
    // null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewMsnRadarMapPageBinding bind(@NonNull View rootView) {
    int id;
    // If the layout lacks base_radar_map_btn_rain, the first break leaves id at that ID and none
    // of the other three lookups run; the message then holds its full resource name.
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

      // Throws ClassCastException if the root is not a _HelperRootView.
      return new BaseViewMsnRadarMapPageBinding((_HelperRootView) rootView, baseRadarMapBtnRain,
          baseRadarMapBtnTemp, baseRadarMapBtnWind, baseViewRadarMapMapView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
