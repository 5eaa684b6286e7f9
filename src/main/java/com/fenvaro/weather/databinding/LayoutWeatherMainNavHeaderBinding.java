/*
 * Binds the navigation header layout. inflate builds layout_weather_main_nav_header, and bind
 * collects its required children by id into final typed fields, throwing on the first one missing.
 * LayoutWeatherMainNavBinding.bind calls this bind on its nav_header child and exposes the result
 * as navHeader. These checks therefore also run whenever the whole navigation layout is bound.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.view.widget.MarqueeText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutWeatherMainNavHeaderBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final LottieAnimationView iconAnim;

  public final AppCompatImageView ivLocationCityIcon;

  /**
   * Set to the root itself in bind rather than found by id, so it is the same object getRoot
   * returns.
   */
  public final ConstraintLayout navHeaderRoot;

  public final AppCompatImageView textLogo;

  public final AppCompatTextView tvForecastDesc;

  public final MarqueeText tvLocationCityName;

  public final AppCompatTextView tvLocationDate;

  public final AppCompatTextView tvMaxMinTemp;

  public final AppCompatTextView tvPrecipitationValue;

  /**
   * Private; bind calls it only after every lookup has succeeded, so every argument is non-null.
   */
  private LayoutWeatherMainNavHeaderBinding(ConstraintLayout rootView,
      LottieAnimationView iconAnim, AppCompatImageView ivLocationCityIcon,
      ConstraintLayout navHeaderRoot, AppCompatImageView textLogo,
      AppCompatTextView tvForecastDesc, MarqueeText tvLocationCityName,
      AppCompatTextView tvLocationDate, AppCompatTextView tvMaxMinTemp,
      AppCompatTextView tvPrecipitationValue) {
    this.rootView = rootView;
    this.iconAnim = iconAnim;
    this.ivLocationCityIcon = ivLocationCityIcon;
    this.navHeaderRoot = navHeaderRoot;
    this.textLogo = textLogo;
    this.tvForecastDesc = tvForecastDesc;
    this.tvLocationCityName = tvLocationCityName;
    this.tvLocationDate = tvLocationDate;
    this.tvMaxMinTemp = tvMaxMinTemp;
    this.tvPrecipitationValue = tvPrecipitationValue;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutWeatherMainNavHeaderBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null. The inflater is given parent only to
   * build layout params and never attaches the view, so bind gets this layout's own root.
   */
  public static LayoutWeatherMainNavHeaderBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weather_main_nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes either a freshly inflated root or the nav_header view found by the outer binding. In
   * both cases the root must be a ConstraintLayout, or the casts below fail.
   */
  public static LayoutWeatherMainNavHeaderBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so a break leaves it naming the view that is missing.
    missingId: {
      id = R.id.icon_anim;
      LottieAnimationView iconAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (iconAnim == null) {
        break missingId;
      }

      id = R.id.iv_location_city_icon;
      AppCompatImageView ivLocationCityIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocationCityIcon == null) {
        break missingId;
      }

      // The root is cast here, between lookups. A root of another class therefore throws
      // ClassCastException after icon_anim and iv_location_city_icon have been found, but before
      // text_logo is checked.
      ConstraintLayout navHeaderRoot = (ConstraintLayout) rootView;

      id = R.id.text_logo;
      AppCompatImageView textLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (textLogo == null) {
        break missingId;
      }

      id = R.id.tv_forecast_desc;
      AppCompatTextView tvForecastDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvForecastDesc == null) {
        break missingId;
      }

      id = R.id.tv_location_city_name;
      MarqueeText tvLocationCityName = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationCityName == null) {
        break missingId;
      }

      id = R.id.tv_location_date;
      AppCompatTextView tvLocationDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLocationDate == null) {
        break missingId;
      }

      id = R.id.tv_max_min_temp;
      AppCompatTextView tvMaxMinTemp = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMaxMinTemp == null) {
        break missingId;
      }

      id = R.id.tv_precipitation_value;
      AppCompatTextView tvPrecipitationValue = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrecipitationValue == null) {
        break missingId;
      }

      return new LayoutWeatherMainNavHeaderBinding((ConstraintLayout) rootView, iconAnim,
          ivLocationCityIcon, navHeaderRoot, textLogo, tvForecastDesc, tvLocationCityName,
          tvLocationDate, tvMaxMinTemp, tvPrecipitationValue);
    }
    // Turns the id of the first missing view into its resource name. For example, a layout without
    // tv_max_min_temp yields a message ending in id/tv_max_min_temp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
