/*
 * Wraps an inflated activity_mars_now layout, whose FrameLayout root holds a background image, a
 * content container, a title row with back and daily buttons, a progress bar and a daily list.
 * inflate builds the tree and calls bind. bind casts the root, then looks up the seven children by
 * id in a fixed order and throws on the first one missing, so the returned binding has no null
 * fields. The root is reachable both through getRoot and as activityRoot.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_mars_now.xml: the Mars weather screen, Mars view container, title bar,
 * loading bar and daily list.
 */
public final class ActivityMarsNowBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * This is the same view as rootView; bind fills both from one cast.
     */
    @NonNull
    public final FrameLayout activityRoot;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final ImageView btnDaily;

    /**
     * The field is typed LinearLayout, so the layout must declare layout_view_title as a
     * LinearLayout or a subclass, or bind fails with ClassCastException.
     */
    @NonNull
    public final LinearLayout layoutViewTitle;

    @NonNull
    public final ProgressBar loadingPb;

    @NonNull
    public final ImageView marsBackground;

    @NonNull
    public final FrameLayout marsLayout;

    @NonNull
    public final RecyclerView rvMarsDaily;

    private ActivityMarsNowBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout activityRoot,
            @NonNull ImageView btnBack,
            @NonNull ImageView btnDaily,
            @NonNull LinearLayout layoutViewTitle,
            @NonNull ProgressBar loadingPb,
            @NonNull ImageView marsBackground,
            @NonNull FrameLayout marsLayout,
            @NonNull RecyclerView rvMarsDaily) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.btnBack = btnBack;
        this.btnDaily = btnDaily;
        this.layoutViewTitle = layoutViewTitle;
        this.loadingPb = loadingPb;
        this.marsBackground = marsBackground;
        this.marsLayout = marsLayout;
        this.rvMarsDaily = rvMarsDaily;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMarsNowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMarsNowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_mars_now, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMarsNowBinding bind(@NonNull View rootView) {
        // The cast comes first, so a root that is not a FrameLayout throws ClassCastException
        // before any child is checked.
        FrameLayout activityRoot = (FrameLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.mars_background;
            ImageView marsBackground = ViewBindings.findChildViewById(rootView, id);
            if (marsBackground == null) {
                break missingId;
            }

            id = R.id.mars_layout;
            FrameLayout marsLayout = ViewBindings.findChildViewById(rootView, id);
            if (marsLayout == null) {
                break missingId;
            }

            id = R.id.layout_view_title;
            LinearLayout layoutViewTitle = ViewBindings.findChildViewById(rootView, id);
            if (layoutViewTitle == null) {
                break missingId;
            }

            // btnBack and btnDaily are both searched from rootView, not from layoutViewTitle, so
            // they are found wherever they sit below the root.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_daily;
            ImageView btnDaily = ViewBindings.findChildViewById(rootView, id);
            if (btnDaily == null) {
                break missingId;
            }

            id = R.id.loading_pb;
            ProgressBar loadingPb = ViewBindings.findChildViewById(rootView, id);
            if (loadingPb == null) {
                break missingId;
            }

            id = R.id.rv_mars_daily;
            RecyclerView rvMarsDaily = ViewBindings.findChildViewById(rootView, id);
            if (rvMarsDaily == null) {
                break missingId;
            }

            // The constructor takes its views in alphabetical order of field name, which differs
            // from the lookup order. btnBack, btnDaily and marsBackground are all ImageViews, so a
            // misplaced argument would compile and silently swap them.
            return new ActivityMarsNowBinding((FrameLayout) rootView, activityRoot, btnBack,
                    btnDaily, layoutViewTitle, loadingPb, marsBackground, marsLayout, rvMarsDaily);
        }
        // Example: if layout_view_title is absent, the block breaks after the mars_background and
        // mars_layout checks with id at R.id.layout_view_title, and btn_back is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
