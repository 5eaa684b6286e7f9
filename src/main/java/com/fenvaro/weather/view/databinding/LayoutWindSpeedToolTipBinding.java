/*
 * Wraps a card-rooted tooltip layout holding one image and one text view: inflate loads the
 * layout, optionally adds it to a parent and hands the root to bind, which looks up both children
 * and builds the binding, or throws naming the first ID it could not find.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import com.airbnb.lottie.R;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

public final class LayoutWindSpeedToolTipBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView image;

  public final AppCompatTextView value;

  private LayoutWindSpeedToolTipBinding(CardView rootView, AppCompatImageView image,
      AppCompatTextView value) {
    this.rootView = rootView;
    this.image = image;
    this.value = value;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutWindSpeedToolTipBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutWindSpeedToolTipBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; when attachToParent is true the root is added afterwards
    // with addView, which needs a non-null parent.
    View root = inflater.inflate(weather.forecast.storm.radar.R.layout.layout_wind_speed_tool_tip,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWindSpeedToolTipBinding bind(View rootView) {
    // id holds the ID being looked up, so a break out of the block reports exactly the child that
    // was not found.
    int id;
    missingId: {
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.image);
      if (image == null) {
        break missingId;
      }

      id = weather.forecast.storm.radar.R.id.value;
      AppCompatTextView value = (AppCompatTextView) ViewBindings.findChildViewById(rootView,
          weather.forecast.storm.radar.R.id.value);
      if (value == null) {
        break missingId;
      }

      return new LayoutWindSpeedToolTipBinding((CardView) rootView, image, value);
    }
    // getResourceName turns the numeric ID into its readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
