/*
 * Binds the layout_main_holder_daily layout, a LinearLayout that contains a
 * RecyclerViewAtViewPager2 and an included title. inflate builds the hierarchy and calls bind.
 * bind finds daily_rv and title_view and throws, naming the first one missing. The root is also
 * exposed as holderDaily, and the title is held as a nested BaseLayoutMainHolderTitleBinding.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenvaro.weather.base.databinding.BaseLayoutMainHolderTitleBinding;
import com.fenvaro.weather.widgets.RecyclerViewAtViewPager2;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutMainHolderDailyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerViewAtViewPager2 dailyRv;

  /**
   * This field is the root LinearLayout, the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout holderDaily;

  /**
   * This holds the nested binding for the included title view, not the view itself.
   */
  @NonNull
  public final BaseLayoutMainHolderTitleBinding titleView;

  private LayoutMainHolderDailyBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerViewAtViewPager2 dailyRv, @NonNull LinearLayout holderDaily,
      @NonNull BaseLayoutMainHolderTitleBinding titleView) {
    this.rootView = rootView;
    this.dailyRv = dailyRv;
    this.holderDaily = holderDaily;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainHolderDailyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainHolderDailyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached. If attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.layout_main_holder_daily, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * daily_rv is searched before the root is cast, so a missing list is reported even when the root
   * has the wrong type.
   */
  @NonNull
  public static LayoutMainHolderDailyBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      id = R.id.daily_rv;
      RecyclerViewAtViewPager2 dailyRv = (RecyclerViewAtViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (dailyRv == null) {
        break missingId;
      }
      // The cast falls between the two lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after daily_rv was found.
      LinearLayout rootView2 = (LinearLayout) rootView;
      id = R.id.title_view;
      View titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }
      // The title binding is created only after title_view passed its null check.
      BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);
      // rootView and rootView2 are the same root, which fills both getRoot() and holderDaily.
      return new LayoutMainHolderDailyBinding((LinearLayout) rootView, dailyRv, rootView2,
          binding_titleView);
    }
    // id holds the failing lookup, either daily_rv or title_view, and is expanded to its resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
