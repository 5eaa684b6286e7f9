/*
 * Ties the sun-info screen's layout to typed fields. inflate builds the view tree and hands it to
 * bind, which looks up each required view by id in a fixed order and throws on the first one
 * missing, so a binding only exists with every field filled. The included page body gets its own
 * BaseCpFragmentSunInfoBinding through that class's bind. getRoot returns the layout's root, which
 * must be a ConstraintLayout.
 */
package com.fenvaro.jpweatherinfo.databinding;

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
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_cp_activity_library_sun_info: the sun-info screen (title bar, page
 * body, ad frame).
 */
public final class BaseCpActivityLibrarySunInfoBinding implements ViewBinding {
    /**
     * Kept private, so callers reach it only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout titleBar;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView ivCaledarSelect;

    @NonNull
    public final LinearLayout divContent;

    /**
     * The nested binding of the included page body, not a plain view.
     */
    @NonNull
    public final BaseCpFragmentSunInfoBinding includeInfoLayout;

    @NonNull
    public final LinearLayout divAdLayout;

    /**
     * Only bind calls this, after every lookup has succeeded.
     */
    private BaseCpActivityLibrarySunInfoBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout titleBar, @NonNull ImageView ivBack, @NonNull TextView tvTitle,
            @NonNull ImageView ivCaledarSelect, @NonNull LinearLayout divContent,
            @NonNull BaseCpFragmentSunInfoBinding includeInfoLayout,
            @NonNull LinearLayout divAdLayout) {
        this.rootView = rootView;
        this.titleBar = titleBar;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.ivCaledarSelect = ivCaledarSelect;
        this.divContent = divContent;
        this.includeInfoLayout = includeInfoLayout;
        this.divAdLayout = divAdLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseCpActivityLibrarySunInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout is inflated with no container's layout params and left
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseCpActivityLibrarySunInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached and attached by hand next, so bind receives the layout's own
        // root rather than the parent.
        View root = inflater.inflate(R.layout.base_cp_activity_library_sun_info, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseCpActivityLibrarySunInfoBinding bind(@NonNull View rootView) {

        // Holds the id of the current lookup. After the block, it names the view that was not
        // found.
        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.title_bar;
            LinearLayout titleBar = ViewBindings.findChildViewById(rootView, id);
            if (titleBar == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.iv_caledar_select;
            ImageView ivCaledarSelect = ViewBindings.findChildViewById(rootView, id);
            if (ivCaledarSelect == null) {
                break missingId;
            }

            id = R.id.div_content;
            LinearLayout divContent = ViewBindings.findChildViewById(rootView, id);
            if (divContent == null) {
                break missingId;
            }

            id = R.id.include_info_layout;
            // Taken as a plain View because it is the root of an included layout, which is bound
            // next.
            View includeInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (includeInfoLayout == null) {
                break missingId;
            }
            // The nested bind throws if the included layout lacks one of its own views, before the
            // later lookups run.
            BaseCpFragmentSunInfoBinding binding_includeInfoLayout = BaseCpFragmentSunInfoBinding.bind(includeInfoLayout);

            id = R.id.div_ad_layout;
            LinearLayout divAdLayout = ViewBindings.findChildViewById(rootView, id);
            if (divAdLayout == null) {
                break missingId;
            }

            // Casts the root. A layout whose root is not a ConstraintLayout fails here with
            // ClassCastException.
            return new BaseCpActivityLibrarySunInfoBinding((ConstraintLayout) rootView, titleBar,
                    ivBack, tvTitle, ivCaledarSelect, divContent, binding_includeInfoLayout,
                    divAdLayout);
        }
        // The error carries the full resource name of id, which is the first view in lookup order
        // that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
