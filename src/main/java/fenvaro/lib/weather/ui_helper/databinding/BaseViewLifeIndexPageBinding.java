/*
 * Holds typed references to the seven child views of the _base_view_life_index_page layout under
 * its _HelperRootView root: a detail icon, three detail text views (des, key, value), a
 * ContentLoadingProgressBar, a RecyclerView and the Guideline guidelineCenter. Both inflate
 * overloads create the layout and pass its root to bind. bind looks the IDs up one by one in that
 * order and builds the binding only when all seven are found. The first missing ID stops the
 * lookups and is reported by resource name in a NullPointerException.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;

import fenvaro.lib.weather.ui_helper.cos_view._HelperRootView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class BaseViewLifeIndexPageBinding implements ViewBinding {
  @NonNull
  private final _HelperRootView rootView;

  @NonNull
  public final AppCompatImageView baseLifeIndexDetailIvIcon;

  @NonNull
  public final AppCompatTextView baseLifeIndexDetailTvDes;

  @NonNull
  public final AppCompatTextView baseLifeIndexDetailTvKey;

  @NonNull
  public final AppCompatTextView baseLifeIndexDetailTvValue;

  @NonNull
  public final ContentLoadingProgressBar baseLifeIndexProgressBar;

  @NonNull
  public final RecyclerView baseLifeIndexRecyclerView;

  /**
   * The Guideline is bound and checked like the other views, so removing guidelineCenter from the
   * layout also makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  private BaseViewLifeIndexPageBinding(@NonNull _HelperRootView rootView,
      @NonNull AppCompatImageView baseLifeIndexDetailIvIcon,
      @NonNull AppCompatTextView baseLifeIndexDetailTvDes,
      @NonNull AppCompatTextView baseLifeIndexDetailTvKey,
      @NonNull AppCompatTextView baseLifeIndexDetailTvValue,
      @NonNull ContentLoadingProgressBar baseLifeIndexProgressBar,
      @NonNull RecyclerView baseLifeIndexRecyclerView, @NonNull Guideline guidelineCenter) {
    this.rootView = rootView;
    this.baseLifeIndexDetailIvIcon = baseLifeIndexDetailIvIcon;
    this.baseLifeIndexDetailTvDes = baseLifeIndexDetailTvDes;
    this.baseLifeIndexDetailTvKey = baseLifeIndexDetailTvKey;
    this.baseLifeIndexDetailTvValue = baseLifeIndexDetailTvValue;
    this.baseLifeIndexProgressBar = baseLifeIndexProgressBar;
    this.baseLifeIndexRecyclerView = baseLifeIndexRecyclerView;
    this.guidelineCenter = guidelineCenter;
  }

  @Override
  @NonNull
  public _HelperRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewLifeIndexPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root is created without parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewLifeIndexPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout._base_view_life_index_page, parent, false);
    // The inflater got attachToRoot false, so the root joins the parent only here; this branch
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewLifeIndexPageBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its ID in id. If the layout lacks base_life_index_detail_tv_key,
    // the icon and des lookups succeed and the break leaves id at the key ID. The value, progress
    // bar, list and guideline lookups then never run.
    missingId: {
      id = R.id.base_life_index_detail_iv_icon;
      AppCompatImageView baseLifeIndexDetailIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseLifeIndexDetailIvIcon == null) {
        break missingId;
      }

      id = R.id.base_life_index_detail_tv_des;
      AppCompatTextView baseLifeIndexDetailTvDes = ViewBindings.findChildViewById(rootView, id);
      if (baseLifeIndexDetailTvDes == null) {
        break missingId;
      }

      id = R.id.base_life_index_detail_tv_key;
      AppCompatTextView baseLifeIndexDetailTvKey = ViewBindings.findChildViewById(rootView, id);
      if (baseLifeIndexDetailTvKey == null) {
        break missingId;
      }

      id = R.id.base_life_index_detail_tv_value;
      AppCompatTextView baseLifeIndexDetailTvValue = ViewBindings.findChildViewById(rootView, id);
      if (baseLifeIndexDetailTvValue == null) {
        break missingId;
      }

      // The progress bar is looked up as a ContentLoadingProgressBar; a view of another class
      // under this ID fails with ClassCastException rather than reaching the null check.
      id = R.id.base_life_index_ProgressBar;
      ContentLoadingProgressBar baseLifeIndexProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (baseLifeIndexProgressBar == null) {
        break missingId;
      }

      id = R.id.base_life_index_RecyclerView;
      RecyclerView baseLifeIndexRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (baseLifeIndexRecyclerView == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      // Reached only after all seven checks pass; the root cast throws ClassCastException if the
      // root is not a _HelperRootView.
      return new BaseViewLifeIndexPageBinding((_HelperRootView) rootView,
          baseLifeIndexDetailIvIcon, baseLifeIndexDetailTvDes, baseLifeIndexDetailTvKey,
          baseLifeIndexDetailTvValue, baseLifeIndexProgressBar, baseLifeIndexRecyclerView,
          guidelineCenter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
