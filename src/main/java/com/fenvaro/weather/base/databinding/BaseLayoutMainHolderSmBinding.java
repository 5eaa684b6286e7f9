/*
 * Binds the sun and moon card to typed fields and includes the shared title row as a nested
 * binding. Both inflate overloads build the tree and delegate to bind. bind checks five children
 * in order: the title row, the ConstraintLayout container, the SunMoonView, the phase ImageView
 * and the phase TextView. It stops at the first one absent. The private constructor stores seven
 * references once, and rootView and holderSunMoon are the same object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvaro.weather.view.widget.view.SunMoonView;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_main_holder_sm: the sun and moon card (arc chart, moon phase
 * icon and name).
 */
public final class BaseLayoutMainHolderSmBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout holderSunMoon;

    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    /**
     * The three views after this one are looked up from the card root, not from inside this
     * container. Each id therefore needs to be unique within the card, or the first match found is
     * bound.
     */
    @NonNull
    public final ConstraintLayout smParentView;

    @NonNull
    public final SunMoonView sunMoonView;

    @NonNull
    public final ImageView moonPhaseIv;

    @NonNull
    public final TextView moonPhaseTitle;

    private BaseLayoutMainHolderSmBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout holderSunMoon,
            @NonNull BaseLayoutMainHolderTitleBinding titleView,
            @NonNull ConstraintLayout smParentView, @NonNull SunMoonView sunMoonView,
            @NonNull ImageView moonPhaseIv, @NonNull TextView moonPhaseTitle) {
        this.rootView = rootView;
        this.holderSunMoon = holderSunMoon;
        this.titleView = titleView;
        this.smParentView = smParentView;
        this.sunMoonView = sunMoonView;
        this.moonPhaseIv = moonPhaseIv;
        this.moonPhaseTitle = moonPhaseTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderSmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and then added, so bind receives the card rather than the parent an
     * attaching inflater would return. attachToParent true needs a non-null parent.
     */
    @NonNull
    public static BaseLayoutMainHolderSmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_main_holder_sm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderSmBinding bind(@NonNull View rootView) {
        LinearLayout holderSunMoon = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Any child missing from the title row throws here, before the sun and moon views are
            // checked.
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            id = R.id.sm_parent_view;
            ConstraintLayout smParentView = ViewBindings.findChildViewById(rootView, id);
            if (smParentView == null) {
                break missingId;
            }

            id = R.id.sun_moon_view;
            SunMoonView sunMoonView = ViewBindings.findChildViewById(rootView, id);
            if (sunMoonView == null) {
                break missingId;
            }

            id = R.id.moon_phase_iv;
            ImageView moonPhaseIv = ViewBindings.findChildViewById(rootView, id);
            if (moonPhaseIv == null) {
                break missingId;
            }

            // This is the last check. Once it passes, every lookup has succeeded and the
            // constructor only stores references.
            id = R.id.moon_phase_title;
            TextView moonPhaseTitle = ViewBindings.findChildViewById(rootView, id);
            if (moonPhaseTitle == null) {
                break missingId;
            }

            return new BaseLayoutMainHolderSmBinding((LinearLayout) rootView, holderSunMoon,
                    binding_titleView, smParentView, sunMoonView, moonPhaseIv, moonPhaseTitle);
        }
        // Reached only through a break, when id holds the failed lookup. For example, if the phase
        // icon is absent, id is moon_phase_iv, and getResourceName turns it into a
        // package:id/moon_phase_iv name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
