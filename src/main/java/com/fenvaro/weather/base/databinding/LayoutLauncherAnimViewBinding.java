/*
 * Wraps the inflated splash layout and holds typed references to its Lottie animation view, app
 * name text, loading city text and progress bar. Both inflate overloads end in bind. bind checks
 * the four children in a fixed order and builds the binding through the private constructor only
 * when all four are found. Otherwise it throws and reports the first id that is missing.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.layout_launcher_anim_view: the animated splash (Lottie view, app name,
 * loading city, progress bar).
 */
public final class LayoutLauncherAnimViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * A LottieAnimationView from the Lottie library, so the animation is played and controlled
     * through that class rather than through a plain ImageView.
     */
    @NonNull
    public final LottieAnimationView ivAnim;

    @NonNull
    public final TextView tvAppName;

    @NonNull
    public final TextView tvLoadingCity;

    @NonNull
    public final ProgressBar progressBar;

    private LayoutLauncherAnimViewBinding(@NonNull LinearLayout rootView,
            @NonNull LottieAnimationView ivAnim, @NonNull TextView tvAppName,
            @NonNull TextView tvLoadingCity, @NonNull ProgressBar progressBar) {
        this.rootView = rootView;
        this.ivAnim = ivAnim;
        this.tvAppName = tvAppName;
        this.tvLoadingCity = tvLoadingCity;
        this.progressBar = progressBar;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLauncherAnimViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLauncherAnimViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToParent false still lets the root's layout attributes resolve
        // against parent. Adding the root afterwards means a null parent only works with
        // attachToParent false.
        View root = inflater.inflate(R.layout.layout_launcher_anim_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLauncherAnimViewBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Each lookup first stores its id, so a break out of the labelled block leaves id on
            // the view that was not found. For example, if tv_loading_city is absent, id holds
            // R.id.tv_loading_city and the error names that view.
            id = R.id.iv_anim;
            LottieAnimationView ivAnim = ViewBindings.findChildViewById(rootView, id);
            if (ivAnim == null) {
                break missingId;
            }

            id = R.id.tv_app_name;
            TextView tvAppName = ViewBindings.findChildViewById(rootView, id);
            if (tvAppName == null) {
                break missingId;
            }

            id = R.id.tv_loading_city;
            TextView tvLoadingCity = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadingCity == null) {
                break missingId;
            }

            // The progress bar is checked last, so its absence is reported only when the three
            // earlier views are all present.
            id = R.id.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a different root type in the layout fails with
            // a ClassCastException here.
            return new LayoutLauncherAnimViewBinding((LinearLayout) rootView, ivAnim, tvAppName,
                    tvLoadingCity, progressBar);
        }
        // Reached only through a break, which means the last id assigned is the one whose lookup
        // returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
