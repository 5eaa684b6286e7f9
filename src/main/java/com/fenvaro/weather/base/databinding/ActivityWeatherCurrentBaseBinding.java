/*
 * Wraps the current-conditions layout in a holder with one final field per required view. Both
 * inflate overloads end in bind, which looks up each child by id in a fixed order and wraps the
 * title include in its own binding. Only then does bind call the private constructor. The first
 * absent view ends the search with a NullPointerException naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_current_base.xml: current conditions, the icon, temperature
 * and description over the detail list.
 */
public final class ActivityWeatherCurrentBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView; bind derives both from the one root cast.
     */
    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final ImageView ivMainIc;

    @NonNull
    public final TextView layoutHealthBtn;

    @NonNull
    public final RecyclerView layoutItems;

    /**
     * A nested binding built from the included title layout, not a raw view.
     */
    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    @NonNull
    public final TextView tvMainDescribe;

    @NonNull
    public final TextView tvMainTemp;

    @NonNull
    public final View viewDividerLine;

    private ActivityWeatherCurrentBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull ImageView ivMainIc,
            @NonNull TextView layoutHealthBtn,
            @NonNull RecyclerView layoutItems,
            @NonNull LayoutPagerTitleBaseBinding titleView,
            @NonNull TextView tvMainDescribe,
            @NonNull TextView tvMainTemp,
            @NonNull View viewDividerLine) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.ivMainIc = ivMainIc;
        this.layoutHealthBtn = layoutHealthBtn;
        this.layoutItems = layoutItems;
        this.titleView = titleView;
        this.tvMainDescribe = tvMainDescribe;
        this.tvMainTemp = tvMainTemp;
        this.viewDividerLine = viewDividerLine;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherCurrentBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has nothing to build layout params from, so the root's
        // layout_ attributes are dropped.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherCurrentBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_current_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherCurrentBaseBinding bind(@NonNull View rootView) {
        // The cast assumes the layout's root is a LinearLayout; any other root type throws
        // ClassCastException before any lookup.
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            // The search runs over rootView's descendants and returns null when no view carries
            // the id; title_view is checked first, so it is the one reported if it and later views
            // are all missing.
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.iv_main_ic;
            // The result is cast to the declared type at assignment, so a view with this id but of
            // another class throws ClassCastException instead of breaking out.
            ImageView ivMainIc = ViewBindings.findChildViewById(rootView, id);
            if (ivMainIc == null) {
                break missingId;
            }

            id = R.id.tv_main_temp;
            TextView tvMainTemp = ViewBindings.findChildViewById(rootView, id);
            if (tvMainTemp == null) {
                break missingId;
            }

            id = R.id.tv_main_describe;
            TextView tvMainDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvMainDescribe == null) {
                break missingId;
            }

            id = R.id.view_divider_line;
            View viewDividerLine = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLine == null) {
                break missingId;
            }

            id = R.id.layout_items;
            RecyclerView layoutItems = ViewBindings.findChildViewById(rootView, id);
            if (layoutItems == null) {
                break missingId;
            }

            id = R.id.layout_health_btn;
            TextView layoutHealthBtn = ViewBindings.findChildViewById(rootView, id);
            if (layoutHealthBtn == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeeded, so every field is non-null as
            // annotated.
            return new ActivityWeatherCurrentBaseBinding((LinearLayout) rootView, activityRoot,
                    ivMainIc, layoutHealthBtn, layoutItems, titleView, tvMainDescribe, tvMainTemp,
                    viewDividerLine);
        }
        // Runs only after a break; the message ends in the type/entry name, for example
        // id/layout_items when the list is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
