/*
 * Binds the precipitation card layout, exposing its root column, a nested title binding, a content
 * column and four text views for amount, amount unit, probability and humidity. Callers either use
 * inflate, which builds the view tree and then binds it, or call bind on a tree they already hold.
 * bind checks the required children in a fixed order and stops at the first absent one, throwing
 * an exception whose message carries that view's resource name. Fields are final and set once by
 * the private constructor.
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

/**
 * Binding for R.layout.base_layout_holder_main_prec: the precipitation card (amount, probability,
 * humidity).
 */
public final class BaseLayoutHolderMainPrecBinding implements ViewBinding {
    /**
     * Returned by getRoot; identical to holderPrecipitationLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout holderPrecipitationLayout;

    /**
     * Gives access to the title layout's own views through its binding rather than through fields
     * here.
     */
    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    @NonNull
    public final LinearLayout holderPrecipitationLayoutContent;

    @NonNull
    public final TextView holderPrecipitationAmountTv;

    /**
     * Separate from the amount text, so the number and its unit are set independently.
     */
    @NonNull
    public final TextView holderPrecipitationAmountUnitTv;

    @NonNull
    public final TextView holderPrecipitationProbValueTv;

    @NonNull
    public final TextView holderPrecipitationHumValueTv;

    private BaseLayoutHolderMainPrecBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout holderPrecipitationLayout,
            @NonNull BaseLayoutMainHolderTitleBinding titleView,
            @NonNull LinearLayout holderPrecipitationLayoutContent,
            @NonNull TextView holderPrecipitationAmountTv,
            @NonNull TextView holderPrecipitationAmountUnitTv,
            @NonNull TextView holderPrecipitationProbValueTv,
            @NonNull TextView holderPrecipitationHumValueTv) {
        this.rootView = rootView;
        this.holderPrecipitationLayout = holderPrecipitationLayout;
        this.titleView = titleView;
        this.holderPrecipitationLayoutContent = holderPrecipitationLayoutContent;
        this.holderPrecipitationAmountTv = holderPrecipitationAmountTv;
        this.holderPrecipitationAmountUnitTv = holderPrecipitationAmountUnitTv;
        this.holderPrecipitationProbValueTv = holderPrecipitationProbValueTv;
        this.holderPrecipitationHumValueTv = holderPrecipitationHumValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutHolderMainPrecBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutHolderMainPrecBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds to parent only on request, so the returned binding
        // always wraps the card root itself. attachToParent true with a null parent leads to a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.base_layout_holder_main_prec, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutHolderMainPrecBinding bind(@NonNull View rootView) {
        // A root that is not a LinearLayout fails here with ClassCastException before any child
        // lookup.
        LinearLayout holderPrecipitationLayout = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.title_view;
            // The title child is fetched as a View because only the nested binding needs its
            // concrete type.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            // Each step stores the id first and then looks it up, so at any break id still names
            // the view just tried.
            id = R.id.holder_precipitation_layout_content;
            LinearLayout holderPrecipitationLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (holderPrecipitationLayoutContent == null) {
                break missingId;
            }

            id = R.id.holder_precipitation_amount_tv;
            TextView holderPrecipitationAmountTv = ViewBindings.findChildViewById(rootView, id);
            if (holderPrecipitationAmountTv == null) {
                break missingId;
            }

            id = R.id.holder_precipitation_amount_unit_tv;
            TextView holderPrecipitationAmountUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (holderPrecipitationAmountUnitTv == null) {
                break missingId;
            }

            id = R.id.holder_precipitation_prob_value_tv;
            TextView holderPrecipitationProbValueTv = ViewBindings.findChildViewById(rootView, id);
            if (holderPrecipitationProbValueTv == null) {
                break missingId;
            }

            id = R.id.holder_precipitation_hum_value_tv;
            TextView holderPrecipitationHumValueTv = ViewBindings.findChildViewById(rootView, id);
            if (holderPrecipitationHumValueTv == null) {
                break missingId;
            }

            // Reached only when all six lookups found their view, so every value passed in is
            // non-null.
            return new BaseLayoutHolderMainPrecBinding((LinearLayout) rootView,
                    holderPrecipitationLayout, binding_titleView, holderPrecipitationLayoutContent,
                    holderPrecipitationAmountTv, holderPrecipitationAmountUnitTv,
                    holderPrecipitationProbValueTv, holderPrecipitationHumValueTv);
        }
        // For instance, if the probability text is missing, the amount texts were already found,
        // id equals R.id.holder_precipitation_prob_value_tv, and its resource name is appended to
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
