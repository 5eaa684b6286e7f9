/*
 * Wraps one inflated city search result row and holds a typed reference to its name text. inflate
 * creates the row and passes it to bind. bind looks up the single required child and builds the
 * binding only when that child is found. Otherwise it throws with the child's resource name.
 */
package com.fenvaro.weather.base.databinding;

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

/** Binding for R.layout.layout_search_location_item: one city search result. */
public final class LayoutSearchLocationItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemTvName;

    private LayoutSearchLocationItemBinding(@NonNull LinearLayout rootView,
            @NonNull TextView itemTvName) {
        this.rootView = rootView;
        this.itemTvName = itemTvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchLocationItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so parent supplies layout params. The row is then
        // added explicitly, which needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_search_location_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchLocationItemBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // item_tv_name is the only lookup, so whenever binding fails, this is the id the error
            // reports.
            id = R.id.item_tv_name;
            TextView itemTvName = ViewBindings.findChildViewById(rootView, id);
            if (itemTvName == null) {
                break missingId;
            }

            // Casts the root to LinearLayout. A layout whose root has another type fails here
            // instead of in the lookup.
            return new LayoutSearchLocationItemBinding((LinearLayout) rootView, itemTvName);
        }
        // getResourceName converts the stored id into its resource name so the exception message
        // is readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
