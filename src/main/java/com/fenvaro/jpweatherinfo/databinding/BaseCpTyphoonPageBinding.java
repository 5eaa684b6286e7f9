/*
 * Inflates or wraps the typhoon page layout, exposing its root frame, a content container and a
 * loading progress bar as typed fields. inflate creates the tree, optionally adds it to parent,
 * and then calls bind. bind finds the two children by id in a fixed order and throws a
 * NullPointerException carrying the first missing id's resource name.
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
 * Binding for R.layout.base_cp_typhoon_page: the frame the typhoon web view goes into and the
 * loading progress over it.
 */
public final class BaseCpTyphoonPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Container looked up by id; this binding only keeps the reference and adds no views to it.
     */
    @NonNull
    public final FrameLayout divTyphoonRoot;

    @NonNull
    public final ProgressBar loadingProgress;

    private BaseCpTyphoonPageBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout divTyphoonRoot, @NonNull ProgressBar loadingProgress) {
        this.rootView = rootView;
        this.divTyphoonRoot = divTyphoonRoot;
        this.loadingProgress = loadingProgress;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCpTyphoonPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToParent true and a null parent, addView below throws a NullPointerException, so
     * callers that attach must pass a parent.
     */
    @NonNull
    public static BaseCpTyphoonPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_cp_typhoon_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * div_typhoon_root is checked before loading_progress, so when both are absent only
     * div_typhoon_root is reported; a root that is not a FrameLayout fails the cast with
     * ClassCastException.
     */
    @NonNull
    public static BaseCpTyphoonPageBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.div_typhoon_root;
            FrameLayout divTyphoonRoot = ViewBindings.findChildViewById(rootView, id);
            if (divTyphoonRoot == null) {
                break missingId;
            }

            id = R.id.loading_progress;
            ProgressBar loadingProgress = ViewBindings.findChildViewById(rootView, id);
            if (loadingProgress == null) {
                break missingId;
            }

            return new BaseCpTyphoonPageBinding((FrameLayout) rootView, divTyphoonRoot,
                    loadingProgress);
        }
        // Only reachable by a break, so id still names the view whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
