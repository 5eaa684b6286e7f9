/*
 * Binds the main-page radar card layout: its root frame, an inner frame for a web view, a progress
 * bar, an error image and text, and two image buttons. inflate produces the tree and passes it to
 * bind, which resolves each child by id and throws on the first one that is absent. Compared with
 * the full-screen radar binding, this one adds a progress bar and has a full-map button in place
 * of the exit button, and it contains no nested bindings.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_holder_main_radar: the main-page web radar card (map container,
 * progress, locate and full-map buttons, load-failed views).
 */
public final class BaseLayoutHolderMainRadarBinding implements ViewBinding {
    /**
     * The same FrameLayout object as radarMapHolder.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout radarMapHolder;

    /**
     * The binding holds only this container frame; no web view is referenced here.
     */
    @NonNull
    public final FrameLayout webViewParent;

    @NonNull
    public final ProgressBar radarPb;

    @NonNull
    public final ImageView ivLoadedError;

    @NonNull
    public final TextView tvLoadFailed;

    @NonNull
    public final ImageView btnLocationMy;

    @NonNull
    public final ImageView btnFullMap;

    private BaseLayoutHolderMainRadarBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout radarMapHolder, @NonNull FrameLayout webViewParent,
            @NonNull ProgressBar radarPb, @NonNull ImageView ivLoadedError,
            @NonNull TextView tvLoadFailed, @NonNull ImageView btnLocationMy,
            @NonNull ImageView btnFullMap) {
        this.rootView = rootView;
        this.radarMapHolder = radarMapHolder;
        this.webViewParent = webViewParent;
        this.radarPb = radarPb;
        this.ivLoadedError = ivLoadedError;
        this.tvLoadFailed = tvLoadFailed;
        this.btnLocationMy = btnLocationMy;
        this.btnFullMap = btnFullMap;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutHolderMainRadarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutHolderMainRadarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching happens after inflation so the returned root is the card, with parent used
        // only for layout params; parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.base_layout_holder_main_radar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutHolderMainRadarBinding bind(@NonNull View rootView) {
        // The root is cast to serve as radarMapHolder; any other root type throws
        // ClassCastException.
        FrameLayout radarMapHolder = (FrameLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.web_view_parent;
            FrameLayout webViewParent = ViewBindings.findChildViewById(rootView, id);
            if (webViewParent == null) {
                break missingId;
            }

            // Six children are required in this order, and the first null decides the error: a
            // layout with neither a progress bar nor a locate button reports radar_pb only.
            id = R.id.radar_pb;
            ProgressBar radarPb = ViewBindings.findChildViewById(rootView, id);
            if (radarPb == null) {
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

            id = R.id.btn_full_map;
            ImageView btnFullMap = ViewBindings.findChildViewById(rootView, id);
            if (btnFullMap == null) {
                break missingId;
            }

            // All six children were found; the root is passed twice, once as the private root and
            // once as radarMapHolder.
            return new BaseLayoutHolderMainRadarBinding((FrameLayout) rootView, radarMapHolder,
                    webViewParent, radarPb, ivLoadedError, tvLoadFailed, btnLocationMy, btnFullMap);
        }
        // id still holds the value set before the failed lookup, so the resource name in the
        // message points at the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
