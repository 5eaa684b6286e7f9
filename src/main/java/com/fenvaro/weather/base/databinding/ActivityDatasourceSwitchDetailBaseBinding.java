/*
 * Binds the data source comparison layout to typed fields: inflate builds
 * R.layout.activity_datasource_switch_detail_base and hands its root to bind. bind checks
 * title_view, tab_layout, layout_datasource_pager and btn_confirm in that order, and wraps the
 * title in a nested LayoutPagerTitleBaseBinding. The first missing id ends in a
 * NullPointerException naming it; otherwise all four are stored with the root, which is reachable
 * only through getRoot.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_datasource_switch_detail_base.xml: the data source comparison, tabs
 * over a pager of now, hourly and daily pages.
 */
public final class ActivityDatasourceSwitchDetailBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final ViewPager layoutDatasourcePager;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    /**
     * Parameters are in alphabetical order after rootView, and all four differ in type, so a
     * misordered argument fails to compile.
     */
    private ActivityDatasourceSwitchDetailBaseBinding(@NonNull LinearLayout rootView,
            @NonNull TextView btnConfirm,
            @NonNull ViewPager layoutDatasourcePager,
            @NonNull TabLayout tabLayout,
            @NonNull LayoutPagerTitleBaseBinding titleView) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.layoutDatasourcePager = layoutDatasourcePager;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDatasourceSwitchDetailBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent supplies layout params for the root even when attachToParent is false; addView below
     * happens only when attaching.
     */
    @NonNull
    public static ActivityDatasourceSwitchDetailBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_datasource_switch_detail_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Bound after attaching, so a missing view throws with the root already inside parent.
        return bind(root);
    }

    @NonNull
    public static ActivityDatasourceSwitchDetailBaseBinding bind(@NonNull View rootView) {
        // No cast is done up front; a root of another class gets through every lookup and fails
        // only at the constructor call.
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // Runs only on a non-null view; the nested binding is discarded if a later lookup
            // fails.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.tab_layout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.layout_datasource_pager;
            ViewPager layoutDatasourcePager = ViewBindings.findChildViewById(rootView, id);
            if (layoutDatasourcePager == null) {
                break missingId;
            }

            id = R.id.btn_confirm;
            TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
            if (btnConfirm == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed. The cast to LinearLayout happens here,
            // last.
            return new ActivityDatasourceSwitchDetailBaseBinding((LinearLayout) rootView,
                    btnConfirm, layoutDatasourcePager, tabLayout, titleView);
        }
        // Only a break leads here, so id is the first missing view in lookup order, for example
        // tab_layout if both the tabs and the pager are absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
