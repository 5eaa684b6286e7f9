/*
 * Wraps layout_tab_widget_add, whose single view is its root ImageView, exposed through getRoot
 * and as ivPoint. bind does no child lookup; it rejects a null root and casts it.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutTabWidgetAddBinding implements ViewBinding {
  private final ImageView rootView;

  public final ImageView ivPoint;

  private LayoutTabWidgetAddBinding(ImageView rootView, ImageView ivPoint) {
    this.rootView = rootView;
    this.ivPoint = ivPoint;
  }

  @Override
  public ImageView getRoot() {
    return rootView;
  }

  public static LayoutTabWidgetAddBinding inflate(LayoutInflater inflater) {
    // Inflates the layout detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, the root is attached with parent.addView, so a null parent fails
   * there.
   */
  public static LayoutTabWidgetAddBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tab_widget_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutTabWidgetAddBinding bind(View rootView) {
    // A cast of null would not throw, so without this check a null root would yield a binding
    // whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    ImageView ivPoint = (ImageView) rootView;

    return new LayoutTabWidgetAddBinding((ImageView) rootView, ivPoint);
  }
}
