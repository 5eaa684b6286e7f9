/*
 * Binds layout_manage_location_item, whose root is a LinearLayout. It exposes two MarqueeText
 * views, a LottieAnimationView, an AppCompatTextView, an image view, three image buttons and an
 * inner LinearLayout as final fields. inflate creates the tree and passes it to bind. bind checks
 * nine ids in a fixed order and stops at the first one that is absent, throwing an exception that
 * names it. itemManageRoot is not looked up: it is the root LinearLayout, the same object getRoot
 * returns.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.view.widget.MarqueeText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutManageLocationItemBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final LinearLayout itemCityView;

  public final MarqueeText itemLocationCountryName;

  public final MarqueeText itemLocationName;

  public final LinearLayout itemManageRoot;

  public final AppCompatImageButton itemMoveBtn;

  public final AppCompatImageView itemNoticeIv;

  public final AppCompatImageButton itemNotifyBtn;

  public final AppCompatImageButton itemRemoveBtn;

  public final LottieAnimationView itemWeatherIcon;

  public final AppCompatTextView itemWeatherTemp;

  private LayoutManageLocationItemBinding(LinearLayout rootView, LinearLayout itemCityView,
      MarqueeText itemLocationCountryName, MarqueeText itemLocationName,
      LinearLayout itemManageRoot, AppCompatImageButton itemMoveBtn,
      AppCompatImageView itemNoticeIv, AppCompatImageButton itemNotifyBtn,
      AppCompatImageButton itemRemoveBtn, LottieAnimationView itemWeatherIcon,
      AppCompatTextView itemWeatherTemp) {
    this.rootView = rootView;
    this.itemCityView = itemCityView;
    this.itemLocationCountryName = itemLocationCountryName;
    this.itemLocationName = itemLocationName;
    this.itemManageRoot = itemManageRoot;
    this.itemMoveBtn = itemMoveBtn;
    this.itemNoticeIv = itemNoticeIv;
    this.itemNotifyBtn = itemNotifyBtn;
    this.itemRemoveBtn = itemRemoveBtn;
    this.itemWeatherIcon = itemWeatherIcon;
    this.itemWeatherTemp = itemWeatherTemp;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and no attach, the root is returned detached and has no parent layout
   * params.
   */
  public static LayoutManageLocationItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches the root. Attaching is done separately by addView, so passing true
   * with a null parent fails at parent.addView.
   */
  public static LayoutManageLocationItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_manage_location_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutManageLocationItemBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and the first missing id wins, so only the earliest gap is
    // reported. For example, if item_move_btn and item_weather_temp are both missing, id holds
    // item_move_btn when the break happens, and the message names item_move_btn.
    missingId: {
      id = R.id.item_city_view;
      LinearLayout itemCityView = ViewBindings.findChildViewById(rootView, id);
      if (itemCityView == null) {
        break missingId;
      }

      id = R.id.item_location_country_name;
      MarqueeText itemLocationCountryName = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationCountryName == null) {
        break missingId;
      }

      id = R.id.item_location_name;
      MarqueeText itemLocationName = ViewBindings.findChildViewById(rootView, id);
      if (itemLocationName == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout raises
      // ClassCastException only after the first three ids have been found.
      LinearLayout itemManageRoot = (LinearLayout) rootView;

      id = R.id.item_move_btn;
      AppCompatImageButton itemMoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemMoveBtn == null) {
        break missingId;
      }

      id = R.id.item_notice_iv;
      AppCompatImageView itemNoticeIv = ViewBindings.findChildViewById(rootView, id);
      if (itemNoticeIv == null) {
        break missingId;
      }

      id = R.id.item_notify_btn;
      AppCompatImageButton itemNotifyBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifyBtn == null) {
        break missingId;
      }

      id = R.id.item_remove_btn;
      AppCompatImageButton itemRemoveBtn = ViewBindings.findChildViewById(rootView, id);
      if (itemRemoveBtn == null) {
        break missingId;
      }

      id = R.id.item_weather_icon;
      LottieAnimationView itemWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherIcon == null) {
        break missingId;
      }

      id = R.id.item_weather_temp;
      AppCompatTextView itemWeatherTemp = ViewBindings.findChildViewById(rootView, id);
      if (itemWeatherTemp == null) {
        break missingId;
      }

      // The root is passed twice: once as the private rootView behind getRoot, and once as the
      // public itemManageRoot.
      return new LayoutManageLocationItemBinding((LinearLayout) rootView, itemCityView,
          itemLocationCountryName, itemLocationName, itemManageRoot, itemMoveBtn, itemNoticeIv,
          itemNotifyBtn, itemRemoveBtn, itemWeatherIcon, itemWeatherTemp);
    }
    // Runs only after a break. id is the last id tried, which is the one whose lookup returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
