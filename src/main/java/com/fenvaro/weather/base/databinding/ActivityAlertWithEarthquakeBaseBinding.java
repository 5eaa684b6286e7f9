/*
 * Turns the inflated alert-with-earthquake screen layout into an object with one typed field per
 * view. Both inflate overloads expand the layout resource, optionally attach it to a parent and
 * pass the root to bind. bind casts the root to LinearLayout, looks up three children by id, wraps
 * the title child in its own binding and builds the instance, or throws if a child is absent.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

public final class ActivityAlertWithEarthquakeBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the same object as rootView, since bind passes the root view for both.
     */
    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final FrameLayout alertLayout;

    @NonNull
    public final FrameLayout layoutBanner;

    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    private ActivityAlertWithEarthquakeBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull FrameLayout alertLayout,
            @NonNull FrameLayout layoutBanner,
            @NonNull LayoutPagerTitleBaseBinding titleView) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.alertLayout = alertLayout;
        this.layoutBanner = layoutBanner;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAlertWithEarthquakeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the caller must add the root to a view
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlertWithEarthquakeBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attachment is left to addView below rather than done by the inflater, so when
        // attachToParent is true a null parent throws NullPointerException there.
        View root = inflater.inflate(R.layout.activity_alert_with_earthquake_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAlertWithEarthquakeBaseBinding bind(@NonNull View rootView) {
        // The root view itself is the activity root; each required child is looked up in turn.
        LinearLayout activityRoot = (LinearLayout) rootView;

        // Declared outside the labelled block so that after a break it still holds the id whose
        // lookup failed; if layout_banner is missing, id is R.id.layout_banner.
        int id;
        missingId: {
            id = R.id.alert_layout;
            FrameLayout alertLayout = ViewBindings.findChildViewById(rootView, id);
            if (alertLayout == null) {
                break missingId;
            }

            id = R.id.layout_banner;
            FrameLayout layoutBanner = ViewBindings.findChildViewById(rootView, id);
            if (layoutBanner == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The title child is kept as a LayoutPagerTitleBaseBinding rather than a bare View.
            LayoutPagerTitleBaseBinding binding_titleView = LayoutPagerTitleBaseBinding.bind(titleView);

            return new ActivityAlertWithEarthquakeBaseBinding((LinearLayout) rootView, activityRoot,
                alertLayout, layoutBanner, binding_titleView);
        }
        // Reached only through a break, turning the failed id into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
