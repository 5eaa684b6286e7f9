/*
 * Binds one hourly page: a head area wrapped in its own binding and a RecyclerView below it. bind
 * resolves the head first, builds its nested binding from it, and then looks up the list, throwing
 * with the resource name of whichever lookup failed.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_hourly_page_item: one hourly page (head and the detail list).
 */
public final class BaseLayoutHourlyPageItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Exposed as a binding so the head's texts and icon are available as typed fields.
     */
    @NonNull
    public final BaseLayoutHourlyPageHeaderBinding viewHeader;

    /**
     * Only the list view is bound; this binding sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView viewHourWeatherRv;

    private BaseLayoutHourlyPageItemBinding(@NonNull LinearLayout rootView,
            @NonNull BaseLayoutHourlyPageHeaderBinding viewHeader,
            @NonNull RecyclerView viewHourWeatherRv) {
        this.rootView = rootView;
        this.viewHeader = viewHeader;
        this.viewHourWeatherRv = viewHourWeatherRv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutHourlyPageItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutHourlyPageItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the page root comes back; it is added to parent only when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.base_layout_hourly_page_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutHourlyPageItemBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.view_header;
            // Once the head view is found, BaseLayoutHourlyPageHeaderBinding.bind checks its five
            // children and throws with the id of a missing one, before the list lookup here runs.
            View viewHeader = ViewBindings.findChildViewById(rootView, id);
            if (viewHeader == null) {
                break missingId;
            }
            BaseLayoutHourlyPageHeaderBinding binding_viewHeader = BaseLayoutHourlyPageHeaderBinding.bind(viewHeader);

            id = R.id.view_hour_weather_rv;
            RecyclerView viewHourWeatherRv = ViewBindings.findChildViewById(rootView, id);
            if (viewHourWeatherRv == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout fails only after both
            // children were found.
            return new BaseLayoutHourlyPageItemBinding((LinearLayout) rootView, binding_viewHeader,
                    viewHourWeatherRv);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
