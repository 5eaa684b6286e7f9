/*
 * Holds direct, typed references to the views of layout_main_weather_toolbar, so callers read them
 * as fields instead of searching the tree each time. Both inflate overloads create the view tree
 * and pass it to bind. bind looks up each required child by id, then either builds the binding or
 * throws an exception that names the first id it could not find. The private constructor runs only
 * from bind, so every instance has all of its fields set.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.MarqueeText;
import com.fenvaro.weather.view.widget.view.ViewPagerIndicator;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutMainWeatherToolbarBinding implements ViewBinding {
  /**
   * This is the same object as layoutViewTitle, because bind passes the root for both; it stays
   * private and is reached through getRoot.
   */
  private final ConstraintLayout rootView;

  public final AppCompatImageView btnManage;

  public final ConstraintLayout layoutViewTitle;

  public final AppCompatImageView mainAlertBtn;

  public final AppCompatImageView mainWidgetBtn;

  public final View menuNewPoint;

  public final RelativeLayout titleActionRadar;

  public final ViewPagerIndicator viewPagerIndicator;

  public final MarqueeText weatherCityNameTv;

  private LayoutMainWeatherToolbarBinding(ConstraintLayout rootView,
      AppCompatImageView btnManage, ConstraintLayout layoutViewTitle,
      AppCompatImageView mainAlertBtn, AppCompatImageView mainWidgetBtn, View menuNewPoint,
      RelativeLayout titleActionRadar, ViewPagerIndicator viewPagerIndicator,
      MarqueeText weatherCityNameTv) {
    this.rootView = rootView;
    this.btnManage = btnManage;
    this.layoutViewTitle = layoutViewTitle;
    this.mainAlertBtn = mainAlertBtn;
    this.mainWidgetBtn = mainWidgetBtn;
    this.menuNewPoint = menuNewPoint;
    this.titleActionRadar = titleActionRadar;
    this.viewPagerIndicator = viewPagerIndicator;
    this.weatherCityNameTv = weatherCityNameTv;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root gets no parent layout params, and it stays detached.
   */
  public static LayoutMainWeatherToolbarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater only for layout params. Attaching happens here through
   * addView, so attachToParent true needs a non-null parent, or parent.addView throws.
   */
  public static LayoutMainWeatherToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_main_weather_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainWeatherToolbarBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block to the throw below, and id still holds the id that
    // failed. Reaching the return means all seven lookups succeeded.
    missingId: {
      id = R.id.btn_manage;
      AppCompatImageView btnManage = ViewBindings.findChildViewById(rootView, id);
      if (btnManage == null) {
        break missingId;
      }

      // No lookup is made here because the title container is the root itself. The cast throws
      // ClassCastException if the layout root is not a ConstraintLayout, but only after btn_manage
      // has been found.
      ConstraintLayout layoutViewTitle = (ConstraintLayout) rootView;

      id = R.id.main_alert_btn;
      AppCompatImageView mainAlertBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainAlertBtn == null) {
        break missingId;
      }

      id = R.id.main_widget_btn;
      AppCompatImageView mainWidgetBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainWidgetBtn == null) {
        break missingId;
      }

      id = R.id.menu_new_point;
      // The variable is typed as a plain View, so any view class with this id is accepted.
      View menuNewPoint = ViewBindings.findChildViewById(rootView, id);
      if (menuNewPoint == null) {
        break missingId;
      }

      id = R.id.title_action_radar;
      RelativeLayout titleActionRadar = ViewBindings.findChildViewById(rootView, id);
      if (titleActionRadar == null) {
        break missingId;
      }

      id = R.id.view_pager_indicator;
      ViewPagerIndicator viewPagerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (viewPagerIndicator == null) {
        break missingId;
      }

      id = R.id.weather_city_name_tv;
      MarqueeText weatherCityNameTv = ViewBindings.findChildViewById(rootView, id);
      if (weatherCityNameTv == null) {
        break missingId;
      }

      return new LayoutMainWeatherToolbarBinding((ConstraintLayout) rootView, btnManage,
          layoutViewTitle, mainAlertBtn, mainWidgetBtn, menuNewPoint, titleActionRadar,
          viewPagerIndicator, weatherCityNameTv);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows the
    // id as written in the layout rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
