/*
 * Binds layout_weather_main_content, a LinearLayout that holds a banner FrameLayout, a
 * MainViewPager, and the view with id main_title. bind finds the banner first, then main_title,
 * which it passes to LayoutMainWeatherToolbarBinding.bind so that mainTitle is a nested binding
 * rather than a raw view, then the view pager. A missing id ends in an exception that names it,
 * whether the gap is in this layout or inside the toolbar.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fenvaro.weather.view.widget.view.MainViewPager;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutWeatherMainContentBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final FrameLayout layoutBanner;

  public final LinearLayout mainContentLayout;

  public final LayoutMainWeatherToolbarBinding mainTitle;

  public final MainViewPager mainViewpager;

  private LayoutWeatherMainContentBinding(LinearLayout rootView, FrameLayout layoutBanner,
      LinearLayout mainContentLayout, LayoutMainWeatherToolbarBinding mainTitle,
      MainViewPager mainViewpager) {
    this.rootView = rootView;
    this.layoutBanner = layoutBanner;
    this.mainContentLayout = mainContentLayout;
    this.mainTitle = mainTitle;
    this.mainViewpager = mainViewpager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutWeatherMainContentBinding inflate(LayoutInflater inflater) {
    // Inflates the layout detached, without parent layout params.
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params; attaching is done through addView and needs a
   * non-null parent.
   */
  public static LayoutWeatherMainContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_weather_main_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutWeatherMainContentBinding bind(View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The first failed lookup breaks here to the throw below, with id holding the id of that
    // lookup.
    missingId: {
      id = R.id.layout_banner;
      FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutBanner == null) {
        break missingId;
      }

      LinearLayout mainContentLayout = (LinearLayout) rootView;

      id = R.id.main_title;
      // Looked up as a plain View because only the nested bind depends on its children.
      View mainTitle = ViewBindings.findChildViewById(rootView, id);
      if (mainTitle == null) {
        break missingId;
      }
      // The nested bind throws its own exception for a missing toolbar child, and it is not caught
      // here. That happens before main_viewpager is checked, so the message then names a toolbar
      // id rather than one of this layout's ids.
      LayoutMainWeatherToolbarBinding binding_mainTitle = LayoutMainWeatherToolbarBinding.bind(mainTitle);

      id = R.id.main_viewpager;
      MainViewPager mainViewpager = ViewBindings.findChildViewById(rootView, id);
      if (mainViewpager == null) {
        break missingId;
      }

      // mainContentLayout and rootView are the same root object, so getRoot and the public field
      // return the same view.
      return new LayoutWeatherMainContentBinding((LinearLayout) rootView, layoutBanner, mainContentLayout, binding_mainTitle, mainViewpager);
    }
    // Turns the id that failed into its resource name, so the exception identifies the view from
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
