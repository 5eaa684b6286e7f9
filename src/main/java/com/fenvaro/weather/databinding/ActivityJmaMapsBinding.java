/*
 * Binds the activity_jma_maps layout, which has a LinearLayout root holding a banner container, a
 * maps container and an included title bar. inflate creates the hierarchy and calls bind. bind
 * finds layout_banner, maps_layout and title_view in that order and stops at the first one
 * missing, throwing with its resource name. The root is also exposed as activityRoot, and the
 * title is kept as a nested LayoutPagerTitleBaseBinding rather than a raw view.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvaro.weather.base.databinding.LayoutPagerTitleBaseBinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class ActivityJmaMapsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final FrameLayout layoutBanner;

  @NonNull
  public final FrameLayout mapsLayout;

  /**
   * This holds the nested binding for the included title, not the title view itself.
   */
  @NonNull
  public final LayoutPagerTitleBaseBinding titleView;

  /**
   * Only bind calls this constructor, and only when all three lookups returned non-null views.
   */
  private ActivityJmaMapsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull FrameLayout layoutBanner,
      @NonNull FrameLayout mapsLayout, @NonNull LayoutPagerTitleBaseBinding titleView) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.layoutBanner = layoutBanner;
    this.mapsLayout = mapsLayout;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJmaMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJmaMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_jma_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is cast to LinearLayout before the first lookup, so a wrong root type surfaces as
   * ClassCastException before any id is checked.
   */
  @NonNull
  public static ActivityJmaMapsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    LinearLayout rootView2 = (LinearLayout) rootView;
    // id is declared outside the labelled block so the code after it can report which lookup
    // failed.
    int id;
    missingId: {
      id = R.id.layout_banner;
      FrameLayout layoutBanner = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }
      id = R.id.maps_layout;
      FrameLayout mapsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsLayout == null) {
        break missingId;
      }
      id = R.id.title_view;
      // title_view is fetched as a plain View and converted into its binding only after the null
      // check below.
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);
      // The first two arguments are the same root object, which makes getRoot() and activityRoot
      // identical.
      return new ActivityJmaMapsBinding((LinearLayout) rootView, rootView2, layoutBanner, mapsLayout,
          binding_titleView);
    }
    // This is reached only by a break, with id still holding the id of the lookup that returned
    // null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
