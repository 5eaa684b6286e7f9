/*
 * Binds the radar screen's layout to typed fields. inflate builds the tree from
 * R.layout.activity_weather_radar_base and passes it to bind. bind looks up the two required
 * children and throws a NullPointerException naming the first one it cannot find.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_radar_base.xml: the radar screen, a radar container with a
 * back button.
 */
public final class ActivityWeatherRadarBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final FrameLayout radarLayout;

    /**
     * Private, so an instance exists only after bind has found both children, and neither field is
     * ever null.
     */
    private ActivityWeatherRadarBaseBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull FrameLayout radarLayout) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.radarLayout = radarLayout;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherRadarBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherRadarBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_radar_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Unlike the other bindings, no root cast happens before the lookups. A root that is not a
     * FrameLayout but does have both children fails only at the constructor call, with
     * ClassCastException.
     */
    @NonNull
    public static ActivityWeatherRadarBaseBinding bind(@NonNull View rootView) {
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            // radar_layout is checked before btn_back. If both are absent, the message names
            // radar_layout.
            id = R.id.radar_layout;
            FrameLayout radarLayout = ViewBindings.findChildViewById(rootView, id);
            if (radarLayout == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            return new ActivityWeatherRadarBaseBinding((FrameLayout) rootView, btnBack,
                    radarLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
