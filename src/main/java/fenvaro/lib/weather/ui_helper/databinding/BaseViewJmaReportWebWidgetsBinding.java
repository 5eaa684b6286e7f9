/*
 * Holds typed references to the views of the _base_view_jma_report_web_widgets layout: its
 * ConstraintLayout root, the ConstraintLayout base_jma_web_btn_loading and the AppCompatImageView
 * base_jma_web_btn_refresh. Both inflate overloads create the layout and hand the root to bind,
 * which resolves both IDs and calls the private constructor. bind also works on a root inflated
 * elsewhere.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class BaseViewJmaReportWebWidgetsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseJmaWebBtnLoading;

  @NonNull
  public final AppCompatImageView baseJmaWebBtnRefresh;

  private BaseViewJmaReportWebWidgetsBinding(@NonNull ConstraintLayout rootView,
                                             @NonNull ConstraintLayout baseJmaWebBtnLoading,
                                             @NonNull AppCompatImageView baseJmaWebBtnRefresh) {
    this.rootView = rootView;
    this.baseJmaWebBtnLoading = baseJmaWebBtnLoading;
    this.baseJmaWebBtnRefresh = baseJmaWebBtnRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewJmaReportWebWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root without parent layout params and detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewJmaReportWebWidgetsBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._base_view_jma_report_web_widgets, parent, false);
    // attachToRoot stays false above, so the parent only supplies layout params and attaching
    // happens here; attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewJmaReportWebWidgetsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID under lookup, so a break leaves it naming the first missing view:
    // with the loading view absent, the message names base_jma_web_btn_loading and the refresh
    // lookup never runs.
    missingId: {
      id = R.id.base_jma_web_btn_loading;
      ConstraintLayout baseJmaWebBtnLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseJmaWebBtnLoading == null) {
        break missingId;
      }

      id = R.id.base_jma_web_btn_refresh;
      AppCompatImageView baseJmaWebBtnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (baseJmaWebBtnRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new BaseViewJmaReportWebWidgetsBinding((ConstraintLayout) rootView,
          baseJmaWebBtnLoading, baseJmaWebBtnRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
