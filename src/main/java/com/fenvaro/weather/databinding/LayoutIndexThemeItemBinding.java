package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

/**
 * A view binding for the `layout/layout_index_theme_item.xml` layout. Use `inflate` to create
 * a new instance of `LayoutIndexThemeItemBinding`, or `bind` to bind to an existing `View`
 * hierarchy.
 */
public final class LayoutIndexThemeItemBinding implements ViewBinding {
  /**
   * The whole layout is this single image view, so there is no container.
   */
  @NonNull
  private final AppCompatImageView rootView;

  /**
   * A reference to the root view as `AppCompatImageView`
   */
  @NonNull
  public final AppCompatImageView ivItemTheme;

  /**
   * Both arguments are the same object.
   */
  private LayoutIndexThemeItemBinding(@NonNull AppCompatImageView rootView,
      @NonNull AppCompatImageView ivItemTheme) {
    this.rootView = rootView;
    this.ivItemTheme = ivItemTheme;
  }

  @Override
  @NonNull
  public AppCompatImageView getRoot() {
    return rootView;
  }

  /**
   * Inflates `LayoutIndexThemeItemBinding` by inflating `layout/layout_index_theme_item.xml`,
   * using `inflater`
   * @param inflater The `LayoutInflater` used to inflate the View
   * @return The new instance of `LayoutIndexThemeItemBinding` from inflating `.xml`
   */
  @NonNull
  public static LayoutIndexThemeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates `LayoutIndexThemeItemBinding` by inflating `layout/layout_index_theme_item.xml`,
   * using `inflater`
   * and attach it to `parent` if `attachToParent` is set to `true`.
   * @param inflater The `LayoutInflater` used to inflate the `View`
   * @param parent The parent `ViewGroup` that this instance of binding should be attached to.
   * @param attachToParent `true` to attach inflated `View` to `parent`, `false` otherwise.
   * @return The new instance of `LayoutIndexThemeItemBinding` from inflating the XML file.
   */
  @NonNull
  public static LayoutIndexThemeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the result is the image view itself and not parent.
    View root = inflater.inflate(R.layout.layout_index_theme_item, parent, false);
    // If this is true, a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing `View` hierarchy to a new `LayoutIndexThemeItemBinding` instance.
   * @param rootView The `View` hierarchy to bind the new `LayoutIndexThemeItemBinding` to.
   * @return A new instance of `LayoutIndexThemeItemBinding`.
   * @throws NullPointerException if `rootView` is `null`
   */
  @NonNull
  public static LayoutIndexThemeItemBinding bind(@NonNull View rootView) {
    // This is the only failure with a message here. No child ids are looked up, so no missing-view
    // error can occur.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException if rootView is not an AppCompatImageView. The root and ivItemTheme
    // then refer to the same object.
    AppCompatImageView ivItemTheme = (AppCompatImageView) rootView;

    return new LayoutIndexThemeItemBinding((AppCompatImageView) rootView, ivItemTheme);
  }
}
