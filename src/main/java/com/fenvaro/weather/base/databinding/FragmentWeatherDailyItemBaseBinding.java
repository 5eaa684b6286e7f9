/*
 * Binds the daily detail page layout, exposing its content area, an included header as a nested
 * binding, and three list containers. Either inflate overload inflates the layout and passes the
 * root to bind. bind looks up six views in order and builds the binding only when all are present.
 * The header is the exception: its view is found like the others and then handed to the header
 * binding's own bind, so this binding holds a second binding object rather than a plain view.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.fragment_weather_daily_item_base: a daily detail page (head and up to three
 * columns of detail cells).
 */
public final class FragmentWeatherDailyItemBaseBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout layoutContent;

    /**
     * Holds a binding object, not a view; reach the header's views through that binding's fields.
     */
    @NonNull
    public final LayoutDailyDetailHeaderBaseBinding layoutHeader;

    @NonNull
    public final LinearLayout itemListLayout;

    /**
     * listOne, listTwo and listThree are fetched as separate fields, and bind requires each of
     * them.
     */
    @NonNull
    public final LinearLayout listOne;

    @NonNull
    public final LinearLayout listTwo;

    @NonNull
    public final LinearLayout listThree;

    private FragmentWeatherDailyItemBaseBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout layoutContent,
            @NonNull LayoutDailyDetailHeaderBaseBinding layoutHeader,
            @NonNull LinearLayout itemListLayout, @NonNull LinearLayout listOne,
            @NonNull LinearLayout listTwo, @NonNull LinearLayout listThree) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutHeader = layoutHeader;
        this.itemListLayout = itemListLayout;
        this.listOne = listOne;
        this.listTwo = listTwo;
        this.listThree = listThree;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentWeatherDailyItemBaseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeatherDailyItemBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so that bind receives this layout's root; an attachToParent
        // of true then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_weather_daily_item_base, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeatherDailyItemBaseBinding bind(@NonNull View rootView) {

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Lookup order decides which missing view is reported: with layout_content present and
            // layout_header absent, id is left as layout_header.
            id = R.id.layout_content;
            ConstraintLayout layoutContent = ViewBindings.findChildViewById(rootView, id);
            if (layoutContent == null) {
                break missingId;
            }

            id = R.id.layout_header;
            // Typed as a plain View because it is passed on to the header binding rather than
            // stored.
            View layoutHeader = ViewBindings.findChildViewById(rootView, id);
            if (layoutHeader == null) {
                break missingId;
            }
            // Runs before item_list_layout is searched, so anything this call throws propagates
            // out of bind before the remaining lookups and before the root cast.
            LayoutDailyDetailHeaderBaseBinding binding_layoutHeader = LayoutDailyDetailHeaderBaseBinding.bind(layoutHeader);

            id = R.id.item_list_layout;
            LinearLayout itemListLayout = ViewBindings.findChildViewById(rootView, id);
            if (itemListLayout == null) {
                break missingId;
            }

            id = R.id.list_one;
            LinearLayout listOne = ViewBindings.findChildViewById(rootView, id);
            if (listOne == null) {
                break missingId;
            }

            id = R.id.list_two;
            LinearLayout listTwo = ViewBindings.findChildViewById(rootView, id);
            if (listTwo == null) {
                break missingId;
            }

            id = R.id.list_three;
            LinearLayout listThree = ViewBindings.findChildViewById(rootView, id);
            if (listThree == null) {
                break missingId;
            }

            // The root cast happens only here, so a root that is not a NestedScrollView fails only
            // after every lookup has succeeded.
            return new FragmentWeatherDailyItemBaseBinding((NestedScrollView) rootView,
                    layoutContent, binding_layoutHeader, itemListLayout, listOne, listTwo,
                    listThree);
        }
        // Converts the id of the failed lookup into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
