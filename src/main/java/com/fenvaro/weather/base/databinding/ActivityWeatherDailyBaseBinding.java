/*
 * Wraps the daily forecast layout in a holder whose fields are fixed at construction. The
 * three-argument inflate inflates detached, adds the view to the parent on request, and passes it
 * to bind. bind resolves the title include first, then the app bar, day tabs, divider, pager and
 * progress bar, and builds the instance only when all six are present. A missing view ends the
 * search early and is reported by its resource name in a NullPointerException.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.fenvaro.weather.view.widget.rvvp.TabRecyclerView;
import com.google.android.material.appbar.AppBarLayout;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_daily_base.xml: the daily forecast, a day tab strip in an app
 * bar over the page pager.
 */
public final class ActivityWeatherDailyBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout activityRoot;

    @NonNull
    public final AppBarLayout appBar;

    @NonNull
    public final ViewPager2 dailyPager;

    /**
     * A project widget from the rvvp package; bind needs a view of this class or a subclass under
     * daily_rv.
     */
    @NonNull
    public final TabRecyclerView dailyRv;

    @NonNull
    public final View dividerView;

    @NonNull
    public final ProgressBar loadingBar;

    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    private ActivityWeatherDailyBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull AppBarLayout appBar,
            @NonNull ViewPager2 dailyPager,
            @NonNull TabRecyclerView dailyRv,
            @NonNull View dividerView,
            @NonNull ProgressBar loadingBar,
            @NonNull LayoutPagerTitleBaseBinding titleView) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.appBar = appBar;
        this.dailyPager = dailyPager;
        this.dailyRv = dailyRv;
        this.dividerView = dividerView;
        this.loadingBar = loadingBar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityWeatherDailyBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience overload for callers that place the root themselves; no parent means no
        // layout params are built.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityWeatherDailyBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_daily_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityWeatherDailyBaseBinding bind(@NonNull View rootView) {
        // activityRoot and rootView end up as the same instance, both from this cast.
        LinearLayout activityRoot = (LinearLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // Converted to its own binding class as soon as it is found, before the remaining
            // lookups.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.app_bar;
            // Each later lookup also searches from rootView, not from the app bar, so views nested
            // inside it are still found by id.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.daily_rv;
            TabRecyclerView dailyRv = ViewBindings.findChildViewById(rootView, id);
            if (dailyRv == null) {
                break missingId;
            }

            id = R.id.divider_view;
            View dividerView = ViewBindings.findChildViewById(rootView, id);
            if (dividerView == null) {
                break missingId;
            }

            id = R.id.daily_pager;
            ViewPager2 dailyPager = ViewBindings.findChildViewById(rootView, id);
            if (dailyPager == null) {
                break missingId;
            }

            id = R.id.loading_bar;
            ProgressBar loadingBar = ViewBindings.findChildViewById(rootView, id);
            if (loadingBar == null) {
                break missingId;
            }

            // Argument order follows the constructor's alphabetical parameters, not the lookup
            // order, so both must change together when a view is added.
            return new ActivityWeatherDailyBaseBinding((LinearLayout) rootView, activityRoot,
                    appBar, dailyPager, dailyRv, dividerView, loadingBar, titleView);
        }
        // Example: a layout without the pager breaks out with id set to R.id.daily_pager, the
        // message names that entry, and the views already found are discarded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
