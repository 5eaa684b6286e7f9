/*
 * Wraps the inflated radar card and hands out typed references to its parts through final fields.
 * Both inflate overloads run the inflater and then bind. bind looks up each child by id, wraps the
 * title view in its own nested binding, and throws if any lookup fails. Once built, the object
 * never queries the view tree again.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_main_holder_windy: the Windy radar card; windyLayout is the
 * container the radar map view is put into.
 */
public final class BaseLayoutMainHolderWindyBinding implements ViewBinding {
    /**
     * Same object as holderWindyCard, and getRoot returns it.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final CardView holderWindyCard;

    @NonNull
    public final LinearLayout holderWindy;

    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    @NonNull
    public final FrameLayout windyLayout;

    private BaseLayoutMainHolderWindyBinding(@NonNull CardView rootView,
            @NonNull CardView holderWindyCard, @NonNull LinearLayout holderWindy,
            @NonNull BaseLayoutMainHolderTitleBinding titleView, @NonNull FrameLayout windyLayout) {
        this.rootView = rootView;
        this.holderWindyCard = holderWindyCard;
        this.holderWindy = holderWindy;
        this.titleView = titleView;
        this.windyLayout = windyLayout;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderWindyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutMainHolderWindyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attachToRoot false builds the root's layout parameters for
        // that container without adding the root to it. The addView below does the adding, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.base_layout_main_holder_windy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderWindyBinding bind(@NonNull View rootView) {
        // The root itself is the card, so this cast runs before any lookup and throws
        // ClassCastException if the layout's root is not a CardView.
        CardView holderWindyCard = (CardView) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.holder_windy;
            LinearLayout holderWindy = ViewBindings.findChildViewById(rootView, id);
            if (holderWindy == null) {
                break missingId;
            }

            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The title is an included layout, so its view is kept as its own binding rather than
            // as a bare View.
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            id = R.id.windy_layout;
            FrameLayout windyLayout = ViewBindings.findChildViewById(rootView, id);
            if (windyLayout == null) {
                break missingId;
            }

            return new BaseLayoutMainHolderWindyBinding((CardView) rootView, holderWindyCard,
                    holderWindy, binding_titleView, windyLayout);
        }
        // Reached only through a break. For example, if windy_layout is absent, the two earlier
        // lookups succeed, id still holds R.id.windy_layout, and the message ends with that view's
        // full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
