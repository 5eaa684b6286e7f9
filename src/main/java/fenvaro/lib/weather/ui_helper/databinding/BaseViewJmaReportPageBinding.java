/*
 * Binds the report page: a RecyclerView for the list, a custom report web view for one entry's
 * details and a progress bar, all under a FrameLayout root. inflate feeds bind, which resolves the
 * three views by id and fails on the first missing one. Callers then drive the list, the detail
 * view and the loading state through the public fields.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import fenvaro.lib.weather.ui_helper.scene_helper.jma._JmaReportWebView;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout._base_view_jma_report_page: the JMA report list and the web view that shows
 * one report's details.
 */
public final class BaseViewJmaReportPageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * No adapter or layout manager is set here; the binding only holds the reference. Whoever owns
     * the binding must configure the RecyclerView before it can show rows.
     */
    @NonNull
    public final RecyclerView baseJmaRecyclerView;

    /**
     * Typed as the report web view subclass, so the view with id base_jma_div_details must be that
     * class. Otherwise the cast made at the lookup in bind throws ClassCastException.
     */
    @NonNull
    public final _JmaReportWebView baseJmaDivDetails;

    @NonNull
    public final ProgressBar baseJmaProgressBar;

    private BaseViewJmaReportPageBinding(@NonNull FrameLayout rootView,
            @NonNull RecyclerView baseJmaRecyclerView, @NonNull _JmaReportWebView baseJmaDivDetails,
            @NonNull ProgressBar baseJmaProgressBar) {
        this.rootView = rootView;
        this.baseJmaRecyclerView = baseJmaRecyclerView;
        this.baseJmaDivDetails = baseJmaDivDetails;
        this.baseJmaProgressBar = baseJmaProgressBar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewJmaReportPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseViewJmaReportPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params. attachToRoot stays false so the
        // page root, not the parent, is returned to bind.
        View root = inflater.inflate(R.layout._base_view_jma_report_page, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true; a null parent throws
            // NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseViewJmaReportPageBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.base_jma_recycler_view;
            RecyclerView baseJmaRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaRecyclerView == null) {
                break missingId;
            }

            id = R.id.base_jma_div_details;
            _JmaReportWebView baseJmaDivDetails = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaDivDetails == null) {
                break missingId;
            }

            id = R.id.base_jma_progress_bar;
            ProgressBar baseJmaProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaProgressBar == null) {
                break missingId;
            }

            // The cast assumes the page layout's root is a FrameLayout. It happens after the three
            // lookups, so a wrong root type fails with ClassCastException rather than the
            // missing-view message.
            return new BaseViewJmaReportPageBinding((FrameLayout) rootView, baseJmaRecyclerView,
                    baseJmaDivDetails, baseJmaProgressBar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
