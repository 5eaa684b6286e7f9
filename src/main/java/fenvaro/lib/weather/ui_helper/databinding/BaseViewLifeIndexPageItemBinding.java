/*
 * Holds typed references to the _base_view_life_index_page_item layout: a ConstraintLayout root
 * with an AppCompatImageView icon, a MarqueeText key and an AppCompatTextView value. The inflate
 * overloads create the layout and pass the root to bind. bind resolves icon, key and value in that
 * order and throws NullPointerException naming the first ID it cannot find.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.view.widget.MarqueeText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class BaseViewLifeIndexPageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView baseViewLifeIndexItemIvIcon;

  /**
   * Typed as MarqueeText rather than a plain text view, so callers reach that class's members
   * directly on the key label.
   */
  @NonNull
  public final MarqueeText baseViewLifeIndexItemTvKey;

  @NonNull
  public final AppCompatTextView baseViewLifeIndexItemTvValue;

  private BaseViewLifeIndexPageItemBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatImageView baseViewLifeIndexItemIvIcon,
                                           @NonNull MarqueeText baseViewLifeIndexItemTvKey,
                                           @NonNull AppCompatTextView baseViewLifeIndexItemTvValue) {
    this.rootView = rootView;
    this.baseViewLifeIndexItemIvIcon = baseViewLifeIndexItemIvIcon;
    this.baseViewLifeIndexItemTvKey = baseViewLifeIndexItemTvKey;
    this.baseViewLifeIndexItemTvValue = baseViewLifeIndexItemTvValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseViewLifeIndexPageItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and remains detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseViewLifeIndexPageItemBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent,
                                                         boolean attachToParent) {
    View root = inflater.inflate(R.layout._base_view_life_index_page_item, parent, false);
    // The parent reaches the inflater only for layout params; attaching is left to this branch,
    // which requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseViewLifeIndexPageItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup jumps past the constructor call, and id still holds the ID
    // that failed, which getResourceName turns into the message text.
    missingId: {
      id = R.id.base_view_life_index_item_iv_icon;
      AppCompatImageView baseViewLifeIndexItemIvIcon = ViewBindings.findChildViewById(rootView, id);
      if (baseViewLifeIndexItemIvIcon == null) {
        break missingId;
      }

      id = R.id.base_view_life_index_item_tv_key;
      // The key label has to be a MarqueeText in the layout; another view class under this ID
      // fails with ClassCastException here instead of reaching the null check.
      MarqueeText baseViewLifeIndexItemTvKey = ViewBindings.findChildViewById(rootView, id);
      if (baseViewLifeIndexItemTvKey == null) {
        break missingId;
      }

      // Runs only after the key view passed both its cast and its null check.
      id = R.id.base_view_life_index_item_tv_value;
      AppCompatTextView baseViewLifeIndexItemTvValue = ViewBindings.findChildViewById(rootView, id);
      if (baseViewLifeIndexItemTvValue == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root class throws ClassCastException
      // instead of the missing-view exception.
      return new BaseViewLifeIndexPageItemBinding((ConstraintLayout) rootView,
          baseViewLifeIndexItemIvIcon, baseViewLifeIndexItemTvKey, baseViewLifeIndexItemTvValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
