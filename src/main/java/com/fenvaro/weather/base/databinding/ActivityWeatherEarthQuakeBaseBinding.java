/*
 * Wraps the earthquake layout, exposing the title include as a nested binding and the FrameLayout
 * that holds the list. inflate always goes through bind. bind performs two id lookups before
 * building the instance and fails with a NullPointerException naming the first absent id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_earth_quake_base.xml: the earthquake screen, a title bar over
 * the list container.
 */
public final class ActivityWeatherEarthQuakeBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityRoot;

    /**
     * Found under the root by id, unlike the air quality layout, where the container is the root
     * itself.
     */
    @NonNull
    public final FrameLayout earthQuakeFragment;

    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    private ActivityWeatherEarthQuakeBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull FrameLayout earthQuakeFragment,
            @NonNull LayoutPagerTitleBaseBinding titleView) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.earthQuakeFragment = earthQuakeFragment;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherEarthQuakeBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attach, leaving the returned root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherEarthQuakeBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_earth_quake_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherEarthQuakeBaseBinding bind(@NonNull View rootView) {
        // Shares its instance with rootView; both come from this cast.
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // The title is checked first, so if both views are absent the message names
            // title_view.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.earth_quake_fragment;
            // Typed as FrameLayout, so a different container class under this id throws
            // ClassCastException rather than breaking out.
            FrameLayout earthQuakeFragment = ViewBindings.findChildViewById(rootView, id);
            if (earthQuakeFragment == null) {
                break missingId;
            }

            return new ActivityWeatherEarthQuakeBaseBinding((LinearLayout) rootView, activityRoot,
                    earthQuakeFragment, titleView);
        }
        // The label and this local are both called missingId; Java keeps labels in a separate
        // namespace, so the two do not clash.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
