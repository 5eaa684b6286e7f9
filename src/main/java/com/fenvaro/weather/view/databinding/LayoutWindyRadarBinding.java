/*
 * Binds the radar screen layout, whose root is a ConstraintLayout, to typed fields for its
 * buttons, layer and switch menus, cache image, progress bar, failure views and the
 * RadarConstraintLayout. Both inflate overloads go through bind, which fetches each child by ID in
 * a fixed order and returns a binding only when every lookup succeeds; otherwise it throws a
 * NullPointerException naming the first ID that came back null. All fields are final and set once
 * in the private constructor, so a binding never changes after bind returns.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.weather.view.radar.windy.RadarConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutWindyRadarBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView buttonAlert;

  public final AppCompatImageView buttonHomeLocation;

  public final AppCompatImageView buttonLayerMenu;

  /**
   * Typed as plain View, so the layout may use any widget class under button_play without a cast
   * failing here.
   */
  public final View buttonPlay;

  public final AppCompatImageView buttonSwitchMenu;

  public final AppCompatImageView ivLoadedError;

  public final CardView layerCard;

  public final RecyclerView layerList;

  public final SwitchCompat menuCheckIsoLinesSw;

  public final SwitchCompat menuCheckParticlesSw;

  public final AppCompatImageView radarCacheImage;

  public final LinearLayout radarFailedLayout;

  public final RadarConstraintLayout radarLayout;

  public final ProgressBar radarProgress;

  /**
   * The same object as rootView: bind assigns it from the root itself rather than by a child
   * lookup.
   */
  public final ConstraintLayout radarRoot;

  public final LinearLayout switchList;

  public final AppCompatTextView tvLoadFailed;

  /**
   * Private, so instances come only from bind, after every required child has been found.
   */
  private LayoutWindyRadarBinding(ConstraintLayout rootView, AppCompatImageView buttonAlert,
      AppCompatImageView buttonHomeLocation, AppCompatImageView buttonLayerMenu, View buttonPlay,
      AppCompatImageView buttonSwitchMenu, AppCompatImageView ivLoadedError, CardView layerCard,
      RecyclerView layerList, SwitchCompat menuCheckIsoLinesSw, SwitchCompat menuCheckParticlesSw,
      AppCompatImageView radarCacheImage, LinearLayout radarFailedLayout,
      RadarConstraintLayout radarLayout, ProgressBar radarProgress, ConstraintLayout radarRoot,
      LinearLayout switchList, AppCompatTextView tvLoadFailed) {
    this.rootView = rootView;
    this.buttonAlert = buttonAlert;
    this.buttonHomeLocation = buttonHomeLocation;
    this.buttonLayerMenu = buttonLayerMenu;
    this.buttonPlay = buttonPlay;
    this.buttonSwitchMenu = buttonSwitchMenu;
    this.ivLoadedError = ivLoadedError;
    this.layerCard = layerCard;
    this.layerList = layerList;
    this.menuCheckIsoLinesSw = menuCheckIsoLinesSw;
    this.menuCheckParticlesSw = menuCheckParticlesSw;
    this.radarCacheImage = radarCacheImage;
    this.radarFailedLayout = radarFailedLayout;
    this.radarLayout = radarLayout;
    this.radarProgress = radarProgress;
    this.radarRoot = radarRoot;
    this.switchList = switchList;
    this.tvLoadFailed = tvLoadFailed;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout parameters are not resolved against any
   * container.
   */
  public static LayoutWindyRadarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWindyRadarBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root for bind;
    // attaching is done separately below, and with attachToParent true the parent must be non-null
    // or addView throws.
    View root = inflater.inflate(R.layout.layout_windy_radar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWindyRadarBinding bind(View rootView) {
    // Tracks the ID of the lookup in progress; each step overwrites it before searching, so a
    // break names the first missing child in the order below. For example, if button_alert is
    // found but button_home_location is not, the message names button_home_location and no later
    // lookups run.
    int id;
    missingId: {
      id = R.id.button_alert;
      // findChildViewById searches the children of rootView; the cast throws ClassCastException
      // rather than returning null if the layout declares a different widget type under this ID.
      AppCompatImageView buttonAlert = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.button_alert);
      if (buttonAlert == null) {
        break missingId;
      }

      id = R.id.button_home_location;
      AppCompatImageView buttonHomeLocation = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.button_home_location);
      if (buttonHomeLocation == null) {
        break missingId;
      }

      id = R.id.button_layer_menu;
      AppCompatImageView buttonLayerMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.button_layer_menu);
      if (buttonLayerMenu == null) {
        break missingId;
      }

      id = R.id.button_play;
      View buttonPlay = ViewBindings.findChildViewById(rootView, R.id.button_play);
      if (buttonPlay == null) {
        break missingId;
      }

      id = R.id.button_switch_menu;
      AppCompatImageView buttonSwitchMenu = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.button_switch_menu);
      if (buttonSwitchMenu == null) {
        break missingId;
      }

      id = R.id.iv_loaded_error;
      AppCompatImageView ivLoadedError = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.iv_loaded_error);
      if (ivLoadedError == null) {
        break missingId;
      }

      id = R.id.layer_card;
      CardView layerCard = (CardView) ViewBindings.findChildViewById(rootView, R.id.layer_card);
      if (layerCard == null) {
        break missingId;
      }

      id = R.id.layer_list;
      RecyclerView layerList = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.layer_list);
      if (layerList == null) {
        break missingId;
      }

      id = R.id.menu_check_iso_lines_sw;
      SwitchCompat menuCheckIsoLinesSw = (SwitchCompat) ViewBindings.findChildViewById(rootView,
          R.id.menu_check_iso_lines_sw);
      if (menuCheckIsoLinesSw == null) {
        break missingId;
      }

      id = R.id.menu_check_particles_sw;
      SwitchCompat menuCheckParticlesSw = (SwitchCompat) ViewBindings.findChildViewById(rootView,
          R.id.menu_check_particles_sw);
      if (menuCheckParticlesSw == null) {
        break missingId;
      }

      id = R.id.radar_cache_image;
      AppCompatImageView radarCacheImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          R.id.radar_cache_image);
      if (radarCacheImage == null) {
        break missingId;
      }

      id = R.id.radar_failed_layout;
      LinearLayout radarFailedLayout = (LinearLayout) ViewBindings.findChildViewById(rootView,
          R.id.radar_failed_layout);
      if (radarFailedLayout == null) {
        break missingId;
      }

      id = R.id.radar_layout;
      // The radar surface is the project's own RadarConstraintLayout, so the layout must declare
      // that class or a subclass for this cast to pass.
      RadarConstraintLayout radarLayout = (RadarConstraintLayout) ViewBindings.findChildViewById(rootView,
          R.id.radar_layout);
      if (radarLayout == null) {
        break missingId;
      }

      id = R.id.radar_progress;
      ProgressBar radarProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, R.id.radar_progress);
      if (radarProgress == null) {
        break missingId;
      }

      // No lookup and no null check: radarRoot is the root view cast again, which also means bind
      // expects rootView to be a ConstraintLayout.
      ConstraintLayout radarRoot = (ConstraintLayout) rootView;

      id = R.id.switch_list;
      LinearLayout switchList = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.switch_list);
      if (switchList == null) {
        break missingId;
      }

      id = R.id.tv_load_failed;
      AppCompatTextView tvLoadFailed = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          R.id.tv_load_failed);
      if (tvLoadFailed == null) {
        break missingId;
      }

      // Reached only when all sixteen child lookups succeeded; the argument order must match the
      // constructor's parameter list, since several parameters share a type and a swap would still
      // compile.
      return new LayoutWindyRadarBinding((ConstraintLayout) rootView, buttonAlert, buttonHomeLocation,
          buttonLayerMenu, buttonPlay, buttonSwitchMenu, ivLoadedError, layerCard, layerList,
          menuCheckIsoLinesSw, menuCheckParticlesSw, radarCacheImage, radarFailedLayout, radarLayout,
          radarProgress, radarRoot, switchList, tvLoadFailed);
    }
    // Runs only after a break; getResourceName turns the numeric ID into its package-qualified
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
