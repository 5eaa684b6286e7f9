/*
 * Binds the overlay drawn over the radar map: a thumbnail image, two text views for a failure
 * notice and a debug URL, four image buttons and a loading ProgressBar, under a FrameLayout.
 * inflate creates it and calls bind, which resolves all eight children in field order, stops at
 * the first missing id and reports it by resource name. The holder's references are final; showing
 * or hiding each state is left to the code that owns the binding.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout._base_view_msn_radar_map_widget: the controls laid over the MSN radar web
 * view (thumbnail, failed text, debug URL, layer, locate, refresh and full-screen buttons).
 */
public final class BaseViewMsnRadarMapWidgetBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView baseRadarMapIvThumb;

    @NonNull
    public final TextView baseRadarMapTvFailed;

    /**
     * Looked up unconditionally like every other child, so the layout must contain this text view
     * even when nothing is displayed in it.
     */
    @NonNull
    public final TextView baseRadarMapTvDebugUrl;

    @NonNull
    public final ImageView baseRadarMapBtnType;

    @NonNull
    public final ImageView baseRadarMapBtnLocate;

    /**
     * Uses the id base_jma_web_btn_refresh, which the JMA map overlay layout also uses. R ids are
     * app-wide, so the same constant matches the refresh button in whichever of the two layouts is
     * searched; the field keeps the JMA-style name.
     */
    @NonNull
    public final ImageView baseJmaWebBtnRefresh;

    /**
     * Also shares its id, base_jma_web_btn_loading, with the JMA overlay. It is a ProgressBar,
     * unlike the image buttons beside it.
     */
    @NonNull
    public final ProgressBar baseJmaWebBtnLoading;

    @NonNull
    public final ImageView baseRadarMapBtnFullscreen;

    private BaseViewMsnRadarMapWidgetBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView baseRadarMapIvThumb, @NonNull TextView baseRadarMapTvFailed,
            @NonNull TextView baseRadarMapTvDebugUrl, @NonNull ImageView baseRadarMapBtnType,
            @NonNull ImageView baseRadarMapBtnLocate, @NonNull ImageView baseJmaWebBtnRefresh,
            @NonNull ProgressBar baseJmaWebBtnLoading,
            @NonNull ImageView baseRadarMapBtnFullscreen) {
        this.rootView = rootView;
        this.baseRadarMapIvThumb = baseRadarMapIvThumb;
        this.baseRadarMapTvFailed = baseRadarMapTvFailed;
        this.baseRadarMapTvDebugUrl = baseRadarMapTvDebugUrl;
        this.baseRadarMapBtnType = baseRadarMapBtnType;
        this.baseRadarMapBtnLocate = baseRadarMapBtnLocate;
        this.baseJmaWebBtnRefresh = baseJmaWebBtnRefresh;
        this.baseJmaWebBtnLoading = baseJmaWebBtnLoading;
        this.baseRadarMapBtnFullscreen = baseRadarMapBtnFullscreen;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewMsnRadarMapWidgetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseViewMsnRadarMapWidgetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the overlay itself is returned. A parent, if given, only lends
        // its layout params.
        View root = inflater.inflate(R.layout._base_view_msn_radar_map_widget, parent, false);
        if (attachToParent) {
            // With attachToParent true, a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseViewMsnRadarMapWidgetBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.base_radar_map_iv_thumb;
            ImageView baseRadarMapIvThumb = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapIvThumb == null) {
                break missingId;
            }

            id = R.id.base_radar_map_tv_failed;
            TextView baseRadarMapTvFailed = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapTvFailed == null) {
                break missingId;
            }

            id = R.id.base_radar_map_tv_debug_url;
            TextView baseRadarMapTvDebugUrl = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapTvDebugUrl == null) {
                break missingId;
            }

            id = R.id.base_radar_map_btn_type;
            ImageView baseRadarMapBtnType = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnType == null) {
                break missingId;
            }

            id = R.id.base_radar_map_btn_locate;
            ImageView baseRadarMapBtnLocate = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnLocate == null) {
                break missingId;
            }

            // Same id constant as the JMA overlay's refresh button. Because bind searches only
            // under this rootView, it cannot pick up the other layout's button even when both
            // overlays are on one screen.
            id = R.id.base_jma_web_btn_refresh;
            ImageView baseJmaWebBtnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnRefresh == null) {
                break missingId;
            }

            id = R.id.base_jma_web_btn_loading;
            ProgressBar baseJmaWebBtnLoading = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnLoading == null) {
                break missingId;
            }

            id = R.id.base_radar_map_btn_fullscreen;
            ImageView baseRadarMapBtnFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnFullscreen == null) {
                break missingId;
            }

            // The cast requires the overlay's root to be a FrameLayout. It is checked only after
            // all eight lookups succeed, and a mismatch throws ClassCastException.
            return new BaseViewMsnRadarMapWidgetBinding((FrameLayout) rootView, baseRadarMapIvThumb,
                    baseRadarMapTvFailed, baseRadarMapTvDebugUrl, baseRadarMapBtnType,
                    baseRadarMapBtnLocate, baseJmaWebBtnRefresh, baseJmaWebBtnLoading,
                    baseRadarMapBtnFullscreen);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
