/*
 * Binds the night half of a daily page head to typed fields for an icon, temperature, short and
 * long descriptions, and a moon view. Inflate builds the layout and passes its root to bind. Bind
 * casts the root, then finds each child by id in turn and stops at the first missing one with an
 * exception naming it. The ids are the same as in the day half except moon_view, so code can fill
 * either half the same way apart from the chart.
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
import com.fenvaro.weather.view.widget.view.SingleSunMoonView;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.layout_daily_pager_header_night_base: the night half of a daily page head
 * (icon, temperature, descriptions, moon arc).
 */
public final class LayoutDailyPagerHeaderNightBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind casts the root once and stores it under both names.
     */
    @NonNull
    public final LinearLayout viewRoot;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView tempTv;

    @NonNull
    public final TextView descTv;

    @NonNull
    public final TextView longDescTv;

    /**
     * A typed lookup; a view with this id that is not a SingleSunMoonView throws
     * ClassCastException in bind.
     */
    @NonNull
    public final SingleSunMoonView moonView;

    private LayoutDailyPagerHeaderNightBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout viewRoot, @NonNull ImageView iconImage, @NonNull TextView tempTv,
            @NonNull TextView descTv, @NonNull TextView longDescTv,
            @NonNull SingleSunMoonView moonView) {
        this.rootView = rootView;
        this.viewRoot = viewRoot;
        this.iconImage = iconImage;
        this.tempTv = tempTv;
        this.descTv = descTv;
        this.longDescTv = longDescTv;
        this.moonView = moonView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDailyPagerHeaderNightBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so the root gets no LayoutParams from its layout_ attributes and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDailyPagerHeaderNightBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies LayoutParams during inflation; attaching is done below and
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_daily_pager_header_night_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDailyPagerHeaderNightBaseBinding bind(@NonNull View rootView) {
        // Runs before the lookups, so a root of another type throws ClassCastException before any
        // missing view can be reported.
        LinearLayout viewRoot = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Lookups run in layout order, and a null result ends the block with id naming the
            // missing view.
            id = R.id.icon_image;
            ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
            if (iconImage == null) {
                break missingId;
            }

            id = R.id.temp_tv;
            TextView tempTv = ViewBindings.findChildViewById(rootView, id);
            if (tempTv == null) {
                break missingId;
            }

            id = R.id.desc_tv;
            TextView descTv = ViewBindings.findChildViewById(rootView, id);
            if (descTv == null) {
                break missingId;
            }

            id = R.id.long_desc_tv;
            TextView longDescTv = ViewBindings.findChildViewById(rootView, id);
            if (longDescTv == null) {
                break missingId;
            }

            id = R.id.moon_view;
            SingleSunMoonView moonView = ViewBindings.findChildViewById(rootView, id);
            if (moonView == null) {
                break missingId;
            }

            // The root goes in twice, once as rootView and once as viewRoot.
            return new LayoutDailyPagerHeaderNightBaseBinding((LinearLayout) rootView, viewRoot,
                    iconImage, tempTv, descTv, longDescTv, moonView);
        }
        // Turns the missing int id into its resource name so the message can be read without an id
        // table.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
