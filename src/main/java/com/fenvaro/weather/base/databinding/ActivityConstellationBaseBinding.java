/*
 * Binds the horoscope layout to typed fields, following the same inflate-then-bind path. bind
 * checks fourteen ids in a fixed order, and one of them, title_view, is turned into a nested
 * LayoutPagerTitleBaseBinding. A failed lookup exits the labelled block and ends in a
 * NullPointerException naming that id. Otherwise the private constructor stores every view, with
 * the CoordinatorLayout root stored as both rootView and activityRoot.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvaro.weather.view.widget.view.MainViewPager;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_constellation_base.xml: the horoscope screen, a collapsing header with
 * the current sign over a tab strip and pager.
 */
public final class ActivityConstellationBaseBinding implements ViewBinding {
    /**
     * Same object as activityRoot; it is returned by getRoot.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final CoordinatorLayout activityRoot;

    @NonNull
    public final AppBarLayout appBar;

    /**
     * Typed as plain View, so bind accepts a view of any class under constellation_header_layout,
     * and callers get no layout-specific methods without casting.
     */
    @NonNull
    public final View constellationHeaderLayout;

    @NonNull
    public final MainViewPager constellationPage;

    @NonNull
    public final TabLayout constellationTabLayout;

    @NonNull
    public final LinearLayout currentConstellationHeaderLayout;

    @NonNull
    public final TextView errorTextTv;

    @NonNull
    public final ImageView itemChangeBtn;

    @NonNull
    public final TextView itemConstellationDateTv;

    @NonNull
    public final ImageView itemConstellationIcon;

    @NonNull
    public final TextView itemConstellationNameTv;

    @NonNull
    public final LinearLayout loadingErrorLayout;

    @NonNull
    public final ProgressBar progressCircular;

    @NonNull
    public final ImageView refreshBtn;

    /**
     * Holds the binding of the included title layout rather than its raw view, and the title's
     * children are reached through that binding's own fields.
     */
    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    /**
     * Sixteen parameters in alphabetical order after rootView. itemChangeBtn,
     * itemConstellationIcon and refreshBtn are all ImageView, and the three TextView fields also
     * share a type, so a reordered argument here compiles and mis-wires the views without any
     * error.
     */
    private ActivityConstellationBaseBinding(@NonNull CoordinatorLayout rootView,
            @NonNull CoordinatorLayout activityRoot,
            @NonNull AppBarLayout appBar,
            @NonNull View constellationHeaderLayout,
            @NonNull MainViewPager constellationPage,
            @NonNull TabLayout constellationTabLayout,
            @NonNull LinearLayout currentConstellationHeaderLayout,
            @NonNull TextView errorTextTv,
            @NonNull ImageView itemChangeBtn,
            @NonNull TextView itemConstellationDateTv,
            @NonNull ImageView itemConstellationIcon,
            @NonNull TextView itemConstellationNameTv,
            @NonNull LinearLayout loadingErrorLayout,
            @NonNull ProgressBar progressCircular,
            @NonNull ImageView refreshBtn,
            @NonNull LayoutPagerTitleBaseBinding titleView) {
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.appBar = appBar;
        this.constellationHeaderLayout = constellationHeaderLayout;
        this.constellationPage = constellationPage;
        this.constellationTabLayout = constellationTabLayout;
        this.currentConstellationHeaderLayout = currentConstellationHeaderLayout;
        this.errorTextTv = errorTextTv;
        this.itemChangeBtn = itemChangeBtn;
        this.itemConstellationDateTv = itemConstellationDateTv;
        this.itemConstellationIcon = itemConstellationIcon;
        this.itemConstellationNameTv = itemConstellationNameTv;
        this.loadingErrorLayout = loadingErrorLayout;
        this.progressCircular = progressCircular;
        this.refreshBtn = refreshBtn;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConstellationBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with attachToParent false: the root is never attached, and
        // its layout_ attributes get no parent params.
        return inflate(inflater, null, false);
    }

    /**
     * parent is handed to the inflater even when not attaching, so the root's layout params are
     * built for that parent's type.
     */
    @NonNull
    public static ActivityConstellationBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_constellation_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Runs after addView, so a failed bind leaves the root already attached to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityConstellationBaseBinding bind(@NonNull View rootView) {
        // Cast before any lookup: a root of another class throws ClassCastException, never the
        // missing-view message.
        CoordinatorLayout activityRoot = (CoordinatorLayout) rootView;
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.app_bar;
            // The result is cast to AppBarLayout at this assignment, so a view with this id of a
            // different class fails with ClassCastException rather than with the missing-view
            // message.
            AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }

            id = R.id.current_constellation_header_layout;
            LinearLayout currentConstellationHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (currentConstellationHeaderLayout == null) {
                break missingId;
            }

            id = R.id.item_constellation_icon;
            ImageView itemConstellationIcon = ViewBindings.findChildViewById(rootView, id);
            if (itemConstellationIcon == null) {
                break missingId;
            }

            id = R.id.item_constellation_name_tv;
            TextView itemConstellationNameTv = ViewBindings.findChildViewById(rootView, id);
            if (itemConstellationNameTv == null) {
                break missingId;
            }

            id = R.id.item_constellation_date_tv;
            TextView itemConstellationDateTv = ViewBindings.findChildViewById(rootView, id);
            if (itemConstellationDateTv == null) {
                break missingId;
            }

            id = R.id.item_change_btn;
            ImageView itemChangeBtn = ViewBindings.findChildViewById(rootView, id);
            if (itemChangeBtn == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // Bound right after the null check and before the remaining lookups, so it runs only
            // on a view that exists. If constellation_header_layout is missing later, this nested
            // binding is simply discarded.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.constellation_header_layout;
            // Checked after title_view, so if both are missing, only title_view is named in the
            // message.
            View constellationHeaderLayout = ViewBindings.findChildViewById(rootView, id);
            if (constellationHeaderLayout == null) {
                break missingId;
            }

            id = R.id.constellation_tab_layout;
            TabLayout constellationTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (constellationTabLayout == null) {
                break missingId;
            }

            id = R.id.constellation_page;
            // Assigned to the MainViewPager subtype, so a plain pager under constellation_page
            // would fail here with ClassCastException.
            MainViewPager constellationPage = ViewBindings.findChildViewById(rootView, id);
            if (constellationPage == null) {
                break missingId;
            }

            id = R.id.progress_circular;
            ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
            if (progressCircular == null) {
                break missingId;
            }

            id = R.id.loading_error_layout;
            LinearLayout loadingErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (loadingErrorLayout == null) {
                break missingId;
            }

            id = R.id.error_text_tv;
            TextView errorTextTv = ViewBindings.findChildViewById(rootView, id);
            if (errorTextTv == null) {
                break missingId;
            }

            id = R.id.refresh_btn;
            ImageView refreshBtn = ViewBindings.findChildViewById(rootView, id);
            if (refreshBtn == null) {
                break missingId;
            }

            // Reached only when all fourteen lookups found a view, so no @NonNull field ends up
            // null.
            return new ActivityConstellationBaseBinding((CoordinatorLayout) rootView,
                    activityRoot, appBar, constellationHeaderLayout, constellationPage,
                    constellationTabLayout, currentConstellationHeaderLayout, errorTextTv, itemChangeBtn,
                    itemConstellationDateTv, itemConstellationIcon, itemConstellationNameTv,
                    loadingErrorLayout, progressCircular, refreshBtn, titleView);
        }
        // Only a break reaches here, so id is the first absent view in lookup order.
        // getResourceName gives it in package:type/entry form, for example ending in
        // id/refresh_btn if only the refresh button was missing.
        String missingId = rootView.getResources().getResourceName(id);
        // Surfaces a broken layout at bind time, not later as a null field dereference in the
        // screen code.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
