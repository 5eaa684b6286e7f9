/*
 * Wraps a list row and gives typed fields for its icon, title and value. The view tree comes
 * either from inflate, which reads this row's own layout, or from a caller's view passed straight
 * to bind. bind resolves iv_icon, tv_title and tv_value in that order and returns a binding only
 * when all three exist. Its ids and field types match the grid tile binding, though the two read
 * different layouts.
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
 * Binding for R.layout.base_layout_weather_health_recycler_linear_item: one health-index row
 * (icon, title, value).
 */
public final class BaseLayoutWeatherHealthRecyclerLinearItemBinding implements ViewBinding {
    /**
     * The row's top view, with the three public fields below it.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    private BaseLayoutWeatherHealthRecyclerLinearItemBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull TextView tvValue) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutWeatherHealthRecyclerLinearItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the returned root carries no layout
        // parameters until a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutWeatherHealthRecyclerLinearItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false even when attaching. If it were true, inflate would return
        // parent instead of the inflated root, and bind would then search the wrong tree.
        View root = inflater.inflate(R.layout.base_layout_weather_health_recycler_linear_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutWeatherHealthRecyclerLinearItemBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Last lookup: reaching the constructor means all three children were found.
            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            return new BaseLayoutWeatherHealthRecyclerLinearItemBinding((LinearLayout) rootView,
                    ivIcon, tvTitle, tvValue);
        }
        // Example: an empty LinearLayout fails on the first lookup, so the message names iv_icon.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
