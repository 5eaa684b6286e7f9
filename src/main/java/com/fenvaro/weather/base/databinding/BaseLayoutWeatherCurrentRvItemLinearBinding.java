/*
 * Gives typed access to an item's root and its four child views: icon, name, value and unit.
 * inflate builds the tree from the linear item layout and passes it to bind. bind also accepts a
 * view inflated elsewhere, so any layout passed to it needs a LinearLayout root and these four
 * ids. Lookups run in a fixed order, and the first missing view aborts binding with an exception
 * naming it.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_weather_current_rv_item_linear (also bound to
 * base_layout_weather_current_rv_item_grid): one current-conditions row (icon, name, value, unit).
 */
public final class BaseLayoutWeatherCurrentRvItemLinearBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, since both are set from the one view passed to bind.
     */
    @NonNull
    public final LinearLayout itemRoot;

    @NonNull
    public final ImageView detailIconIv;

    @NonNull
    public final TextView detailNameTv;

    @NonNull
    public final TextView detailValueTv;

    @NonNull
    public final TextView detailValueUnitTv;

    private BaseLayoutWeatherCurrentRvItemLinearBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemRoot, @NonNull ImageView detailIconIv,
            @NonNull TextView detailNameTv, @NonNull TextView detailValueTv,
            @NonNull TextView detailValueUnitTv) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.detailIconIv = detailIconIv;
        this.detailNameTv = detailNameTv;
        this.detailValueTv = detailValueTv;
        this.detailValueUnitTv = detailValueUnitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutWeatherCurrentRvItemLinearBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_width and layout_height are not turned into
        // layout parameters for any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutWeatherCurrentRvItemLinearBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_weather_current_rv_item_linear, parent, false);
        // When the parent is a RecyclerView, this flag should stay false, because the list
        // attaches item views itself.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutWeatherCurrentRvItemLinearBinding bind(@NonNull View rootView) {
        // The cast happens first, so a root of another type fails with ClassCastException even
        // when every child exists.
        LinearLayout itemRoot = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.detail_icon_iv;
            // findChildViewById is generic, so the found view is cast to the declared type on
            // assignment. An id placed on a view of another type therefore fails with
            // ClassCastException rather than the missing-view error.
            ImageView detailIconIv = ViewBindings.findChildViewById(rootView, id);
            if (detailIconIv == null) {
                break missingId;
            }

            id = R.id.detail_name_tv;
            TextView detailNameTv = ViewBindings.findChildViewById(rootView, id);
            if (detailNameTv == null) {
                break missingId;
            }

            id = R.id.detail_value_tv;
            TextView detailValueTv = ViewBindings.findChildViewById(rootView, id);
            if (detailValueTv == null) {
                break missingId;
            }

            id = R.id.detail_value_unit_tv;
            TextView detailValueUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (detailValueUnitTv == null) {
                break missingId;
            }

            return new BaseLayoutWeatherCurrentRvItemLinearBinding((LinearLayout) rootView,
                    itemRoot, detailIconIv, detailNameTv, detailValueTv, detailValueUnitTv);
        }
        // Example: if detail_value_unit_tv is absent, the three earlier lookups succeed and id is
        // left at R.id.detail_value_unit_tv. The message then ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
