/*
 * Holds typed references to the _base_view_jp_typhoon_page layout: a _HelperRootView root and the
 * _JpTyphoonWebView under base_JpTyphoonWebView. inflate creates the layout and hands its root to
 * bind, which looks up that single ID and casts the root before building the binding.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;
import fenvaro.lib.weather.ui_helper.scene_helper.typhoon._JpTyphoonWebView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class BaseViewJpTyphoonPageBinding implements ViewBinding {
  @NonNull
  private final _HelperRootView rootView;

  @NonNull
  public final _JpTyphoonWebView baseJpTyphoonWebView;

  private BaseViewJpTyphoonPageBinding(@NonNull _HelperRootView rootView,
                                       @NonNull _JpTyphoonWebView baseJpTyphoonWebView) {
    this.rootView = rootView;
    this.baseJpTyphoonWebView = baseJpTyphoonWebView;
  }

  @Override
  @NonNull
  public _HelperRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewJpTyphoonPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewJpTyphoonPageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._base_view_jp_typhoon_page, parent, false);
    // The root joins the parent here rather than in the inflater, which only received the parent
    // for layout params; a null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewJpTyphoonPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.base_JpTyphoonWebView;
      _JpTyphoonWebView baseJpTyphoonWebView = ViewBindings.findChildViewById(rootView, id);
      // A missing web view breaks out of the labeled block, and the code after it turns the ID
      // into its full resource name for the exception message.
      if (baseJpTyphoonWebView == null) {
        break missingId;
      }

      // The root must be a _HelperRootView, otherwise this cast throws ClassCastException.
      return new BaseViewJpTyphoonPageBinding((_HelperRootView) rootView, baseJpTyphoonWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
