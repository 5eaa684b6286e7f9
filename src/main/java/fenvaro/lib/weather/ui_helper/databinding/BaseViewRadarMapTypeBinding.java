/*
 * Binds the radar layer button layout. inflate builds the view tree and hands its root to bind.
 * bind looks up the background, icon and name views below that root and wraps them with the root,
 * which must be a FrameLayout. If any of the three is absent, bind throws instead of returning a
 * partial binding.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout._base_view_radar_map_type: one layer button of the radar map settings panel
 * (selection background, icon, name).
 */
public final class BaseViewRadarMapTypeBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView baseRadarMapTypeIvBg;

    @NonNull
    public final ImageView baseRadarMapTypeIvIcon;

    @NonNull
    public final TextView baseRadarMapTypeTvType;

    private BaseViewRadarMapTypeBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView baseRadarMapTypeIvBg, @NonNull ImageView baseRadarMapTypeIvIcon,
            @NonNull TextView baseRadarMapTypeTvType) {
        this.rootView = rootView;
        this.baseRadarMapTypeIvBg = baseRadarMapTypeIvBg;
        this.baseRadarMapTypeIvIcon = baseRadarMapTypeIvIcon;
        this.baseRadarMapTypeTvType = baseRadarMapTypeTvType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewRadarMapTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives the root no layout params from a container, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseViewRadarMapTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and then calling addView lets parent supply layout params
        // either way. If attachToParent is true, parent must be non-null or addView fails.
        View root = inflater.inflate(R.layout._base_view_radar_map_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseViewRadarMapTypeBinding bind(@NonNull View rootView) {

        // id is declared outside the labelled block so it is still in scope after a break.
        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.base_radar_map_type_iv_bg;
            // findChildViewById searches the root's descendants, not the root itself.
            ImageView baseRadarMapTypeIvBg = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapTypeIvBg == null) {
                break missingId;
            }

            id = R.id.base_radar_map_type_iv_icon;
            ImageView baseRadarMapTypeIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapTypeIvIcon == null) {
                break missingId;
            }

            id = R.id.base_radar_map_type_tv_type;
            TextView baseRadarMapTypeTvType = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapTypeTvType == null) {
                break missingId;
            }

            // The cast runs only after all three lookups have succeeded. A root that is not a
            // FrameLayout fails here with ClassCastException rather than the missing-view error.
            return new BaseViewRadarMapTypeBinding((FrameLayout) rootView, baseRadarMapTypeIvBg,
                    baseRadarMapTypeIvIcon, baseRadarMapTypeTvType);
        }
        // getResourceName turns the numeric id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
