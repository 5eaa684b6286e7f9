/*
 * Binds the fragment_weather_main layout, which holds a refresh layout, a header and footer, a
 * RecyclerView and a text-bearing frame. inflate builds the hierarchy and hands its root to bind.
 * bind finds six children by id in a fixed order and throws, naming the first one absent. Unlike
 * the activity bindings, it has no field that aliases the root, so the LinearLayout root is
 * reached only through getRoot(). The root is cast only when the binding is constructed, after
 * every lookup.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class FragmentWeatherMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout datasourceWantChangeLayout;

  @NonNull
  public final AppCompatTextView datasourceWantChangeTxt;

  /**
   * The footer and header are found by their own ids as children of the root, not taken from
   * weatherMainRefresh.
   */
  @NonNull
  public final ClassicsFooter loadFooter;

  @NonNull
  public final ClassicsHeader refreshHeader;

  /**
   * This is the list view, found by id like the other children, with no check on how it is nested.
   */
  @NonNull
  public final RecyclerView weatherMainRecycler;

  @NonNull
  public final SmartRefreshLayout weatherMainRefresh;

  /**
   * bind is the only caller, so every field is non-null once an instance exists.
   */
  private FragmentWeatherMainBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout datasourceWantChangeLayout,
      @NonNull AppCompatTextView datasourceWantChangeTxt, @NonNull ClassicsFooter loadFooter,
      @NonNull ClassicsHeader refreshHeader, @NonNull RecyclerView weatherMainRecycler,
      @NonNull SmartRefreshLayout weatherMainRefresh) {
    this.rootView = rootView;
    this.datasourceWantChangeLayout = datasourceWantChangeLayout;
    this.datasourceWantChangeTxt = datasourceWantChangeTxt;
    this.loadFooter = loadFooter;
    this.refreshHeader = refreshHeader;
    this.weatherMainRecycler = weatherMainRecycler;
    this.weatherMainRefresh = weatherMainRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeatherMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeatherMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with parent used only for layout params. The addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_weather_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView is not cast before the lookups. The cast to LinearLayout happens only in the return,
   * so a wrong root type surfaces as ClassCastException only after all six views were found.
   */
  @NonNull
  public static FragmentWeatherMainBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    // Each break leaves id set to the lookup that returned null.
    missingId: {
      id = R.id.datasource_want_change_layout;
      FrameLayout datasourceWantChangeLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (datasourceWantChangeLayout == null) {
        break missingId;
      }
      id = R.id.datasource_want_change_txt;
      // This view is declared as an AppCompatTextView, so a different view type at this id fails
      // with ClassCastException rather than the missing-view error.
      AppCompatTextView datasourceWantChangeTxt = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (datasourceWantChangeTxt == null) {
        break missingId;
      }
      id = R.id.load_footer;
      ClassicsFooter loadFooter = (ClassicsFooter) ViewBindings.findChildViewById(rootView, id);
      if (loadFooter == null) {
        break missingId;
      }
      id = R.id.refresh_header;
      ClassicsHeader refreshHeader = (ClassicsHeader) ViewBindings.findChildViewById(rootView, id);
      if (refreshHeader == null) {
        break missingId;
      }
      id = R.id.weather_main_recycler;
      RecyclerView weatherMainRecycler = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (weatherMainRecycler == null) {
        break missingId;
      }
      // weather_main_refresh is checked last. If it and any earlier id are both missing, the
      // earlier one is the one reported.
      id = R.id.weather_main_refresh;
      SmartRefreshLayout weatherMainRefresh = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (weatherMainRefresh == null) {
        break missingId;
      }
      // This is the single place the root is cast to LinearLayout.
      return new FragmentWeatherMainBinding((LinearLayout) rootView, datasourceWantChangeLayout,
          datasourceWantChangeTxt, loadFooter, refreshHeader, weatherMainRecycler,
          weatherMainRefresh);
    }
    // getResourceName expands the failing id to its package:type/entry name for the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
