/*
 * Turns the air quality layout into a typed holder. Both inflate overloads pass through the
 * three-argument one, which inflates without attaching and hands the view to bind. bind is the
 * only path to the private constructor. No id lookup happens, because the root itself is the one
 * view exposed, so rootView and fragmentAqi hold the same object.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_aqi_base.xml: the air quality screen, whose root is the
 * fragment container.
 */
public final class ActivityWeatherAqiBaseBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same FrameLayout instance as rootView, set from the one cast in bind.
     */
    @NonNull
    public final FrameLayout fragmentAqi;

    private ActivityWeatherAqiBaseBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout fragmentAqi) {
        this.rootView = rootView;
        this.fragmentAqi = fragmentAqi;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherAqiBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherAqiBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_aqi_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherAqiBaseBinding bind(@NonNull View rootView) {
        // A root that is not a FrameLayout fails here with ClassCastException; nothing is searched
        // by id.
        FrameLayout fragmentAqi = (FrameLayout) rootView;
        return new ActivityWeatherAqiBaseBinding((FrameLayout) rootView, fragmentAqi);
    }
}
