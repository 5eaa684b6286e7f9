/*
 * Binds the city-picking screen's root FrameLayout, its CityLocationMapView, and the image used to
 * return to the current position. inflate reads the fragment layout and delegates to bind. bind
 * resolves location_map and then iv_location_current_position, throwing an exception that names
 * the first one absent. The root is cast to FrameLayout only at construction.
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
import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.fragment_city_location_select: the map for picking a city, with a
 * my-position button.
 */
public final class FragmentCityLocationSelectBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Declared as the app's CityLocationMapView, so bind fails with ClassCastException if
     * location_map is another class.
     */
    @NonNull
    public final CityLocationMapView locationMap;

    @NonNull
    public final ImageView ivLocationCurrentPosition;

    private FragmentCityLocationSelectBinding(@NonNull FrameLayout rootView,
            @NonNull CityLocationMapView locationMap,
            @NonNull ImageView ivLocationCurrentPosition) {
        this.rootView = rootView;
        this.locationMap = locationMap;
        this.ivLocationCurrentPosition = ivLocationCurrentPosition;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentCityLocationSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCityLocationSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false sizes the root for that container. A fragment's
        // onCreateView is expected to return its view unattached, since the fragment manager adds
        // it.
        View root = inflater.inflate(R.layout.fragment_city_location_select, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCityLocationSelectBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.location_map;
            CityLocationMapView locationMap = ViewBindings.findChildViewById(rootView, id);
            if (locationMap == null) {
                break missingId;
            }

            id = R.id.iv_location_current_position;
            // Only reached once the map view is found, so a layout missing both views reports
            // location_map.
            ImageView ivLocationCurrentPosition = ViewBindings.findChildViewById(rootView, id);
            if (ivLocationCurrentPosition == null) {
                break missingId;
            }

            return new FragmentCityLocationSelectBinding((FrameLayout) rootView, locationMap,
                    ivLocationCurrentPosition);
        }
        // Example: a root holding only the map breaks out with id at
        // R.id.iv_location_current_position, and the message names that view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
