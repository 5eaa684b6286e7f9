/*
 * Wraps an inflated activity_msn_news_base layout: a title bar bound through its own binding
 * class, a SmartRefreshLayout, the news RecyclerView and a progress bar. inflate builds the tree
 * and hands the root to bind. bind resolves the four children by id in order and throws a
 * NullPointerException naming the first absent id, so every field of a returned binding is set.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_msn_news_base.xml: the news list, a load-more list under a title bar.
 */
public final class ActivityMsnNewsBaseBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ProgressBar newsPb;

    @NonNull
    public final RecyclerView recyclerNews;

    /**
     * The layout must declare refresh_layout with this library class or a subclass for the typed
     * lookup to succeed without ClassCastException.
     */
    @NonNull
    public final SmartRefreshLayout refreshLayout;

    /**
     * This field holds a LayoutPagerTitleBaseBinding rather than a view, so the title's own
     * children are reached through this field's members.
     */
    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    private ActivityMsnNewsBaseBinding(@NonNull LinearLayout rootView,
            @NonNull ProgressBar newsPb,
            @NonNull RecyclerView recyclerNews,
            @NonNull SmartRefreshLayout refreshLayout,
            @NonNull LayoutPagerTitleBaseBinding titleView) {
        this.rootView = rootView;
        this.newsPb = newsPb;
        this.recyclerNews = recyclerNews;
        this.refreshLayout = refreshLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMsnNewsBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMsnNewsBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_msn_news_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMsnNewsBaseBinding bind(@NonNull View rootView) {
        // Unlike the screens that expose activityRoot, this method makes no cast up front. The
        // root is cast only when the binding is built, so a wrong root type fails after all four
        // lookups succeed.
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // The title binding is created before refresh_layout is checked, so its bind runs even
            // when a later lookup ends in the missing-view exception.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.refresh_layout;
            SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.recycler_news;
            RecyclerView recyclerNews = ViewBindings.findChildViewById(rootView, id);
            if (recyclerNews == null) {
                break missingId;
            }

            id = R.id.news_pb;
            ProgressBar newsPb = ViewBindings.findChildViewById(rootView, id);
            if (newsPb == null) {
                break missingId;
            }

            return new ActivityMsnNewsBaseBinding((LinearLayout) rootView, newsPb, recyclerNews,
                    refreshLayout, titleView);
        }
        // Example: if title_view and refresh_layout are present but recycler_news is absent, id is
        // R.id.recycler_news here, and news_pb is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
