/*
 * Binds the layout_main_bg_anim layout, a FrameLayout root holding a background image and a second
 * frame. inflate builds the hierarchy and passes it to bind. bind finds background_image and
 * prev_anim_layout by id and throws, naming the first one missing. The root frame itself fills
 * divAnimBgLayout, so that field and getRoot() return the same object.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutMainBgAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView backgroundImage;

  /**
   * This field is the root FrameLayout itself, not a separate child.
   */
  @NonNull
  public final FrameLayout divAnimBgLayout;

  @NonNull
  public final FrameLayout prevAnimLayout;

  private LayoutMainBgAnimBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView backgroundImage, @NonNull FrameLayout divAnimBgLayout,
      @NonNull FrameLayout prevAnimLayout) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.divAnimBgLayout = divAnimBgLayout;
    this.prevAnimLayout = prevAnimLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBgAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBgAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached. When attachToParent is true, parent must be non-null for
    // the addView below.
    View root = inflater.inflate(R.layout.layout_main_bg_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two ids are looked up, because divAnimBgLayout is taken from the root rather than
   * searched for.
   */
  @NonNull
  public static LayoutMainBgAnimBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.background_image;
      AppCompatImageView backgroundImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      // The cast sits between the two lookups, so a missing background_image is reported before
      // the root's type is ever checked.
      FrameLayout divAnimBgLayout = (FrameLayout) rootView;
      id = R.id.prev_anim_layout;
      FrameLayout prevAnimLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (prevAnimLayout == null) {
        break missingId;
      }
      // backgroundImage and prevAnimLayout come from lookups, while root and divAnimBgLayout are
      // one object.
      return new LayoutMainBgAnimBinding((FrameLayout) rootView, backgroundImage, divAnimBgLayout,
          prevAnimLayout);
    }
    // This is reached only through a break; id names whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
