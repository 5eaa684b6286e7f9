/*
 * Binds the feels-like card layout: a root column, a nested title binding, a content column and
 * three text views. inflate creates the view tree and passes its root to bind, which checks each
 * required child in turn and fails with the id of the first one it cannot find. The title region
 * is wrapped in its own binding class, so its inner views are reached through titleView rather
 * than through fields here.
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
 * Binding for R.layout.base_layout_holder_main_feel: the feels-like card (current, high and low).
 */
public final class BaseLayoutHolderMainFeelBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout holderFeelLayout;

    /**
     * A nested binding built over the title_view child, not a view itself.
     */
    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    @NonNull
    public final LinearLayout holderFeelLikeContent;

    @NonNull
    public final TextView holderFeelTempTv;

    @NonNull
    public final TextView holderFeelHighValueTv;

    @NonNull
    public final TextView holderFeelLowValueTv;

    private BaseLayoutHolderMainFeelBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout holderFeelLayout,
            @NonNull BaseLayoutMainHolderTitleBinding titleView,
            @NonNull LinearLayout holderFeelLikeContent, @NonNull TextView holderFeelTempTv,
            @NonNull TextView holderFeelHighValueTv, @NonNull TextView holderFeelLowValueTv) {
        this.rootView = rootView;
        this.holderFeelLayout = holderFeelLayout;
        this.titleView = titleView;
        this.holderFeelLikeContent = holderFeelLikeContent;
        this.holderFeelTempTv = holderFeelTempTv;
        this.holderFeelHighValueTv = holderFeelHighValueTv;
        this.holderFeelLowValueTv = holderFeelLowValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutHolderMainFeelBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutHolderMainFeelBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that inflate returns the card root; a null parent with
        // attachToParent true fails at addView.
        View root = inflater.inflate(R.layout.base_layout_holder_main_feel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutHolderMainFeelBinding bind(@NonNull View rootView) {
        // The root doubles as holderFeelLayout, so both fields refer to one LinearLayout.
        LinearLayout holderFeelLayout = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.title_view;
            // Found as a plain View because it is only handed to the title binding's bind below.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // The remaining lookups run only after this nested bind returns, so an exception from
            // it comes before any later missing-view error.
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            id = R.id.holder_feel_like_content;
            LinearLayout holderFeelLikeContent = ViewBindings.findChildViewById(rootView, id);
            if (holderFeelLikeContent == null) {
                break missingId;
            }

            // Lookup order decides which id is reported: with the content column present and the
            // temperature text absent, the error names holder_feel_temp_tv even if the high and
            // low texts are absent too.
            id = R.id.holder_feel_temp_tv;
            TextView holderFeelTempTv = ViewBindings.findChildViewById(rootView, id);
            if (holderFeelTempTv == null) {
                break missingId;
            }

            id = R.id.holder_feel_high_value_tv;
            TextView holderFeelHighValueTv = ViewBindings.findChildViewById(rootView, id);
            if (holderFeelHighValueTv == null) {
                break missingId;
            }

            id = R.id.holder_feel_low_value_tv;
            TextView holderFeelLowValueTv = ViewBindings.findChildViewById(rootView, id);
            if (holderFeelLowValueTv == null) {
                break missingId;
            }

            return new BaseLayoutHolderMainFeelBinding((LinearLayout) rootView, holderFeelLayout,
                    binding_titleView, holderFeelLikeContent, holderFeelTempTv,
                    holderFeelHighValueTv, holderFeelLowValueTv);
        }
        // getResourceName turns the numeric id into its package:type/name form for the message; it
        // throws Resources.NotFoundException instead if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
