/*
 * Binds the controls drawn over the map web view: two LinearLayout containers, four image buttons,
 * a progress bar and six included map-type buttons. inflate creates the overlay and calls bind.
 * bind resolves the plain views directly and wraps each included button in its own
 * BaseViewJmaWebTypeBinding. Callers then reach a button's background, icon and label through one
 * nested holder. Every reference is final and set once in the private constructor, so it points at
 * the views that existed when bind ran.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout._base_view_jma_map_web_widgets: the controls laid over the JMA map web view
 * (type, refresh, full-screen buttons and the map-type panel).
 */
public final class BaseViewJmaMapWebWidgetsBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final LinearLayout baseJmaWebDivBtn;

    @NonNull
    public final ImageView baseJmaWebBtnType;

    @NonNull
    public final ImageView baseJmaWebBtnRefresh;

    /**
     * Shares the btn naming of the image buttons around it but is a ProgressBar. Image calls such
     * as setImageResource do not apply to it.
     */
    @NonNull
    public final ProgressBar baseJmaWebBtnLoading;

    @NonNull
    public final ImageView baseJmaWebBtnFullscreen;

    @NonNull
    public final LinearLayout baseJmaWebDivSettings;

    @NonNull
    public final ImageView baseJmaWebBtnCloseSettings;

    /**
     * The six map-type entries are nested bindings rather than raw views. Each wraps an included
     * layout whose children were already resolved by BaseViewJmaWebTypeBinding.bind. For example,
     * the tide button's icon is reached as baseJmaWebBtnTypeTide.baseJmaWebTypeIvIcon.
     */
    @NonNull
    public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeWarning;

    @NonNull
    public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeEarthquake;

    @NonNull
    public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeTyphoon;

    @NonNull
    public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeHimawari;

    @NonNull
    public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeTide;

    @NonNull
    public final BaseViewJmaWebTypeBinding baseJmaWebBtnTypeVolcano;

    /**
     * The constructor is private, so instances come only from bind, after every argument has been
     * found. Arguments follow the same order as the lookups.
     */
    private BaseViewJmaMapWebWidgetsBinding(@NonNull FrameLayout rootView,
            @NonNull LinearLayout baseJmaWebDivBtn, @NonNull ImageView baseJmaWebBtnType,
            @NonNull ImageView baseJmaWebBtnRefresh, @NonNull ProgressBar baseJmaWebBtnLoading,
            @NonNull ImageView baseJmaWebBtnFullscreen, @NonNull LinearLayout baseJmaWebDivSettings,
            @NonNull ImageView baseJmaWebBtnCloseSettings,
            @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeWarning,
            @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeEarthquake,
            @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeTyphoon,
            @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeHimawari,
            @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeTide,
            @NonNull BaseViewJmaWebTypeBinding baseJmaWebBtnTypeVolcano) {
        this.rootView = rootView;
        this.baseJmaWebDivBtn = baseJmaWebDivBtn;
        this.baseJmaWebBtnType = baseJmaWebBtnType;
        this.baseJmaWebBtnRefresh = baseJmaWebBtnRefresh;
        this.baseJmaWebBtnLoading = baseJmaWebBtnLoading;
        this.baseJmaWebBtnFullscreen = baseJmaWebBtnFullscreen;
        this.baseJmaWebDivSettings = baseJmaWebDivSettings;
        this.baseJmaWebBtnCloseSettings = baseJmaWebBtnCloseSettings;
        this.baseJmaWebBtnTypeWarning = baseJmaWebBtnTypeWarning;
        this.baseJmaWebBtnTypeEarthquake = baseJmaWebBtnTypeEarthquake;
        this.baseJmaWebBtnTypeTyphoon = baseJmaWebBtnTypeTyphoon;
        this.baseJmaWebBtnTypeHimawari = baseJmaWebBtnTypeHimawari;
        this.baseJmaWebBtnTypeTide = baseJmaWebBtnTypeTide;
        this.baseJmaWebBtnTypeVolcano = baseJmaWebBtnTypeVolcano;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewJmaMapWebWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseViewJmaMapWebWidgetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that the overlay, not the parent, is returned and handed to
        // bind. A manual addView follows only when asked.
        View root = inflater.inflate(R.layout._base_view_jma_map_web_widgets, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws NullPointerException at this call.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseViewJmaMapWebWidgetsBinding bind(@NonNull View rootView) {

        // Thirteen lookups run in field order: seven plain views, then six includes. The first
        // absent id skips the rest, so the error names only that one view even when several are
        // missing.
        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // findChildViewById searches only rootView's descendants. An id set on the overlay's
            // root FrameLayout itself is never matched.
            id = R.id.base_jma_web_div_btn;
            LinearLayout baseJmaWebDivBtn = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebDivBtn == null) {
                break missingId;
            }

            id = R.id.base_jma_web_btn_type;
            ImageView baseJmaWebBtnType = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnType == null) {
                break missingId;
            }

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

            id = R.id.base_jma_web_btn_fullscreen;
            ImageView baseJmaWebBtnFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnFullscreen == null) {
                break missingId;
            }

            id = R.id.base_jma_web_div_settings;
            LinearLayout baseJmaWebDivSettings = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebDivSettings == null) {
                break missingId;
            }

            id = R.id.base_jma_web_btn_close_settings;
            ImageView baseJmaWebBtnCloseSettings = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnCloseSettings == null) {
                break missingId;
            }

            id = R.id.base_jma_web_btn_type_warning;
            // An included layout is found by the id on its include tag, which replaces the
            // included root's own id. The lookup is typed View because the field keeps a binding,
            // not a widget.
            View baseJmaWebBtnTypeWarning = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnTypeWarning == null) {
                break missingId;
            }
            // The nested bind runs at once. If this copy of the button lacks a child, the nested
            // bind throws its own NullPointerException naming an inner id such as
            // base_jma_web_type_iv_icon. In that case the message below is not produced, and the
            // later type buttons are not checked.
            BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeWarning = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeWarning);

            id = R.id.base_jma_web_btn_type_earthquake;
            View baseJmaWebBtnTypeEarthquake = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnTypeEarthquake == null) {
                break missingId;
            }
            // Scoping the inner lookups to this included root keeps the six copies apart. All
            // copies share the same inner ids, and a search from the overlay root would return the
            // first copy's views each time.
            BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeEarthquake = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeEarthquake);

            id = R.id.base_jma_web_btn_type_typhoon;
            View baseJmaWebBtnTypeTyphoon = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnTypeTyphoon == null) {
                break missingId;
            }
            BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeTyphoon = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeTyphoon);

            id = R.id.base_jma_web_btn_type_himawari;
            View baseJmaWebBtnTypeHimawari = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnTypeHimawari == null) {
                break missingId;
            }
            BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeHimawari = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeHimawari);

            id = R.id.base_jma_web_btn_type_tide;
            View baseJmaWebBtnTypeTide = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnTypeTide == null) {
                break missingId;
            }
            BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeTide = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeTide);

            id = R.id.base_jma_web_btn_type_volcano;
            View baseJmaWebBtnTypeVolcano = ViewBindings.findChildViewById(rootView, id);
            if (baseJmaWebBtnTypeVolcano == null) {
                break missingId;
            }
            BaseViewJmaWebTypeBinding binding_baseJmaWebBtnTypeVolcano = BaseViewJmaWebTypeBinding.bind(baseJmaWebBtnTypeVolcano);

            // The cast requires the overlay layout's root to be a FrameLayout. It runs only after
            // every child and nested binding has been resolved, so no partly built holder is
            // returned.
            return new BaseViewJmaMapWebWidgetsBinding((FrameLayout) rootView, baseJmaWebDivBtn,
                    baseJmaWebBtnType, baseJmaWebBtnRefresh, baseJmaWebBtnLoading,
                    baseJmaWebBtnFullscreen, baseJmaWebDivSettings, baseJmaWebBtnCloseSettings,
                    binding_baseJmaWebBtnTypeWarning, binding_baseJmaWebBtnTypeEarthquake,
                    binding_baseJmaWebBtnTypeTyphoon, binding_baseJmaWebBtnTypeHimawari,
                    binding_baseJmaWebBtnTypeTide, binding_baseJmaWebBtnTypeVolcano);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
