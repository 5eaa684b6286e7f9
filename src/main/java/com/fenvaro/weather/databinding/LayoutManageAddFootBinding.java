/*
 * Gives typed access to the views of layout_manage_add_foot: a ConstraintLayout and two image
 * views, each looked up by id, plus the root ConstraintLayout, which is exposed as viewAddCity.
 * inflate builds the tree and hands it to bind. bind resolves the three ids in field order and, at
 * the first one that is absent, throws an exception naming it by its resource name.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutManageAddFootBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ConstraintLayout divSelectCityFromMapFoot;

  public final AppCompatImageView ivAddCity;

  public final AppCompatImageView ivSelectCityFromMapFoot;

  public final ConstraintLayout viewAddCity;

  private LayoutManageAddFootBinding(ConstraintLayout rootView,
      ConstraintLayout divSelectCityFromMapFoot, AppCompatImageView ivAddCity,
      AppCompatImageView ivSelectCityFromMapFoot, ConstraintLayout viewAddCity) {
    this.rootView = rootView;
    this.divSelectCityFromMapFoot = divSelectCityFromMapFoot;
    this.ivAddCity = ivAddCity;
    this.ivSelectCityFromMapFoot = ivSelectCityFromMapFoot;
    this.viewAddCity = viewAddCity;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutManageAddFootBinding inflate(LayoutInflater inflater) {
    // Inflates the layout without a parent, so the root has no parent layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params only; when attachToParent is true, addView attaches the root
   * and requires parent to be non-null.
   */
  public static LayoutManageAddFootBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_manage_add_foot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutManageAddFootBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block, with id still set to the id that failed.
    // The return runs only when all three lookups succeed.
    missingId: {
      id = R.id.div_select_city_from_map_foot;
      ConstraintLayout divSelectCityFromMapFoot = ViewBindings.findChildViewById(rootView, id);
      if (divSelectCityFromMapFoot == null) {
        break missingId;
      }

      id = R.id.iv_add_city;
      AppCompatImageView ivAddCity = ViewBindings.findChildViewById(rootView, id);
      if (ivAddCity == null) {
        break missingId;
      }

      id = R.id.iv_select_city_from_map_foot;
      AppCompatImageView ivSelectCityFromMapFoot = ViewBindings.findChildViewById(rootView, id);
      if (ivSelectCityFromMapFoot == null) {
        break missingId;
      }

      // This comes from the root rather than a lookup, so viewAddCity and getRoot return the same
      // object. The cast fails with ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout viewAddCity = (ConstraintLayout) rootView;

      return new LayoutManageAddFootBinding((ConstraintLayout) rootView, divSelectCityFromMapFoot,
          ivAddCity, ivSelectCityFromMapFoot, viewAddCity);
    }
    // Turns the id that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
