/*
 * Binds one hour of a data source preview to typed fields for its time text, icon, temperature
 * text and curve view. Inflate creates the layout and passes its root to bind. Bind looks up the
 * four children by id under the root and wraps them, or throws naming the first id that is
 * missing. Fields are final and set once by the private constructor.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvaro.weather.view.curve.CurveView;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.layout_datasource_preview_hourlies_item: one hour of a data source's
 * preview (time, icon, temperature, curve).
 */
public final class LayoutDatasourcePreviewHourliesItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView timeTv;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView tempTv;

    /**
     * A typed lookup result; a view with this id that is not a CurveView throws ClassCastException
     * when bind assigns it.
     */
    @NonNull
    public final CurveView curveView;

    private LayoutDatasourcePreviewHourliesItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView timeTv, @NonNull ImageView iconView, @NonNull TextView tempTv,
            @NonNull CurveView curveView) {
        this.rootView = rootView;
        this.timeTv = timeTv;
        this.iconView = iconView;
        this.tempTv = tempTv;
        this.curveView = curveView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDatasourcePreviewHourliesItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes give no LayoutParams and the view
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDatasourcePreviewHourliesItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent true needs a non-null parent or
        // addView throws.
        View root = inflater.inflate(R.layout.layout_datasource_preview_hourlies_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDatasourcePreviewHourliesItemBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Lookups run time, icon, temperature, curve; the first null breaks out with id set to
            // that view.
            id = R.id.time_tv;
            TextView timeTv = ViewBindings.findChildViewById(rootView, id);
            if (timeTv == null) {
                break missingId;
            }

            id = R.id.icon_view;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            // This temp_tv id name is also looked up by the daily page head bindings. Each binding
            // searches only under its own root.
            id = R.id.temp_tv;
            TextView tempTv = ViewBindings.findChildViewById(rootView, id);
            if (tempTv == null) {
                break missingId;
            }

            id = R.id.curve_view;
            // Searches below rootView and returns null rather than throwing when no view has the
            // id.
            CurveView curveView = ViewBindings.findChildViewById(rootView, id);
            if (curveView == null) {
                break missingId;
            }

            // A root that is not a LinearLayout fails this cast, after all four lookups have
            // succeeded.
            return new LayoutDatasourcePreviewHourliesItemBinding((LinearLayout) rootView, timeTv,
                    iconView, tempTv, curveView);
        }
        // Reached only through a break, so the message always names an id that was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
