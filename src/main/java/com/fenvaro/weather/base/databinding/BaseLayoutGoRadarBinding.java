/*
 * Binds the full-screen radar layout to typed fields, so callers reach its map frames, error image
 * and text, and two image buttons without doing their own lookups. The one-argument inflate
 * delegates to the three-argument form, which inflates the layout and hands the result to bind.
 * bind can also be called directly on a view inflated elsewhere. The binding only holds
 * references, and it is built solely through bind, whose private constructor takes every view
 * non-null.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_go_radar: the full-screen radar page (map container, locate,
 * exit and load-failed views).
 */
public final class BaseLayoutGoRadarBinding implements ViewBinding {
    /**
     * The layout root; the same object is also exposed as radarContent.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout radarContent;

    @NonNull
    public final FrameLayout webViewParent;

    @NonNull
    public final ImageView ivLoadedError;

    @NonNull
    public final TextView tvLoadFailed;

    @NonNull
    public final ImageView btnLocationMy;

    @NonNull
    public final ImageView btnExitFullMap;

    private BaseLayoutGoRadarBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout radarContent, @NonNull FrameLayout webViewParent,
            @NonNull ImageView ivLoadedError, @NonNull TextView tvLoadFailed,
            @NonNull ImageView btnLocationMy, @NonNull ImageView btnExitFullMap) {
        this.rootView = rootView;
        this.radarContent = radarContent;
        this.webViewParent = webViewParent;
        this.ivLoadedError = ivLoadedError;
        this.tvLoadFailed = tvLoadFailed;
        this.btnLocationMy = btnLocationMy;
        this.btnExitFullMap = btnExitFullMap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutGoRadarBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutGoRadarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach set to false so the call returns the root view rather than the
        // parent, and the parent only supplies layout params; attaching happens below. When
        // attachToParent is true, parent must be non-null or the addView call throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.base_layout_go_radar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutGoRadarBinding bind(@NonNull View rootView) {
        // The root itself is the radar content frame; a root of any other type fails this cast
        // with ClassCastException.
        FrameLayout radarContent = (FrameLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.web_view_parent;
            FrameLayout webViewParent = ViewBindings.findChildViewById(rootView, id);
            if (webViewParent == null) {
                break missingId;
            }

            id = R.id.iv_loaded_error;
            ImageView ivLoadedError = ViewBindings.findChildViewById(rootView, id);
            if (ivLoadedError == null) {
                break missingId;
            }

            id = R.id.tv_load_failed;
            TextView tvLoadFailed = ViewBindings.findChildViewById(rootView, id);
            if (tvLoadFailed == null) {
                break missingId;
            }

            id = R.id.btn_location_my;
            ImageView btnLocationMy = ViewBindings.findChildViewById(rootView, id);
            if (btnLocationMy == null) {
                break missingId;
            }

            id = R.id.btn_exit_full_map;
            ImageView btnExitFullMap = ViewBindings.findChildViewById(rootView, id);
            if (btnExitFullMap == null) {
                break missingId;
            }

            return new BaseLayoutGoRadarBinding((FrameLayout) rootView, radarContent, webViewParent,
                    ivLoadedError, tvLoadFailed, btnLocationMy, btnExitFullMap);
        }
        // Reached only through a break, so id holds the first lookup that returned null. For
        // example, if the web view frame and error image are found but the load-failed text is
        // not, id is R.id.tv_load_failed and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
