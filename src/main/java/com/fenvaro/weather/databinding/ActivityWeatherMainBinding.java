/*
 * Binds the activity_weather_main layout, whose root is a DrawerLayout. It gathers three
 * background effect views, a container, two included sections with their own bindings, and a maps
 * container. inflate produces the hierarchy and forwards the root to bind. bind checks seven ids
 * in a fixed order and throws at the first one missing. The root DrawerLayout is exposed both as
 * getRoot() and as activityRoot.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.view.anim.ParticleEffectView;
import com.fenvaro.weather.view.widget.star.AnimatedStarsView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class ActivityWeatherMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This is the same DrawerLayout instance that getRoot() returns.
   */
  @NonNull
  public final DrawerLayout activityRoot;

  @NonNull
  public final LottieAnimationView backgroundAnim;

  @NonNull
  public final ParticleEffectView backgroundRain;

  @NonNull
  public final AnimatedStarsView backgroundStar;

  @NonNull
  public final FrameLayout divAnimPre;

  /**
   * This is the binding of the included main_content view, so its inner views are reached through
   * this object.
   */
  @NonNull
  public final LayoutWeatherMainContentBinding mainContent;

  /**
   * This is the binding of the included main_nav view, built the same way as mainContent.
   */
  @NonNull
  public final LayoutWeatherMainNavBinding mainNav;

  @NonNull
  public final FrameLayout mapsLayout;

  /**
   * The constructor is private and reached only from bind, after all seven views were found.
   */
  private ActivityWeatherMainBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityRoot, @NonNull LottieAnimationView backgroundAnim,
      @NonNull ParticleEffectView backgroundRain, @NonNull AnimatedStarsView backgroundStar,
      @NonNull FrameLayout divAnimPre, @NonNull LayoutWeatherMainContentBinding mainContent,
      @NonNull LayoutWeatherMainNavBinding mainNav, @NonNull FrameLayout mapsLayout) {
    this.rootView = rootView;
    this.activityRoot = activityRoot;
    this.backgroundAnim = backgroundAnim;
    this.backgroundRain = backgroundRain;
    this.backgroundStar = backgroundStar;
    this.divAnimPre = divAnimPre;
    this.mainContent = mainContent;
    this.mainNav = mainNav;
    this.mapsLayout = mapsLayout;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeatherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached. When attachToParent is true, the addView call below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_weather_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to DrawerLayout before any lookup, so a root of a different type fails with
   * ClassCastException first.
   */
  @NonNull
  public static ActivityWeatherMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    DrawerLayout rootView2 = (DrawerLayout) rootView;
    int id;
    missingId: {
      // Lookups run in a fixed order, and only the first missing id is reported. For example, if
      // both background_rain and maps_layout are absent, the message names background_rain.
      id = R.id.background_anim;
      LottieAnimationView backgroundAnim = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundAnim == null) {
        break missingId;
      }
      id = R.id.background_rain;
      ParticleEffectView backgroundRain = (ParticleEffectView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundRain == null) {
        break missingId;
      }
      id = R.id.background_star;
      AnimatedStarsView backgroundStar = (AnimatedStarsView) ViewBindings.findChildViewById(rootView, id);
      if (backgroundStar == null) {
        break missingId;
      }
      id = R.id.div_anim_pre;
      FrameLayout divAnimPre = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (divAnimPre == null) {
        break missingId;
      }
      id = R.id.main_content;
      View mainContent = ViewBindings.findChildViewById(rootView, id);
      if (mainContent == null) {
        break missingId;
      }
      // The content binding is built before main_nav is looked up, so it exists even when a later
      // lookup then fails.
      LayoutWeatherMainContentBinding binding_mainContent = LayoutWeatherMainContentBinding.bind(mainContent);
      id = R.id.main_nav;
      View mainNav = ViewBindings.findChildViewById(rootView, id);
      if (mainNav == null) {
        break missingId;
      }
      // main_nav gets its nested binding the same way, and only after its own null check.
      LayoutWeatherMainNavBinding binding_mainNav = LayoutWeatherMainNavBinding.bind(mainNav);
      id = R.id.maps_layout;
      FrameLayout mapsLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (mapsLayout == null) {
        break missingId;
      }
      // rootView and rootView2 refer to one DrawerLayout, filling both the private root and
      // activityRoot.
      return new ActivityWeatherMainBinding((DrawerLayout) rootView, rootView2, backgroundAnim,
          backgroundRain, backgroundStar, divAnimPre, binding_mainContent, binding_mainNav,
          mapsLayout);
    }
    // id holds the failing lookup here, and getResourceName turns it into a full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
