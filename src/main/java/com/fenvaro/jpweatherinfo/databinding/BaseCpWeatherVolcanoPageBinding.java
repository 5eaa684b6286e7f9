/*
 * Inflates or wraps the volcano page layout and exposes its root FrameLayout and the detail
 * container inside it. inflate builds the view tree, adds it to parent only when requested, and
 * then calls bind. bind must find div_detail_root below the root, or it throws a
 * NullPointerException naming that id.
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
 * Binding for R.layout.base_cp_weather_volcano_page: the volcano and earthquake page;
 * divDetailRoot is the detail layer shown over it.
 */
public final class BaseCpWeatherVolcanoPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Looked up anywhere below the root, not only among its direct children.
     */
    @NonNull
    public final FrameLayout divDetailRoot;

    private BaseCpWeatherVolcanoPageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout divDetailRoot) {
        this.rootView = rootView;
        this.divDetailRoot = divDetailRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCpWeatherVolcanoPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCpWeatherVolcanoPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is given so the inflater can build layout params for the root, but attaching is
        // left to the addView call below.
        View root = inflater.inflate(R.layout.base_cp_weather_volcano_page, parent, false);
        // Requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The single lookup decides the outcome: a hit returns a new binding, a miss breaks to the
     * throw; a root that is not a FrameLayout fails the cast with ClassCastException.
     */
    @NonNull
    public static BaseCpWeatherVolcanoPageBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.div_detail_root;
            FrameLayout divDetailRoot = ViewBindings.findChildViewById(rootView, id);
            if (divDetailRoot == null) {
                break missingId;
            }

            return new BaseCpWeatherVolcanoPageBinding((FrameLayout) rootView, divDetailRoot);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
