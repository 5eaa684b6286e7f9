/*
 * Gives typed access to the views of one detail row. An inflate overload builds the layout, and
 * bind resolves four child ids in a fixed order, throwing a NullPointerException that names the
 * first one it cannot find. The root is exposed both through getRoot and through the public
 * itemRoot field, which hold the same object.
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
 * Binding for R.layout.base_layout_daliy_hourly_detail_item_2: one detail row (icon, title, value
 * with optional unit).
 */
public final class BaseLayoutDaliyHourlyDetailItem2Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same object as rootView; bind takes it from a cast of the root rather than an id lookup.
     */
    @NonNull
    public final LinearLayout itemRoot;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvValue;

    /**
     * Unit text, found under detail_value_unit_tv rather than the tv_value_unit id used by the
     * first detail item; this layout has no layout_value container.
     */
    @NonNull
    public final TextView detailValueUnitTv;

    /**
     * tvTitle, tvValue and detailValueUnitTv share the TextView type, so the argument order in
     * bind must follow this parameter list exactly.
     */
    private BaseLayoutDaliyHourlyDetailItem2Binding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemRoot, @NonNull ImageView ivIcon, @NonNull TextView tvTitle,
            @NonNull TextView tvValue, @NonNull TextView detailValueUnitTv) {
        this.rootView = rootView;
        this.itemRoot = itemRoot;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvValue = tvValue;
        this.detailValueUnitTv = detailValueUnitTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutDaliyHourlyDetailItem2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutDaliyHourlyDetailItem2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only shapes the root's LayoutParams; attaching happens below through
        // addView and needs parent non-null.
        View root = inflater.inflate(R.layout.base_layout_daliy_hourly_detail_item_2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutDaliyHourlyDetailItem2Binding bind(@NonNull View rootView) {
        // The cast runs before any lookup, so a root that is not a LinearLayout fails with
        // ClassCastException before any id is checked.
        LinearLayout itemRoot = (LinearLayout) rootView;

        // Set before each lookup, so after a break it names the missing view.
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

            id = R.id.tv_value;
            TextView tvValue = ViewBindings.findChildViewById(rootView, id);
            if (tvValue == null) {
                break missingId;
            }

            id = R.id.detail_value_unit_tv;
            TextView detailValueUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (detailValueUnitTv == null) {
                break missingId;
            }

            return new BaseLayoutDaliyHourlyDetailItem2Binding((LinearLayout) rootView, itemRoot,
                    ivIcon, tvTitle, tvValue, detailValueUnitTv);
        }
        // Turns the failed id into its package:type/entry resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
