/*
 * Holds typed references to the views of one detail item, filled by bind after an inflate overload
 * or on an existing hierarchy. bind searches five child ids in turn and throws a
 * NullPointerException naming the first id it cannot find, so the constructor runs only once every
 * field has a view.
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
 * Binding for R.layout.base_layout_daliy_hourly_detail_item_1: one detail cell (icon, title, value
 * and unit).
 */
public final class BaseLayoutDaliyHourlyDetailItem1Binding implements ViewBinding {
    /**
     * The item's outer LinearLayout; unlike the second detail item, no public field exposes it, so
     * callers reach it through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    /**
     * Found under layout_value; bind checks it after tv_title and before tv_value and
     * tv_value_unit.
     */
    @NonNull
    public final LinearLayout layoutValue;

    @NonNull
    public final TextView tvValue;

    @NonNull
    public final TextView tvValueUnit;

    /**
     * tvTitle, tvValue and tvValueUnit are all TextView, so swapping any of them in the call from
     * bind still compiles but binds the wrong views.
     */
    private BaseLayoutDaliyHourlyDetailItem1Binding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivIcon, @NonNull TextView tvTitle, @NonNull LinearLayout layoutValue,
            @NonNull TextView tvValue, @NonNull TextView tvValueUnit) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.layoutValue = layoutValue;
        this.tvValue = tvValue;
        this.tvValueUnit = tvValueUnit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutDaliyHourlyDetailItem1Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutDaliyHourlyDetailItem1Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's LayoutParams here; the root is added by hand
        // below, which requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_1, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root is not cast until the constructor call, so a root that is not a LinearLayout
     * surfaces as a ClassCastException only after all five lookups succeed.
     */
    @NonNull
    public static BaseLayoutDaliyHourlyDetailItem1Binding bind(@NonNull View rootView) {

        // Assigned before each lookup, so after a break it still names the view that was not
        // found.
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

            id = R.id.layout_value;
            LinearLayout layoutValue = ViewBindings.findChildViewById(rootView, id);
            if (layoutValue == null) {
                break missingId;
            }

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.tv_value_unit;
            TextView tvValueUnit = ViewBindings.findChildViewById(rootView, id);
            if (tvValueUnit == null) {
                break missingId;
            }

            return new BaseLayoutDaliyHourlyDetailItem1Binding((LinearLayout) rootView, ivIcon,
                    tvTitle, layoutValue, tvValue, tvValueUnit);
        }
        // Turns the failed id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
