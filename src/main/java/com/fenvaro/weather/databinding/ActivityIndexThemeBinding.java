/*
 * Connects the views of the activity_index_theme layout to typed fields. inflate builds the layout
 * and passes its root to bind. bind looks up each required child by id in a fixed order and either
 * returns a binding that holds them all or throws, naming the first one that is absent. The root
 * LinearLayout is exposed twice, as getRoot() and as activityRoot, and the title bar arrives
 * wrapped in its own LayoutPagerTitleBaseBinding.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvaro.weather.base.databinding.LayoutPagerTitleBaseBinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class ActivityIndexThemeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityRoot;

  @NonNull
  public final Button btnApply;

  @NonNull
  public final LayoutPagerTitleBaseBinding mainTitle;

  @NonNull
  public final ViewPager2 pageTheme;

  @NonNull
  public final LinearLayout tabLayout;

  /**
   * The constructor is private, so instances come only from bind, after every lookup has
   * succeeded; no field is ever left null.
   */
  private ActivityIndexThemeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityRoot, @NonNull Button btnApply,
      @NonNull LayoutPagerTitleBaseBinding mainTitle, @NonNull ViewPager2 pageTheme,
      @NonNull LinearLayout tabLayout) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.btnApply = btnApply;
    this.mainTitle = mainTitle;
    this.pageTheme = pageTheme;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndexThemeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndexThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here: parent only supplies layout params, and the addView below does
    // the attaching. That call needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_index_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView to LinearLayout runs before any lookup, so a root of another type fails
   * with ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static ActivityIndexThemeBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    LinearLayout rootView2 = (LinearLayout) rootView;
    int id;
    missingId: {
      id = R.id.btn_apply;
      Button btnApply = (Button) ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }
      id = R.id.main_title;
      View mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }
      // The title view is wrapped in its own binding only after its null check has passed.
      LayoutPagerTitleBaseBinding binding_mainTitle = LayoutPagerTitleBaseBinding.bind(mainTitle);
      id = R.id.page_theme;
      ViewPager2 pageTheme = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (pageTheme == null) {
        break missingId;
      }
      id = R.id.tab_layout;
      LinearLayout tabLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      // rootView and rootView2 are the same object, so getRoot() and activityRoot point to one
      // LinearLayout.
      return new ActivityIndexThemeBinding((LinearLayout) rootView, rootView2, btnApply,
          binding_mainTitle, pageTheme, tabLayout);
    }
    // getResourceName expands the failing id into its package:type/entry name, so the message
    // names the view even though the failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
