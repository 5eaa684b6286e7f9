/*
 * Wraps the health layout: a title include, the index list with its progress bar, and a detail
 * panel holding an icon, a name and a text. Both inflate overloads finish in bind, which resolves
 * each view by id in a fixed order. bind calls the private constructor only after all seven views
 * are found. The first missing id stops the search and is reported with its resource name, so a
 * partly filled binding is never returned.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_health_base.xml: health and activities, the index list and the
 * detail of one index.
 */
public final class ActivityWeatherHealthBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final ImageView iconLife;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView recyclerHealth;

    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    @NonNull
    public final TextView tvLifeName;

    @NonNull
    public final TextView tvLifeText;

    /**
     * Looked up before the icon, name and text; those are searched from the root, not from this
     * panel, so they are found wherever they sit in the tree.
     */
    @NonNull
    public final LinearLayout viewHealthDetail;

    private ActivityWeatherHealthBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull ImageView iconLife,
            @NonNull ProgressBar progressBar,
            @NonNull RecyclerView recyclerHealth,
            @NonNull LayoutPagerTitleBaseBinding titleView,
            @NonNull TextView tvLifeName,
            @NonNull TextView tvLifeText,
            @NonNull LinearLayout viewHealthDetail) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.iconLife = iconLife;
        this.progressBar = progressBar;
        this.recyclerHealth = recyclerHealth;
        this.titleView = titleView;
        this.tvLifeName = tvLifeName;
        this.tvLifeText = tvLifeText;
        this.viewHealthDetail = viewHealthDetail;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherHealthBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the inflater builds no layout params for the root and its layout_
        // attributes are lost.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherHealthBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_health_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherHealthBaseBinding bind(@NonNull View rootView) {
        // The same cast object is stored twice, once as the private root and once as the public
        // activityRoot.
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // The nested binding is created before the list lookup; if a later view is missing, it
            // is dropped with the other locals.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.recycler_health;
            RecyclerView recyclerHealth = ViewBindings.findChildViewById(rootView, id);
            if (recyclerHealth == null) {
                break missingId;
            }

            id = R.id.progress_bar;
            // Declared as ProgressBar, so a view of another class with this id throws
            // ClassCastException at this assignment.
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.view_health_detail;
            LinearLayout viewHealthDetail = ViewBindings.findChildViewById(rootView, id);
            if (viewHealthDetail == null) {
                break missingId;
            }

            id = R.id.icon_life;
            ImageView iconLife = ViewBindings.findChildViewById(rootView, id);
            if (iconLife == null) {
                break missingId;
            }

            id = R.id.tv_life_name;
            TextView tvLifeName = ViewBindings.findChildViewById(rootView, id);
            if (tvLifeName == null) {
                break missingId;
            }

            id = R.id.tv_life_text;
            TextView tvLifeText = ViewBindings.findChildViewById(rootView, id);
            if (tvLifeText == null) {
                break missingId;
            }

            // Reached only when every lookup returned non-null, which is what backs the @NonNull
            // fields.
            return new ActivityWeatherHealthBaseBinding((LinearLayout) rootView, activityRoot,
                    iconLife, progressBar, recyclerHealth, titleView, tvLifeName, tvLifeText,
                    viewHealthDetail);
        }
        // Example: a layout lacking tv_life_text passes the first six checks and leaves the block
        // with id equal to R.id.tv_life_text, and the exception message ends in id/tv_life_text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
