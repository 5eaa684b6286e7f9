/*
 * Inflates or wraps one list-row layout and keeps direct references to its three text views, so
 * callers skip repeated view lookups. Both inflate overloads end in bind, which resolves the
 * children by id and builds the holder. getRoot hands back the row's LinearLayout for attaching to
 * a list or reusing it.
 */
package fenvaro.lib.weather.ui_helper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout._base_view_jma_earthquake_item: one row of the JMA report list (title,
 * time, description).
 */
public final class BaseViewJmaEarthquakeItemBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, whose return type narrows the interface's View to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView baseViewJmaTvTitle;

    @NonNull
    public final TextView baseViewJmaTvTime;

    @NonNull
    public final TextView baseViewJmaTvDes;

    private BaseViewJmaEarthquakeItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView baseViewJmaTvTitle, @NonNull TextView baseViewJmaTvTime,
            @NonNull TextView baseViewJmaTvDes) {
        this.rootView = rootView;
        this.baseViewJmaTvTitle = baseViewJmaTvTitle;
        this.baseViewJmaTvTime = baseViewJmaTvTime;
        this.baseViewJmaTvDes = baseViewJmaTvDes;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseViewJmaEarthquakeItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflated root gets no layout params from its XML attributes until
        // it is added to some container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseViewJmaEarthquakeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the row itself rather than the
        // parent, and bind receives the row. Passing parent still lets the inflater build layout
        // params for it.
        View root = inflater.inflate(R.layout._base_view_jma_earthquake_item, parent, false);
        if (attachToParent) {
            // Calling with attachToParent true and a null parent throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseViewJmaEarthquakeItemBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.base_view_jma_tv_title;
            TextView baseViewJmaTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (baseViewJmaTvTitle == null) {
                break missingId;
            }

            id = R.id.base_view_jma_tv_time;
            TextView baseViewJmaTvTime = ViewBindings.findChildViewById(rootView, id);
            if (baseViewJmaTvTime == null) {
                break missingId;
            }

            id = R.id.base_view_jma_tv_des;
            TextView baseViewJmaTvDes = ViewBindings.findChildViewById(rootView, id);
            if (baseViewJmaTvDes == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a LinearLayout. Any other root type fails
            // with ClassCastException, and only after all three lookups have passed.
            return new BaseViewJmaEarthquakeItemBinding((LinearLayout) rootView, baseViewJmaTvTitle,
                    baseViewJmaTvTime, baseViewJmaTvDes);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
