/*
 * Maps a card's title row onto typed fields. The row can be inflated on its own through inflate.
 * More often bind is applied to a row already inside a card: the aqi, earthquake, radar, sun and
 * moon, UV and wind bindings in this document each call bind on their title_view. bind checks five
 * children in order. If one is missing, its NullPointerException passes out through the enclosing
 * card's bind.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_main_holder_title: the title row of a main-page card (drag
 * handle, title, "more" link).
 */
public final class BaseLayoutMainHolderTitleBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView. For a nested row, this is the view the enclosing binding found
     * under title_view.
     */
    @NonNull
    public final LinearLayout itemViewTitle;

    @NonNull
    public final ImageView ivDrag;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout viewMore;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final ImageView ivMore;

    private BaseLayoutMainHolderTitleBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout itemViewTitle, @NonNull ImageView ivDrag,
            @NonNull TextView tvTitle, @NonNull LinearLayout viewMore, @NonNull TextView tvMore,
            @NonNull ImageView ivMore) {
        this.rootView = rootView;
        this.itemViewTitle = itemViewTitle;
        this.ivDrag = ivDrag;
        this.tvTitle = tvTitle;
        this.viewMore = viewMore;
        this.tvMore = tvMore;
        this.ivMore = ivMore;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and then added, so bind gets the row itself rather than the parent.
     * attachToParent true requires a non-null parent.
     */
    @NonNull
    public static BaseLayoutMainHolderTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_main_holder_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderTitleBinding bind(@NonNull View rootView) {
        // The row root must be a LinearLayout. If an enclosing card has a title_view of another
        // type, it fails here with ClassCastException.
        LinearLayout itemViewTitle = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            // Lookups search below rootView. When the row is bound from a card, these ids are
            // therefore resolved within this row only, not across the whole card.
            id = R.id.iv_drag;
            ImageView ivDrag = ViewBindings.findChildViewById(rootView, id);
            if (ivDrag == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.view_more;
            LinearLayout viewMore = ViewBindings.findChildViewById(rootView, id);
            if (viewMore == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = ViewBindings.findChildViewById(rootView, id);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            return new BaseLayoutMainHolderTitleBinding((LinearLayout) rootView, itemViewTitle,
                    ivDrag, tvTitle, viewMore, tvMore, ivMore);
        }
        // For a nested row, the message names the row's child, for example id/iv_more, not
        // title_view. The error therefore points inside the title layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
