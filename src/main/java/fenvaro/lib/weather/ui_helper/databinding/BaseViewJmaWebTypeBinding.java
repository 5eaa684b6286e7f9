/*
 * Wraps one map-type button layout: a FrameLayout holding a background image, an icon image and a
 * text label. It has its own inflate path, and BaseViewJmaMapWebWidgetsBinding.bind also calls
 * bind on each included copy of this layout. The same three lookups therefore run once per button,
 * and a missing child surfaces as this class's error.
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
 * Binding for R.layout._base_view_jma_web_type: one map-type button of the JMA map settings panel
 * (selection background, icon, name).
 */
public final class BaseViewJmaWebTypeBinding implements ViewBinding {
    /**
     * The root is whatever bind receives: the freshly inflated layout root, or an included view
     * when bound from the widgets overlay.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageView baseJmaWebTypeIvBg;

    @NonNull
    public final ImageView baseJmaWebTypeIvIcon;

    @NonNull
    public final TextView baseJmaWebTypeTvType;

    private BaseViewJmaWebTypeBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView baseJmaWebTypeIvBg, @NonNull ImageView baseJmaWebTypeIvIcon,
            @NonNull TextView baseJmaWebTypeTvType) {
        this.rootView = rootView;
        this.baseJmaWebTypeIvBg = baseJmaWebTypeIvBg;
        this.baseJmaWebTypeIvIcon = baseJmaWebTypeIvIcon;
        this.baseJmaWebTypeTvType = baseJmaWebTypeTvType;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewJmaWebTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseViewJmaWebTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the return value is the button itself. The optional addView to
        // the parent follows.
        View root = inflater.inflate(R.layout._base_view_jma_web_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseViewJmaWebTypeBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Lookups are relative to the given root. When six copies sit in one overlay, each
            // call finds only the children inside its own copy.
            id = R.id.base_jma_web_type_iv_bg;
            ImageView baseJmaWebTypeIvBg = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebTypeIvBg == null) {
                break missingId;
            }

            id = R.id.base_jma_web_type_iv_icon;
            ImageView baseJmaWebTypeIvIcon = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebTypeIvIcon == null) {
                break missingId;
            }

            id = R.id.base_jma_web_type_tv_type;
            TextView baseJmaWebTypeTvType = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebTypeTvType == null) {
                break missingId;
            }

            // When called through the widgets overlay, this cast checks the included view. A root
            // other than FrameLayout throws ClassCastException there too.
            return new BaseViewJmaWebTypeBinding((FrameLayout) rootView, baseJmaWebTypeIvBg,
                    baseJmaWebTypeIvIcon, baseJmaWebTypeTvType);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
