/*
 * Binds the trend screen layout's views to typed, final fields so callers can reach them without
 * doing their own id lookups. Either inflate overload inflates the layout and passes the new root
 * to bind. bind casts the root, looks up each required id under it in a fixed order, and hands
 * every result to the private constructor in one call. The first lookup that misses stops binding
 * with a NullPointerException naming that id, so an instance exists only with every field set. The
 * instance holds no other state, and the views belong to the hierarchy returned by getRoot.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvaro.weather.view.chart.view.CatalogView;
import com.fenvaro.weather.view.chart.view.TrendHorizontalScrollView;
import com.fenvaro.weather.view.chart.view.TrendLineChartView;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_weather_trend_base.xml: the trend screen, five chart sections (wind,
 * precipitation, feels-like, visibility, UV).
 */
public final class ActivityWeatherTrendBaseBinding implements ViewBinding {
    /**
     * The inflated layout root returned by getRoot; bind passes it as the same object it stores in
     * activityRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same LinearLayout as rootView, exposed as a public field; bind takes it from a cast of
     * the root rather than an id lookup.
     */
    @NonNull
    public final LinearLayout activityRoot;

    /**
     * Required image view under the btn_inf id; bind searches for it between the wind speed title
     * and the wind speed catalog, so a missing btn_inf is reported before any missing wind chart
     * view.
     */
    @NonNull
    public final ImageView btnInf;

    /**
     * One of five CatalogView fields, one per section; in every section bind looks up the catalog
     * just before that section's scroll view.
     */
    @NonNull
    public final CatalogView feelLikeCatalog;

    /**
     * One of five TrendLineChartView fields; each is bound after its section's scroll view and
     * before its divider.
     */
    @NonNull
    public final TrendLineChartView feelLikeChart;

    /**
     * Each section's LinearLayout parent is the first view searched in that section, so a layout
     * missing a whole section reports that parent's id.
     */
    @NonNull
    public final LinearLayout feelLikeLayoutParent;

    /**
     * Each section's TrendHorizontalScrollView is looked up right before the chart of the same
     * section.
     */
    @NonNull
    public final TrendHorizontalScrollView feelLikeScroll;

    @NonNull
    public final TextView feelLikeTitle;

    @NonNull
    public final CatalogView precipitationCatalog;

    @NonNull
    public final TrendLineChartView precipitationChart;

    @NonNull
    public final LinearLayout precipitationLayoutParent;

    @NonNull
    public final TrendHorizontalScrollView precipitationScroll;

    @NonNull
    public final TextView precipitationTitle;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Rain switch, looked up among the precipitation views between their title and catalog; the
     * binding only holds the reference and attaches no listener.
     */
    @NonNull
    public final SwitchCompat swRain;

    /**
     * A nested binding rather than a plain view: bind finds the view under title_view and wraps it
     * with LayoutPagerTitleBaseBinding.bind, and the title's own children are reached through this
     * field.
     */
    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    @NonNull
    public final CatalogView uvIndexCatalog;

    @NonNull
    public final TrendLineChartView uvIndexChart;

    /**
     * Second ImageView besides btnInf; both are required, so a layout without the UV info icon
     * cannot be bound.
     */
    @NonNull
    public final ImageView uvIndexInfo;

    @NonNull
    public final LinearLayout uvIndexLayoutParent;

    @NonNull
    public final TrendHorizontalScrollView uvIndexScroll;

    @NonNull
    public final TextView uvIndexTitle;

    /**
     * The only TextView in any section besides a title; the other four sections each hold just one
     * TextView.
     */
    @NonNull
    public final TextView uvIndexValueNow;

    /**
     * Dividers are typed as plain View because nothing here needs more. There is one per section,
     * and in each section bind looks up the divider last.
     */
    @NonNull
    public final View viewDividerLineFeelLike;

    @NonNull
    public final View viewDividerLinePrecipitation;

    @NonNull
    public final View viewDividerLineUvIndex;

    @NonNull
    public final View viewDividerLineVisibility;

    @NonNull
    public final View viewDividerLineWind;

    @NonNull
    public final CatalogView visibilityCatalog;

    @NonNull
    public final TrendLineChartView visibilityChart;

    @NonNull
    public final LinearLayout visibilityLayoutParent;

    @NonNull
    public final TrendHorizontalScrollView visibilityScroll;

    @NonNull
    public final TextView visibilityTitle;

    @NonNull
    public final LinearLayout windLayoutParent;

    @NonNull
    public final CatalogView windSpeedCatalog;

    @NonNull
    public final TrendLineChartView windSpeedChart;

    @NonNull
    public final TrendHorizontalScrollView windSpeedScroll;

    @NonNull
    public final TextView windSpeedTitle;

    /**
     * Private, so instances come only from bind, and each argument is stored unchanged. Several
     * parameters share a type (six TextView, five each of CatalogView, TrendLineChartView and
     * TrendHorizontalScrollView, five plain View). Because of this, the call in bind must keep
     * this exact order: swapping feelLikeTitle and precipitationTitle still compiles but leaves
     * each field pointing at the other section's title.
     */
    private ActivityWeatherTrendBaseBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout activityRoot,
            @NonNull ImageView btnInf,
            @NonNull CatalogView feelLikeCatalog,
            @NonNull TrendLineChartView feelLikeChart,
            @NonNull LinearLayout feelLikeLayoutParent,
            @NonNull TrendHorizontalScrollView feelLikeScroll,
            @NonNull TextView feelLikeTitle,
            @NonNull CatalogView precipitationCatalog,
            @NonNull TrendLineChartView precipitationChart,
            @NonNull LinearLayout precipitationLayoutParent,
            @NonNull TrendHorizontalScrollView precipitationScroll,
            @NonNull TextView precipitationTitle,
            @NonNull NestedScrollView scrollView,
            @NonNull SwitchCompat swRain,
            @NonNull LayoutPagerTitleBaseBinding titleView,
            @NonNull CatalogView uvIndexCatalog,
            @NonNull TrendLineChartView uvIndexChart,
            @NonNull ImageView uvIndexInfo,
            @NonNull LinearLayout uvIndexLayoutParent,
            @NonNull TrendHorizontalScrollView uvIndexScroll,
            @NonNull TextView uvIndexTitle,
            @NonNull TextView uvIndexValueNow,
            @NonNull View viewDividerLineFeelLike,
            @NonNull View viewDividerLinePrecipitation,
            @NonNull View viewDividerLineUvIndex,
            @NonNull View viewDividerLineVisibility,
            @NonNull View viewDividerLineWind,
            @NonNull CatalogView visibilityCatalog,
            @NonNull TrendLineChartView visibilityChart,
            @NonNull LinearLayout visibilityLayoutParent,
            @NonNull TrendHorizontalScrollView visibilityScroll,
            @NonNull TextView visibilityTitle,
            @NonNull LinearLayout windLayoutParent,
            @NonNull CatalogView windSpeedCatalog,
            @NonNull TrendLineChartView windSpeedChart,
            @NonNull TrendHorizontalScrollView windSpeedScroll,
            @NonNull TextView windSpeedTitle) {
        // Plain assignments with no checks; non-null values are ensured by the lookups in bind,
        // not here.
        this.rootView = rootView;
        this.activityRoot = activityRoot;
        this.btnInf = btnInf;
        this.feelLikeCatalog = feelLikeCatalog;
        this.feelLikeChart = feelLikeChart;
        this.feelLikeLayoutParent = feelLikeLayoutParent;
        this.feelLikeScroll = feelLikeScroll;
        this.feelLikeTitle = feelLikeTitle;
        this.precipitationCatalog = precipitationCatalog;
        this.precipitationChart = precipitationChart;
        this.precipitationLayoutParent = precipitationLayoutParent;
        this.precipitationScroll = precipitationScroll;
        this.precipitationTitle = precipitationTitle;
        this.scrollView = scrollView;
        this.swRain = swRain;
        this.titleView = titleView;
        this.uvIndexCatalog = uvIndexCatalog;
        this.uvIndexChart = uvIndexChart;
        this.uvIndexInfo = uvIndexInfo;
        this.uvIndexLayoutParent = uvIndexLayoutParent;
        this.uvIndexScroll = uvIndexScroll;
        this.uvIndexTitle = uvIndexTitle;
        this.uvIndexValueNow = uvIndexValueNow;
        this.viewDividerLineFeelLike = viewDividerLineFeelLike;
        this.viewDividerLinePrecipitation = viewDividerLinePrecipitation;
        this.viewDividerLineUvIndex = viewDividerLineUvIndex;
        this.viewDividerLineVisibility = viewDividerLineVisibility;
        this.viewDividerLineWind = viewDividerLineWind;
        this.visibilityCatalog = visibilityCatalog;
        this.visibilityChart = visibilityChart;
        this.visibilityLayoutParent = visibilityLayoutParent;
        this.visibilityScroll = visibilityScroll;
        this.visibilityTitle = visibilityTitle;
        this.windLayoutParent = windLayoutParent;
        this.windSpeedCatalog = windSpeedCatalog;
        this.windSpeedChart = windSpeedChart;
        this.windSpeedScroll = windSpeedScroll;
        this.windSpeedTitle = windSpeedTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // The outermost LinearLayout, the one view a caller adds to a window or parent; it is the
        // same object as activityRoot.
        return rootView;
    }

    @NonNull
    public static ActivityWeatherTrendBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root element's layout_ attributes get no container to become
        // LayoutParams, and nothing is attached; the caller places getRoot itself.
        return inflate(inflater, null, false);
    }

    /**
     * Because attachToRoot is passed as false, a non-null parent only supplies the LayoutParams
     * type for the inflated root. It receives the view only through the addView below, and only
     * when attachToParent is true.
     */
    @NonNull
    public static ActivityWeatherTrendBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_weather_trend_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding starts from the same root whether or not it was attached, and lookups search
        // only under that root, so attaching first does not change which views are found.
        return bind(root);
    }

    /**
     * Binds an already inflated hierarchy. The root is cast to LinearLayout first, so a root of
     * any other type fails with ClassCastException before any id is checked. Every lookup below is
     * required and none is optional, so a layout variant that drops any one of these views cannot
     * be bound here.
     */
    @NonNull
    public static ActivityWeatherTrendBaseBinding bind(@NonNull View rootView) {
        LinearLayout activityRoot = (LinearLayout) rootView;
        // Declared before the block and not initialised. Every path through the block assigns it
        // before any break, so Java's definite-assignment rules accept the read after the block.
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            // id is set before each lookup, so on a miss it holds the id that failed. When several
            // views are missing, the order here decides which one is reported: title_view first,
            // then scroll_view, then the wind views.
            id = R.id.title_view;
            // Searches the children of rootView and their subtrees, not rootView itself, and
            // yields null when no view carries the id.
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // The included title is bound through its own binding class before any other view is
            // searched.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.scroll_view;
            // The lookup result is assigned to the declared type, so a view of another class under
            // this id throws ClassCastException here instead of producing the missing-id error.
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // The wind section runs parent, title, btn_inf, catalog, scroll, chart, divider. The
            // other sections repeat parent, title, catalog, scroll, chart, divider, with their own
            // extra views after the title.
            id = R.id.wind_layout_parent;
            LinearLayout windLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (windLayoutParent == null) {
                break missingId;
            }

            id = R.id.wind_speed_title;
            TextView windSpeedTitle = ViewBindings.findChildViewById(rootView, id);
            if (windSpeedTitle == null) {
                break missingId;
            }

            id = R.id.btn_inf;
            ImageView btnInf = ViewBindings.findChildViewById(rootView, id);
            if (btnInf == null) {
                break missingId;
            }

            id = R.id.wind_speed_catalog;
            CatalogView windSpeedCatalog = ViewBindings.findChildViewById(rootView, id);
            if (windSpeedCatalog == null) {
                break missingId;
            }

            id = R.id.wind_speed_scroll;
            TrendHorizontalScrollView windSpeedScroll = ViewBindings.findChildViewById(rootView, id);
            if (windSpeedScroll == null) {
                break missingId;
            }

            id = R.id.wind_speed_chart;
            TrendLineChartView windSpeedChart = ViewBindings.findChildViewById(rootView, id);
            if (windSpeedChart == null) {
                break missingId;
            }

            id = R.id.view_divider_line_wind;
            View viewDividerLineWind = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLineWind == null) {
                break missingId;
            }

            // The precipitation section adds sw_rain between its title and catalog.
            id = R.id.precipitation_layout_parent;
            LinearLayout precipitationLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (precipitationLayoutParent == null) {
                break missingId;
            }

            id = R.id.precipitation_title;
            TextView precipitationTitle = ViewBindings.findChildViewById(rootView, id);
            if (precipitationTitle == null) {
                break missingId;
            }

            id = R.id.sw_rain;
            SwitchCompat swRain = ViewBindings.findChildViewById(rootView, id);
            if (swRain == null) {
                break missingId;
            }

            id = R.id.precipitation_catalog;
            CatalogView precipitationCatalog = ViewBindings.findChildViewById(rootView, id);
            if (precipitationCatalog == null) {
                break missingId;
            }

            id = R.id.precipitation_scroll;
            TrendHorizontalScrollView precipitationScroll = ViewBindings.findChildViewById(rootView, id);
            if (precipitationScroll == null) {
                break missingId;
            }

            id = R.id.precipitation_chart;
            TrendLineChartView precipitationChart = ViewBindings.findChildViewById(rootView, id);
            if (precipitationChart == null) {
                break missingId;
            }

            id = R.id.view_divider_line_precipitation;
            View viewDividerLinePrecipitation = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLinePrecipitation == null) {
                break missingId;
            }

            // The feels-like section, like visibility below, has no extra views beyond the common
            // six.
            id = R.id.feel_like_layout_parent;
            LinearLayout feelLikeLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (feelLikeLayoutParent == null) {
                break missingId;
            }

            id = R.id.feel_like_title;
            TextView feelLikeTitle = ViewBindings.findChildViewById(rootView, id);
            if (feelLikeTitle == null) {
                break missingId;
            }

            id = R.id.feel_like_catalog;
            CatalogView feelLikeCatalog = ViewBindings.findChildViewById(rootView, id);
            if (feelLikeCatalog == null) {
                break missingId;
            }

            id = R.id.feel_like_scroll;
            TrendHorizontalScrollView feelLikeScroll = ViewBindings.findChildViewById(rootView, id);
            if (feelLikeScroll == null) {
                break missingId;
            }

            id = R.id.feel_like_chart;
            TrendLineChartView feelLikeChart = ViewBindings.findChildViewById(rootView, id);
            if (feelLikeChart == null) {
                break missingId;
            }

            id = R.id.view_divider_line_feel_like;
            View viewDividerLineFeelLike = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLineFeelLike == null) {
                break missingId;
            }

            id = R.id.visibility_layout_parent;
            LinearLayout visibilityLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (visibilityLayoutParent == null) {
                break missingId;
            }

            id = R.id.visibility_title;
            TextView visibilityTitle = ViewBindings.findChildViewById(rootView, id);
            if (visibilityTitle == null) {
                break missingId;
            }

            id = R.id.visibility_catalog;
            CatalogView visibilityCatalog = ViewBindings.findChildViewById(rootView, id);
            if (visibilityCatalog == null) {
                break missingId;
            }

            id = R.id.visibility_scroll;
            TrendHorizontalScrollView visibilityScroll = ViewBindings.findChildViewById(rootView, id);
            if (visibilityScroll == null) {
                break missingId;
            }

            id = R.id.visibility_chart;
            TrendLineChartView visibilityChart = ViewBindings.findChildViewById(rootView, id);
            if (visibilityChart == null) {
                break missingId;
            }

            id = R.id.view_divider_line_visibility;
            View viewDividerLineVisibility = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLineVisibility == null) {
                break missingId;
            }

            // The UV section has the most views: after its title come the current value text and
            // the info image, both checked before the catalog.
            id = R.id.uv_index_layout_parent;
            LinearLayout uvIndexLayoutParent = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexLayoutParent == null) {
                break missingId;
            }

            id = R.id.uv_index_title;
            TextView uvIndexTitle = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexTitle == null) {
                break missingId;
            }

            id = R.id.uv_index_value_now;
            TextView uvIndexValueNow = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexValueNow == null) {
                break missingId;
            }

            id = R.id.uv_index_info;
            ImageView uvIndexInfo = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexInfo == null) {
                break missingId;
            }

            id = R.id.uv_index_catalog;
            CatalogView uvIndexCatalog = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexCatalog == null) {
                break missingId;
            }

            id = R.id.uv_index_scroll;
            TrendHorizontalScrollView uvIndexScroll = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexScroll == null) {
                break missingId;
            }

            id = R.id.uv_index_chart;
            TrendLineChartView uvIndexChart = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexChart == null) {
                break missingId;
            }

            // This is the last lookup, so reaching the return below means all required ids
            // resolved.
            id = R.id.view_divider_line_uv_index;
            View viewDividerLineUvIndex = ViewBindings.findChildViewById(rootView, id);
            if (viewDividerLineUvIndex == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order, which is alphabetical by name
            // after rootView, not the lookup order above. rootView and activityRoot are passed as
            // the same object twice.
            return new ActivityWeatherTrendBaseBinding((LinearLayout) rootView, activityRoot,
                    btnInf, feelLikeCatalog, feelLikeChart, feelLikeLayoutParent, feelLikeScroll,
                    feelLikeTitle, precipitationCatalog, precipitationChart, precipitationLayoutParent,
                    precipitationScroll, precipitationTitle, scrollView, swRain, titleView,
                    uvIndexCatalog, uvIndexChart, uvIndexInfo, uvIndexLayoutParent, uvIndexScroll,
                    uvIndexTitle, uvIndexValueNow, viewDividerLineFeelLike, viewDividerLinePrecipitation,
                    viewDividerLineUvIndex, viewDividerLineVisibility, viewDividerLineWind,
                    visibilityCatalog, visibilityChart, visibilityLayoutParent, visibilityScroll,
                    visibilityTitle, windLayoutParent, windSpeedCatalog, windSpeedChart, windSpeedScroll,
                    windSpeedTitle);
        }
        // Reached only through a break. getResourceName turns the integer id into a full name of
        // the form package:type/entry, so a missing rain switch gives a name ending in id/sw_rain.
        String missingId = rootView.getResources().getResourceName(id);
        // An unchecked exception, so callers need no try block, and no partially filled binding is
        // ever returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
