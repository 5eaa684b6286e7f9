/*
 * Binds the radar map overlay layout to typed fields. inflate loads the layout without attaching
 * it, adds it to the parent itself when asked, then hands the root to bind. bind looks up each
 * required child by id in a fixed order. The seven layer buttons are included layouts, so each
 * view found for them is wrapped in its own BaseViewRadarMapTypeBinding. When any lookup returns
 * null, bind stops at that view and throws a NullPointerException naming its resource, so a
 * returned binding always holds every view.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout._base_view_go_weather_map_widgets: the controls laid over the radar map
 * (thumbnail, progress, layer, locate, zoom, full-screen and refresh buttons, layer panel).
 */
public final class BaseViewGoWeatherMapWidgetsBinding implements ViewBinding {
    /**
     * The layout root handed to bind. bind casts it to ConstraintLayout, so a root of any other
     * type fails with a ClassCastException after all lookups succeed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView baseRadarMapIvThumb;

    @NonNull
    public final ProgressBar baseRadarMapProgressBar;

    @NonNull
    public final LinearLayout baseRadarMapDivBtn;

    @NonNull
    public final ImageView baseRadarMapBtnType;

    @NonNull
    public final ImageView baseRadarMapBtnLocate;

    @NonNull
    public final ImageView baseRadarMapBtnZoomIn;

    @NonNull
    public final ImageView baseRadarMapBtnZoomOut;

    @NonNull
    public final ImageView baseRadarMapBtnFullscreen;

    @NonNull
    public final ImageView baseRadarMapBtnRefresh;

    /**
     * A ConstraintLayout Group is a helper that shows or hides the views it references together;
     * it is looked up by id like any other child.
     */
    @NonNull
    public final Group baseRadarMapGroupRefresh;

    @NonNull
    public final LinearLayout baseRadarMapDivSettings;

    @NonNull
    public final ImageView baseRadarMapBtnCloseSettings;

    /**
     * This field and the six below hold bindings of included layouts rather than plain views; each
     * is built by BaseViewRadarMapTypeBinding.bind on the view found for its id.
     */
    @NonNull
    public final BaseViewRadarMapTypeBinding baseRadarMapBtnTypeRain;

    @NonNull
    public final BaseViewRadarMapTypeBinding baseRadarMapBtnTypeWind;

    @NonNull
    public final BaseViewRadarMapTypeBinding baseRadarMapBtnTypeTemp;

    @NonNull
    public final BaseViewRadarMapTypeBinding baseRadarMapBtnTypeCloud;

    @NonNull
    public final BaseViewRadarMapTypeBinding baseRadarMapBtnTypeHum;

    @NonNull
    public final BaseViewRadarMapTypeBinding baseRadarMapBtnTypePressure;

    @NonNull
    public final BaseViewRadarMapTypeBinding baseRadarMapBtnTypeSnow;

    /**
     * Private, so bind is the only way to build an instance, and it calls this only after every
     * lookup found its view.
     */
    private BaseViewGoWeatherMapWidgetsBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView baseRadarMapIvThumb, @NonNull ProgressBar baseRadarMapProgressBar,
            @NonNull LinearLayout baseRadarMapDivBtn, @NonNull ImageView baseRadarMapBtnType,
            @NonNull ImageView baseRadarMapBtnLocate, @NonNull ImageView baseRadarMapBtnZoomIn,
            @NonNull ImageView baseRadarMapBtnZoomOut, @NonNull ImageView baseRadarMapBtnFullscreen,
            @NonNull ImageView baseRadarMapBtnRefresh, @NonNull Group baseRadarMapGroupRefresh,
            @NonNull LinearLayout baseRadarMapDivSettings,
            @NonNull ImageView baseRadarMapBtnCloseSettings,
            @NonNull BaseViewRadarMapTypeBinding baseRadarMapBtnTypeRain,
            @NonNull BaseViewRadarMapTypeBinding baseRadarMapBtnTypeWind,
            @NonNull BaseViewRadarMapTypeBinding baseRadarMapBtnTypeTemp,
            @NonNull BaseViewRadarMapTypeBinding baseRadarMapBtnTypeCloud,
            @NonNull BaseViewRadarMapTypeBinding baseRadarMapBtnTypeHum,
            @NonNull BaseViewRadarMapTypeBinding baseRadarMapBtnTypePressure,
            @NonNull BaseViewRadarMapTypeBinding baseRadarMapBtnTypeSnow) {
        // The fields are stored as given, with no checks here; their non-null promise rests
        // entirely on bind.
        this.rootView = rootView;
        this.baseRadarMapIvThumb = baseRadarMapIvThumb;
        this.baseRadarMapProgressBar = baseRadarMapProgressBar;
        this.baseRadarMapDivBtn = baseRadarMapDivBtn;
        this.baseRadarMapBtnType = baseRadarMapBtnType;
        this.baseRadarMapBtnLocate = baseRadarMapBtnLocate;
        this.baseRadarMapBtnZoomIn = baseRadarMapBtnZoomIn;
        this.baseRadarMapBtnZoomOut = baseRadarMapBtnZoomOut;
        this.baseRadarMapBtnFullscreen = baseRadarMapBtnFullscreen;
        this.baseRadarMapBtnRefresh = baseRadarMapBtnRefresh;
        this.baseRadarMapGroupRefresh = baseRadarMapGroupRefresh;
        this.baseRadarMapDivSettings = baseRadarMapDivSettings;
        this.baseRadarMapBtnCloseSettings = baseRadarMapBtnCloseSettings;
        this.baseRadarMapBtnTypeRain = baseRadarMapBtnTypeRain;
        this.baseRadarMapBtnTypeWind = baseRadarMapBtnTypeWind;
        this.baseRadarMapBtnTypeTemp = baseRadarMapBtnTypeTemp;
        this.baseRadarMapBtnTypeCloud = baseRadarMapBtnTypeCloud;
        this.baseRadarMapBtnTypeHum = baseRadarMapBtnTypeHum;
        this.baseRadarMapBtnTypePressure = baseRadarMapBtnTypePressure;
        this.baseRadarMapBtnTypeSnow = baseRadarMapBtnTypeSnow;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewGoWeatherMapWidgetsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater ignores the layout_* attributes of the layout's root tag,
        // so the caller must give the root layout params itself when adding it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseViewGoWeatherMapWidgetsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false: with true, inflate returns the parent rather
        // than the layout root, and bind would then look for the ids under the wrong view. Passing
        // the parent still lets the root get layout params generated by that parent.
        View root = inflater.inflate(R.layout._base_view_go_weather_map_widgets, parent, false);
        // When attachToParent is true, parent must be non-null, or the addView call below throws.
        if (attachToParent) {
            // Adds the root with the layout params it got from inflate, as the last child of
            // parent.
            parent.addView(root);
        }
        // The root is bound whether or not it was attached.
        return bind(root);
    }

    @NonNull
    public static BaseViewGoWeatherMapWidgetsBinding bind(@NonNull View rootView) {

        // Declared outside the labeled block so its value is still readable after a break jumps
        // past the block to the error at its end.
        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Each step sets id first, then looks it up below rootView. For example, if the
            // zoom-out button is absent, id holds R.id.base_radar_map_btn_zoom_out at the break,
            // and none of the later lookups run.
            id = R.id.base_radar_map_iv_thumb;
            ImageView baseRadarMapIvThumb = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapIvThumb == null) {
                break missingId;
            }

            id = R.id.base_radar_map_progress_bar;
            ProgressBar baseRadarMapProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapProgressBar == null) {
                break missingId;
            }

            id = R.id.base_radar_map_div_btn;
            LinearLayout baseRadarMapDivBtn = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapDivBtn == null) {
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

            id = R.id.base_radar_map_btn_zoom_in;
            ImageView baseRadarMapBtnZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnZoomIn == null) {
                break missingId;
            }

            id = R.id.base_radar_map_btn_zoom_out;
            ImageView baseRadarMapBtnZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnZoomOut == null) {
                break missingId;
            }

            id = R.id.base_radar_map_btn_fullscreen;
            ImageView baseRadarMapBtnFullscreen = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnFullscreen == null) {
                break missingId;
            }

            id = R.id.base_radar_map_btn_refresh;
            ImageView baseRadarMapBtnRefresh = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnRefresh == null) {
                break missingId;
            }

            id = R.id.base_radar_map_group_refresh;
            Group baseRadarMapGroupRefresh = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapGroupRefresh == null) {
                break missingId;
            }

            id = R.id.base_radar_map_div_settings;
            LinearLayout baseRadarMapDivSettings = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapDivSettings == null) {
                break missingId;
            }

            id = R.id.base_radar_map_btn_close_settings;
            ImageView baseRadarMapBtnCloseSettings = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnCloseSettings == null) {
                break missingId;
            }

            id = R.id.base_radar_map_btn_type_rain;
            // Found as a plain View because only its nested binding is kept; the view itself is
            // not stored in a field.
            View baseRadarMapBtnTypeRain = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnTypeRain == null) {
                break missingId;
            }
            // Runs before the next lookup, so a nested layout missing its own children throws from
            // BaseViewRadarMapTypeBinding.bind with that class's message instead of the message
            // below.
            BaseViewRadarMapTypeBinding binding_baseRadarMapBtnTypeRain = BaseViewRadarMapTypeBinding.bind(baseRadarMapBtnTypeRain);

            id = R.id.base_radar_map_btn_type_wind;
            View baseRadarMapBtnTypeWind = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnTypeWind == null) {
                break missingId;
            }
            BaseViewRadarMapTypeBinding binding_baseRadarMapBtnTypeWind = BaseViewRadarMapTypeBinding.bind(baseRadarMapBtnTypeWind);

            id = R.id.base_radar_map_btn_type_temp;
            View baseRadarMapBtnTypeTemp = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnTypeTemp == null) {
                break missingId;
            }
            BaseViewRadarMapTypeBinding binding_baseRadarMapBtnTypeTemp = BaseViewRadarMapTypeBinding.bind(baseRadarMapBtnTypeTemp);

            id = R.id.base_radar_map_btn_type_cloud;
            View baseRadarMapBtnTypeCloud = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnTypeCloud == null) {
                break missingId;
            }
            BaseViewRadarMapTypeBinding binding_baseRadarMapBtnTypeCloud = BaseViewRadarMapTypeBinding.bind(baseRadarMapBtnTypeCloud);

            id = R.id.base_radar_map_btn_type_hum;
            View baseRadarMapBtnTypeHum = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnTypeHum == null) {
                break missingId;
            }
            BaseViewRadarMapTypeBinding binding_baseRadarMapBtnTypeHum = BaseViewRadarMapTypeBinding.bind(baseRadarMapBtnTypeHum);

            id = R.id.base_radar_map_btn_type_pressure;
            View baseRadarMapBtnTypePressure = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnTypePressure == null) {
                break missingId;
            }
            BaseViewRadarMapTypeBinding binding_baseRadarMapBtnTypePressure = BaseViewRadarMapTypeBinding.bind(baseRadarMapBtnTypePressure);

            id = R.id.base_radar_map_btn_type_snow;
            View baseRadarMapBtnTypeSnow = ViewBindings.findChildViewById(rootView, id);
            if (baseRadarMapBtnTypeSnow == null) {
                break missingId;
            }
            BaseViewRadarMapTypeBinding binding_baseRadarMapBtnTypeSnow = BaseViewRadarMapTypeBinding.bind(baseRadarMapBtnTypeSnow);

            // Reached only when all nineteen lookups succeeded; the order of arguments must match
            // the constructor's parameter order, since several share a type and a swap would still
            // compile.
            return new BaseViewGoWeatherMapWidgetsBinding((ConstraintLayout) rootView,
                    baseRadarMapIvThumb, baseRadarMapProgressBar, baseRadarMapDivBtn,
                    baseRadarMapBtnType, baseRadarMapBtnLocate, baseRadarMapBtnZoomIn,
                    baseRadarMapBtnZoomOut, baseRadarMapBtnFullscreen, baseRadarMapBtnRefresh,
                    baseRadarMapGroupRefresh, baseRadarMapDivSettings, baseRadarMapBtnCloseSettings,
                    binding_baseRadarMapBtnTypeRain, binding_baseRadarMapBtnTypeWind,
                    binding_baseRadarMapBtnTypeTemp, binding_baseRadarMapBtnTypeCloud,
                    binding_baseRadarMapBtnTypeHum, binding_baseRadarMapBtnTypePressure,
                    binding_baseRadarMapBtnTypeSnow);
        }
        // getResources().getResourceName turns the id into its package:type/entry name for the
        // message; an id that is not a resource would make it throw Resources.NotFoundException
        // instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers see a layout that lacks a required view as a NullPointerException raised at bind
        // time, not as a null field later.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
