/*
 * Wraps layout_rain, whose only bound view is its root RelativeLayout, exposed both through
 * getRoot and as rlAnimation. No children are looked up, so bind only checks the root for null and
 * casts it.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutRainBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final RelativeLayout rlAnimation;

  private LayoutRainBinding(RelativeLayout rootView, RelativeLayout rlAnimation) {
    this.rootView = rootView;
    this.rlAnimation = rlAnimation;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutRainBinding inflate(LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent requires a non-null parent, because the root is attached with
   * parent.addView.
   */
  public static LayoutRainBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_rain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutRainBinding bind(View rootView) {
    // Casting null would succeed and produce a binding with null fields, so this check is what
    // makes a null root fail early.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout root is not a RelativeLayout.
    RelativeLayout rlAnimation = (RelativeLayout) rootView;

    return new LayoutRainBinding((RelativeLayout) rootView, rlAnimation);
  }
}
