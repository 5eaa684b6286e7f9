/*
 * Binds one hourly entry layout, a LinearLayout root holding an animated icon, a temperature, a
 * time and a rain-probability row, to typed fields. Both inflate overloads end in bind, which
 * checks five required children in turn. bind builds the binding only when all five are present;
 * otherwise it throws with the name of the first missing id.
 */
package com.fenvaro.weather.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.fenvaro.weather.view.widget.MarqueeText;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class LayoutMainHolderHeaderHourItemBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final LottieAnimationView iconView;

    /**
     * Set in bind to the root view itself, so it is the same object getRoot returns rather than a
     * separate child.
     */
    public final LinearLayout itemRoot;

    public final TextView rainProbTv;

    public final LinearLayout rainProbView;

    public final MarqueeText tempTv;

    public final TextView timeTv;

    /**
     * Only bind calls this, once all five lookups have returned a view.
     */
    private LayoutMainHolderHeaderHourItemBinding(LinearLayout rootView,
            LottieAnimationView iconView, LinearLayout itemRoot, TextView rainProbTv,
            LinearLayout rainProbView, MarqueeText tempTv, TextView timeTv) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.itemRoot = itemRoot;
        this.rainProbTv = rainProbTv;
        this.rainProbView = rainProbView;
        this.tempTv = tempTv;
        this.timeTv = timeTv;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static LayoutMainHolderHeaderHourItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A true attachToParent with a null parent fails at addView. The inflater itself never
     * attaches, so it returns the item root that bind expects.
     */
    public static LayoutMainHolderHeaderHourItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_main_holder_header_hour_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * rootView must be a LinearLayout, or the itemRoot cast throws ClassCastException. id is
     * updated before every lookup so the error path knows which view was not found.
     */
    public static LayoutMainHolderHeaderHourItemBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.icon_view;
            LottieAnimationView iconView = (LottieAnimationView) ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }
            // No lookup or null check is needed because the root is the item container.
            LinearLayout itemRoot = (LinearLayout) rootView;

            id = R.id.rain_prob_tv;
            TextView rainProbTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (rainProbTv == null) {
                break missingId;
            }

            id = R.id.rain_prob_view;
            LinearLayout rainProbView = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (rainProbView == null) {
                break missingId;
            }

            id = R.id.temp_tv;
            MarqueeText tempTv = (MarqueeText) ViewBindings.findChildViewById(rootView, id);
            if (tempTv == null) {
                break missingId;
            }

            id = R.id.time_tv;
            TextView timeTv = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            return new LayoutMainHolderHeaderHourItemBinding((LinearLayout) rootView, iconView,
                    itemRoot, rainProbTv, rainProbView, tempTv, timeTv);
        }
        // For example, if time_tv is missing, the last break leaves id at R.id.time_tv, and the
        // message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
