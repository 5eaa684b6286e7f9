/*
 * Gives typed references to the views of the background-opacity screen: a title binding, two plain
 * background views, a value label and a bubble seek bar. inflate creates the tree from the layout
 * and hands it to bind. bind checks five ids in turn and returns a binding only when all are
 * present; otherwise it throws with the resource name of the first one missing. The binding holds
 * these references and nothing else.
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
import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_background_alpha_base.xml: the background opacity screen, a preview of
 * the two shadow layers and a percentage bar.
 */
public final class ActivityBackgroundAlphaBaseBinding implements ViewBinding {
    /**
     * This root is the view passed to bind, cast to LinearLayout there and returned unchanged by
     * getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BubbleSeekBar backgroundAlphaSeek;

    @NonNull
    public final TextView backgroundAlphaValue;

    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    /**
     * Both shadow fields are plain View, so any view type with these ids satisfies bind; no
     * narrower cast is made.
     */
    @NonNull
    public final View viewScrollShadowBackground;

    @NonNull
    public final View viewShadowBackground;

    /**
     * The constructor is private, so a binding exists only once bind has found all five views.
     */
    private ActivityBackgroundAlphaBaseBinding(@NonNull LinearLayout rootView,
            @NonNull BubbleSeekBar backgroundAlphaSeek,
            @NonNull TextView backgroundAlphaValue,
            @NonNull LayoutPagerTitleBaseBinding titleView,
            @NonNull View viewScrollShadowBackground,
            @NonNull View viewShadowBackground) {
        this.rootView = rootView;
        this.backgroundAlphaSeek = backgroundAlphaSeek;
        this.backgroundAlphaValue = backgroundAlphaValue;
        this.titleView = titleView;
        this.viewScrollShadowBackground = viewScrollShadowBackground;
        this.viewShadowBackground = viewShadowBackground;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBackgroundAlphaBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for no parent and no attach. The root stays detached, and its layout_
        // attributes are not applied against a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBackgroundAlphaBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_background_alpha_base, parent, false);
        if (attachToParent) {
            // The root is appended as parent's last child before bind runs, so a bind failure
            // leaves it attached.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBackgroundAlphaBaseBinding bind(@NonNull View rootView) {
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            id = R.id.title_view;
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            // A missing title container is reported as title_view; a missing view inside it is
            // reported by LayoutPagerTitleBaseBinding.bind with that view's own id.
            if (titleViewView == null) {
                break missingId;
            }
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            // The order title, shadow, scroll shadow, value label, seek bar decides only which id
            // is named when several are missing.
            id = R.id.view_shadow_background;
            View viewShadowBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewShadowBackground == null) {
                break missingId;
            }

            id = R.id.view_scroll_shadow_background;
            View viewScrollShadowBackground = ViewBindings.findChildViewById(rootView, id);
            if (viewScrollShadowBackground == null) {
                break missingId;
            }

            id = R.id.background_alpha_value;
            TextView backgroundAlphaValue = ViewBindings.findChildViewById(rootView, id);
            if (backgroundAlphaValue == null) {
                break missingId;
            }

            id = R.id.background_alpha_seek;
            BubbleSeekBar backgroundAlphaSeek = ViewBindings.findChildViewById(rootView, id);
            if (backgroundAlphaSeek == null) {
                break missingId;
            }

            // The arguments follow the constructor's alphabetical order, not the lookup order.
            return new ActivityBackgroundAlphaBaseBinding((LinearLayout) rootView,
                    backgroundAlphaSeek, backgroundAlphaValue, titleView, viewScrollShadowBackground,
                    viewShadowBackground);
        }
        // id still holds the last id assigned, which is the one whose lookup failed. For example,
        // when only the value label is absent, the message names background_alpha_value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
