/*
 * Wraps an inflated activity_msn_radar layout, a FrameLayout root with a radar container and a
 * back button. inflate builds the tree and calls bind. bind looks up radar_root, then btn_back,
 * and throws a NullPointerException naming the first one absent, so a returned binding has both
 * fields set.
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

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_msn_radar.xml: the MSN radar screen, a radar container with a back
 * button.
 */
public final class ActivityMsnRadarBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView btnBack;

    /**
     * This is a child found by id below the root, not the root itself, even though both are
     * FrameLayouts.
     */
    @NonNull
    public final FrameLayout radarRoot;

    private ActivityMsnRadarBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView btnBack,
            @NonNull FrameLayout radarRoot) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.radarRoot = radarRoot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMsnRadarBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsnRadarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_msn_radar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsnRadarBinding bind(@NonNull View rootView) {
        // id outlives the block, so the throw below can name whichever lookup failed.
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.radar_root;
            FrameLayout radarRoot = ViewBindings.findChildViewById(rootView, id);
            if (radarRoot == null) {
                break missingId;
            }

            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            // The root is cast only here, after both children are found. A root that is not a
            // FrameLayout therefore passes the lookups and then fails with ClassCastException.
            return new ActivityMsnRadarBinding((FrameLayout) rootView, btnBack, radarRoot);
        }
        // Example: a layout that has radar_root but no btn_back breaks with id at R.id.btn_back,
        // so that entry is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
