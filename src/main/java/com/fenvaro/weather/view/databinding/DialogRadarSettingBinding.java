/*
 * Holds typed references to the views of the radar settings dialog layout. inflate builds the
 * layout without attaching it, adds it to the parent itself if asked, and then hands the root to
 * bind. bind looks up each required child by id, in a fixed order. The first lookup that fails
 * stops it and throws a NullPointerException naming that id's resource. A binding is only
 * constructed once every view has been found, so none of its fields is null.
 */
package com.fenvaro.weather.view.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.dialog_radar_setting: the radar settings dialog, one tab row per setting
 * (layer, time, units).
 */
public final class DialogRadarSettingBinding implements ViewBinding {
    /**
     * The inflated root, a NestedScrollView, returned by getRoot.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final TextView layerTitle;

    @NonNull
    public final TabLayout layerTabLayout;

    @NonNull
    public final TabLayout timeTabLayout;

    @NonNull
    public final TabLayout windTabLayout;

    @NonNull
    public final TabLayout tempTabLayout;

    @NonNull
    public final TabLayout rainTabLayout;

    @NonNull
    public final TabLayout snowTabLayout;

    @NonNull
    public final TabLayout pressureTabLayout;

    @NonNull
    public final TabLayout heightTabLayout;

    @NonNull
    public final TabLayout visibilityTabLayout;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private DialogRadarSettingBinding(@NonNull NestedScrollView rootView,
            @NonNull TextView layerTitle, @NonNull TabLayout layerTabLayout,
            @NonNull TabLayout timeTabLayout, @NonNull TabLayout windTabLayout,
            @NonNull TabLayout tempTabLayout, @NonNull TabLayout rainTabLayout,
            @NonNull TabLayout snowTabLayout, @NonNull TabLayout pressureTabLayout,
            @NonNull TabLayout heightTabLayout, @NonNull TabLayout visibilityTabLayout) {
        this.rootView = rootView;
        this.layerTitle = layerTitle;
        this.layerTabLayout = layerTabLayout;
        this.timeTabLayout = timeTabLayout;
        this.windTabLayout = windTabLayout;
        this.tempTabLayout = tempTabLayout;
        this.rainTabLayout = rainTabLayout;
        this.snowTabLayout = snowTabLayout;
        this.pressureTabLayout = pressureTabLayout;
        this.heightTabLayout = heightTabLayout;
        this.visibilityTabLayout = visibilityTabLayout;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRadarSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attach; the root's layout params are then not resolved
        // against any parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRadarSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root rather than the parent, which
        // is what bind needs; attaching is done separately below.
        View root = inflater.inflate(R.layout.dialog_radar_setting, parent, false);
        // Passing true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRadarSettingBinding bind(@NonNull View rootView) {

        // Holds the id currently being looked up, so the error after the block can name it.
        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.layer_title;
            // Searches the descendants of rootView for the id; a null result means the layout
            // lacks that view.
            TextView layerTitle = ViewBindings.findChildViewById(rootView, id);
            if (layerTitle == null) {
                break missingId;
            }

            id = R.id.layer_tab_layout;
            TabLayout layerTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (layerTabLayout == null) {
                break missingId;
            }

            id = R.id.time_tab_layout;
            TabLayout timeTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (timeTabLayout == null) {
                break missingId;
            }

            id = R.id.wind_tab_layout;
            TabLayout windTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (windTabLayout == null) {
                break missingId;
            }

            id = R.id.temp_tab_layout;
            TabLayout tempTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tempTabLayout == null) {
                break missingId;
            }

            id = R.id.rain_tab_layout;
            TabLayout rainTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (rainTabLayout == null) {
                break missingId;
            }

            id = R.id.snow_tab_layout;
            TabLayout snowTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (snowTabLayout == null) {
                break missingId;
            }

            id = R.id.pressure_tab_layout;
            TabLayout pressureTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (pressureTabLayout == null) {
                break missingId;
            }

            id = R.id.height_tab_layout;
            TabLayout heightTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (heightTabLayout == null) {
                break missingId;
            }

            id = R.id.visibility_tab_layout;
            TabLayout visibilityTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (visibilityTabLayout == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a NestedScrollView; any other root type
            // throws ClassCastException.
            return new DialogRadarSettingBinding((NestedScrollView) rootView, layerTitle,
                    layerTabLayout, timeTabLayout, windTabLayout, tempTabLayout, rainTabLayout,
                    snowTabLayout, pressureTabLayout, heightTabLayout, visibilityTabLayout);
        }
        // getResourceName gives the full package:type/entry name of the id that failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
