/*
 * Wraps the title bar layout of a secondary screen and holds typed references to its back button
 * and title text. inflate produces the view tree and passes it to bind. bind treats the root
 * itself as layoutViewTitle and looks up the two children in order. The private constructor runs
 * only after both lookups succeed. Otherwise an exception names the first missing id.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.layout_pager_title_base: the title bar of the secondary screens (back
 * button and title).
 */
public final class LayoutPagerTitleBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Refers to the same view as rootView, because bind assigns it from the root cast rather than
     * from a lookup.
     */
    @NonNull
    public final LinearLayout layoutViewTitle;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView tvTitle;

    private LayoutPagerTitleBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutViewTitle, @NonNull ImageView btnBack,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutViewTitle = layoutViewTitle;
        this.btnBack = btnBack;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutPagerTitleBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutPagerTitleBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that parent supplies layout params. The explicit addView
        // that follows requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.layout_pager_title_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPagerTitleBaseBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails with a ClassCastException here, before the back
        // button or title is checked.
        LinearLayout layoutViewTitle = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // The back button is checked first, so when both children are absent the error names
            // btn_back.
            id = R.id.btn_back;
            ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The same root object fills both the root slot and layoutViewTitle.
            return new LayoutPagerTitleBaseBinding((LinearLayout) rootView, layoutViewTitle,
                    btnBack, tvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
