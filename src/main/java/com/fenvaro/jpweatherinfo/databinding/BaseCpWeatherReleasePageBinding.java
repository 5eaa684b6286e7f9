/*
 * Inflates or wraps the weather release page layout and exposes its root FrameLayout and one child
 * container. inflate builds the tree, attaches it to parent when asked, and hands it to bind. bind
 * requires div_weblayout_root below the root and otherwise throws a NullPointerException with that
 * id's resource name.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_cp_weather_release_page: the weather-report page; divWeblayoutRoot is
 * the detail web layer shown over it.
 */
public final class BaseCpWeatherReleasePageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The one child this binding holds; it can sit anywhere below the root, not only as a direct
     * child.
     */
    @NonNull
    public final FrameLayout divWeblayoutRoot;

    private BaseCpWeatherReleasePageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout divWeblayoutRoot) {
        this.rootView = rootView;
        this.divWeblayoutRoot = divWeblayoutRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCpWeatherReleasePageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCpWeatherReleasePageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that parent only shapes layout params; the explicit
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.base_cp_weather_release_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * With a single required view, the labelled block either returns on a successful lookup or
     * breaks on a failed one; a root that is not a FrameLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static BaseCpWeatherReleasePageBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.div_weblayout_root;
            FrameLayout divWeblayoutRoot = ViewBindings.findChildViewById(rootView, id);
            if (divWeblayoutRoot == null) {
                break missingId;
            }

            return new BaseCpWeatherReleasePageBinding((FrameLayout) rootView, divWeblayoutRoot);
        }
        // Reached only when div_weblayout_root was not found, so the message always names that id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
