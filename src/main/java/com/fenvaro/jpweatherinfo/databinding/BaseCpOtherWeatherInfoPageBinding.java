/*
 * Inflates or wraps the page layout that holds a web view container and a loading bar, and exposes
 * both as typed fields. inflate builds the tree, attaches it only if asked, and passes the root to
 * bind. bind checks the two children in order and throws a NullPointerException naming the first
 * absent id.
 */
package com.fenvaro.jpweatherinfo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_cp_other_weather_info_page: the frame the other-weather-info web view
 * goes into, with a loading bar.
 */
public final class BaseCpOtherWeatherInfoPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Container found by id; the binding itself puts nothing inside it.
     */
    @NonNull
    public final FrameLayout divWebviewRoot;

    @NonNull
    public final ProgressBar loadingProgress;

    private BaseCpOtherWeatherInfoPageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout divWebviewRoot, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.divWebviewRoot = divWebviewRoot;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCpOtherWeatherInfoPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCpOtherWeatherInfoPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is passed only so layout params can be built for the root; attaching is done
        // explicitly below, so the same root comes back either way.
        View root = inflater.inflate(R.layout.base_cp_other_weather_info_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a FrameLayout or the cast below throws ClassCastException; div_webview_root
     * is checked first, so if both children are missing the message names div_webview_root.
     */
    @NonNull
    public static BaseCpOtherWeatherInfoPageBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.div_webview_root;
            FrameLayout divWebviewRoot = ViewBindings.findChildViewById(rootView, id);
            if (divWebviewRoot == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            return new BaseCpOtherWeatherInfoPageBinding((FrameLayout) rootView, divWebviewRoot,
                    loadingProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
