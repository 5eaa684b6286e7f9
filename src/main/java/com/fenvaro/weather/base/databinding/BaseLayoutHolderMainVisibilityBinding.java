/*
 * Binds the visibility card layout, exposing a root column, a nested title binding, a content
 * column and five text views for distance, distance unit, ceiling title, ceiling value and cloud
 * cover. Construction goes through inflate, which creates the view tree and calls bind, or through
 * bind on an existing tree. bind runs seven lookups in fixed order, building the title binding
 * first, and throws a NullPointerException naming the first missing view's resource. Every field
 * is final and non-null once built, because the private constructor is reached only after all
 * lookups succeed.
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
 * Binding for R.layout.base_layout_holder_main_visibility: the visibility card (distance, ceiling,
 * cloud cover).
 */
public final class BaseLayoutHolderMainVisibilityBinding implements ViewBinding {
    /**
     * Returned from getRoot; the same object as holderVisibilityLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout holderVisibilityLayout;

    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    @NonNull
    public final LinearLayout holderVisibilityLayoutContent;

    @NonNull
    public final TextView holderVisibilityDistanceTv;

    @NonNull
    public final TextView holderVisibilityDistanceUnitTv;

    /**
     * The ceiling has both a title view and a value view bound here, while the distance has a
     * value and a unit.
     */
    @NonNull
    public final TextView holderVisibilityCeilingTitleTv;

    @NonNull
    public final TextView holderVisibilityCeilingValueTv;

    @NonNull
    public final TextView holderVisibilityCloudCoverValueTv;

    private BaseLayoutHolderMainVisibilityBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout holderVisibilityLayout,
            @NonNull BaseLayoutMainHolderTitleBinding titleView,
            @NonNull LinearLayout holderVisibilityLayoutContent,
            @NonNull TextView holderVisibilityDistanceTv,
            @NonNull TextView holderVisibilityDistanceUnitTv,
            @NonNull TextView holderVisibilityCeilingTitleTv,
            @NonNull TextView holderVisibilityCeilingValueTv,
            @NonNull TextView holderVisibilityCloudCoverValueTv) {
        this.rootView = rootView;
        this.holderVisibilityLayout = holderVisibilityLayout;
        this.titleView = titleView;
        this.holderVisibilityLayoutContent = holderVisibilityLayoutContent;
        this.holderVisibilityDistanceTv = holderVisibilityDistanceTv;
        this.holderVisibilityDistanceUnitTv = holderVisibilityDistanceUnitTv;
        this.holderVisibilityCeilingTitleTv = holderVisibilityCeilingTitleTv;
        this.holderVisibilityCeilingValueTv = holderVisibilityCeilingValueTv;
        this.holderVisibilityCloudCoverValueTv = holderVisibilityCloudCoverValueTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutHolderMainVisibilityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BaseLayoutHolderMainVisibilityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach set to false keeps the inflated card as the returned root; the manual addView
        // below runs only when requested and needs a non-null parent.
        View root = inflater.inflate(R.layout.base_layout_holder_main_visibility, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutHolderMainVisibilityBinding bind(@NonNull View rootView) {
        // A root of any type other than LinearLayout makes this cast throw ClassCastException.
        LinearLayout holderVisibilityLayout = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.title_view;
            // Taken as a plain View because it is only passed to the title binding's bind.
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // Later lookups wait for this nested bind to return, so the title binding exists
            // before any other child is checked.
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            id = R.id.holder_visibility_layout_content;
            LinearLayout holderVisibilityLayoutContent = ViewBindings.findChildViewById(rootView, id);
            if (holderVisibilityLayoutContent == null) {
                break missingId;
            }

            id = R.id.holder_visibility_distance_tv;
            TextView holderVisibilityDistanceTv = ViewBindings.findChildViewById(rootView, id);
            if (holderVisibilityDistanceTv == null) {
                break missingId;
            }

            id = R.id.holder_visibility_distance_unit_tv;
            TextView holderVisibilityDistanceUnitTv = ViewBindings.findChildViewById(rootView, id);
            if (holderVisibilityDistanceUnitTv == null) {
                break missingId;
            }

            // With the distance views present but the ceiling title absent, the block breaks here
            // and the error names holder_visibility_ceiling_title_tv, even if the ceiling value
            // and cloud cover are also absent.
            id = R.id.holder_visibility_ceiling_title_tv;
            TextView holderVisibilityCeilingTitleTv = ViewBindings.findChildViewById(rootView, id);
            if (holderVisibilityCeilingTitleTv == null) {
                break missingId;
            }

            id = R.id.holder_visibility_ceiling_value_tv;
            TextView holderVisibilityCeilingValueTv = ViewBindings.findChildViewById(rootView, id);
            if (holderVisibilityCeilingValueTv == null) {
                break missingId;
            }

            id = R.id.holder_visibility_cloud_cover_value_tv;
            TextView holderVisibilityCloudCoverValueTv = ViewBindings.findChildViewById(rootView, id);
            if (holderVisibilityCloudCoverValueTv == null) {
                break missingId;
            }

            // All seven lookups succeeded; the root appears twice in the arguments, as the private
            // root and as holderVisibilityLayout.
            return new BaseLayoutHolderMainVisibilityBinding((LinearLayout) rootView,
                    holderVisibilityLayout, binding_titleView, holderVisibilityLayoutContent,
                    holderVisibilityDistanceTv, holderVisibilityDistanceUnitTv,
                    holderVisibilityCeilingTitleTv, holderVisibilityCeilingValueTv,
                    holderVisibilityCloudCoverValueTv);
        }
        // The break leaves id at the failed lookup; getResourceName renders it in
        // package:type/name form, and would itself throw Resources.NotFoundException for an id
        // unknown to the resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
