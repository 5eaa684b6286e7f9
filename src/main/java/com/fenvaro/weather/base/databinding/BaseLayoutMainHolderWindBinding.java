/*
 * Binds the wind card to typed fields: the shared title row, a content container, a direction
 * ImageView, and six TextViews for speed, unit, force, direction value, gust title and gust value.
 * Both inflate overloads build the view tree and hand it to bind. bind looks up the nine children
 * in a fixed order and calls the private constructor only after every lookup has succeeded. Every
 * field is final and set once, and rootView and holderWind refer to the same LinearLayout.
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
 * Binding for R.layout.base_layout_main_holder_wind: the wind card (speed, force, direction,
 * gust).
 */
public final class BaseLayoutMainHolderWindBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, because bind assigns both from its single argument.
     */
    @NonNull
    public final LinearLayout holderWind;

    /**
     * A nested binding; its fields reach the title row's own views, not views of the wind card.
     */
    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    @NonNull
    public final LinearLayout holderWindContent;

    @NonNull
    public final ImageView holderWindSpeedDirIv;

    @NonNull
    public final TextView holderWindSpeedTv;

    @NonNull
    public final TextView holderWindSpeedUnitTv;

    @NonNull
    public final TextView holderWindSpeedForceTv;

    @NonNull
    public final TextView holderWindFromValueTv;

    /**
     * The gust title and gust value are separate required views, so bind fails if either id is
     * absent.
     */
    @NonNull
    public final TextView holderWindGustTitleTv;

    @NonNull
    public final TextView holderWindGustValueTv;

    private BaseLayoutMainHolderWindBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout holderWind, @NonNull BaseLayoutMainHolderTitleBinding titleView,
            @NonNull LinearLayout holderWindContent, @NonNull ImageView holderWindSpeedDirIv,
            @NonNull TextView holderWindSpeedTv, @NonNull TextView holderWindSpeedUnitTv,
            @NonNull TextView holderWindSpeedForceTv, @NonNull TextView holderWindFromValueTv,
            @NonNull TextView holderWindGustTitleTv, @NonNull TextView holderWindGustValueTv) {
        this.rootView = rootView;
        this.holderWind = holderWind;
        this.titleView = titleView;
        this.holderWindContent = holderWindContent;
        this.holderWindSpeedDirIv = holderWindSpeedDirIv;
        this.holderWindSpeedTv = holderWindSpeedTv;
        this.holderWindSpeedUnitTv = holderWindSpeedUnitTv;
        this.holderWindSpeedForceTv = holderWindSpeedForceTv;
        this.holderWindFromValueTv = holderWindFromValueTv;
        this.holderWindGustTitleTv = holderWindGustTitleTv;
        this.holderWindGustValueTv = holderWindGustValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderWindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and then added, so bind receives the card rather than the parent an
     * attaching inflater returns. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static BaseLayoutMainHolderWindBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_main_holder_wind, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderWindBinding bind(@NonNull View rootView) {
        // Throws ClassCastException if the root is not a LinearLayout. This happens before any
        // lookup, so no missing-view message is produced.
        LinearLayout holderWind = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The nested bind throws for a missing title row child before any wind view is
            // checked.
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            id = R.id.holder_wind_content;
            LinearLayout holderWindContent = ViewBindings.findChildViewById(rootView, id);
            if (holderWindContent == null) {
                break missingId;
            }

            // Each lookup's result is cast to the declared type on assignment. A view with this id
            // that is not an ImageView therefore throws ClassCastException instead of the
            // missing-view error.
            id = R.id.holder_wind_speed_dir_iv;
            ImageView holderWindSpeedDirIv = ViewBindings.findChildViewById(rootView, id);
            if (holderWindSpeedDirIv == null) {
                break missingId;
            }

            id = R.id.holder_wind_speed_tv;
            TextView holderWindSpeedTv = ViewBindings.findChildViewById(rootView, id);
            if (holderWindSpeedTv == null) {
                break missingId;
            }

            id = R.id.holder_wind_speed_unit_tv;
            TextView holderWindSpeedUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (holderWindSpeedUnitTv == null) {
                break missingId;
            }

            id = R.id.holder_wind_speed_force_tv;
            TextView holderWindSpeedForceTv = ViewBindings.findChildViewById(rootView, id);
            if (holderWindSpeedForceTv == null) {
                break missingId;
            }

            id = R.id.holder_wind_from_value_tv;
            TextView holderWindFromValueTv = ViewBindings.findChildViewById(rootView, id);
            if (holderWindFromValueTv == null) {
                break missingId;
            }

            id = R.id.holder_wind_gust_title_tv;
            TextView holderWindGustTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (holderWindGustTitleTv == null) {
                break missingId;
            }

            // This is the last lookup. When it succeeds, all nine children are non-null.
            id = R.id.holder_wind_gust_value_tv;
            TextView holderWindGustValueTv = ViewBindings.findChildViewById(rootView, id);
            if (holderWindGustValueTv == null) {
                break missingId;
            }

            return new BaseLayoutMainHolderWindBinding((LinearLayout) rootView, holderWind,
                    binding_titleView, holderWindContent, holderWindSpeedDirIv, holderWindSpeedTv,
                    holderWindSpeedUnitTv, holderWindSpeedForceTv, holderWindFromValueTv,
                    holderWindGustTitleTv, holderWindGustValueTv);
        }
        // Example: if holder_wind_gust_title_tv is absent, id still holds that id when the break
        // jumps here, so the message ends in id/holder_wind_gust_title_tv.
        // holder_wind_gust_value_tv is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
