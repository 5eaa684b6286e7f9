/*
 * Binds the UV card, which holds the shared title row and two display styles, to typed fields.
 * Both inflate overloads build the tree and delegate to bind. bind checks nine children in a fixed
 * order: the title row, then the style1 container, a UvIndexLineView and two TextViews, then the
 * style2 container, a TextView, an ImageView and a UvLevelLineView. All nine are required. bind
 * throws at the first one missing, so a constructed binding never holds a null field. Views of
 * both styles are reachable through the one binding at the same time.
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
import com.fenvaro.weather.view.widget.UvIndexLineView;
import com.fenvaro.weather.view.widget.view.UvLevelLineView;
import weather.forecast.storm.radar.R;

/**
 * Binding for R.layout.base_layout_main_holder_uv_index: the UV card with its gauge style (1) and
 * level-line style (2).
 */
public final class BaseLayoutMainHolderUvIndexBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as rootView, taken from the single root passed to bind.
     */
    @NonNull
    public final LinearLayout holderUvIndex;

    @NonNull
    public final BaseLayoutMainHolderTitleBinding titleView;

    /**
     * Both style containers are required fields, so bind fails if either id is absent from the
     * inflated layout.
     */
    @NonNull
    public final LinearLayout uvIndexStyle1;

    /**
     * Two custom line views are bound: this UvIndexLineView and levelLineView, a UvLevelLineView.
     * A view of the wrong class under either id throws ClassCastException in bind.
     */
    @NonNull
    public final UvIndexLineView holderUvLevelView;

    @NonNull
    public final TextView holderUvIndexTv;

    @NonNull
    public final TextView holderUvDescTv;

    @NonNull
    public final LinearLayout uvIndexStyle2;

    @NonNull
    public final TextView tvUltravioletLevelText;

    @NonNull
    public final ImageView ivUltravioletLevel;

    @NonNull
    public final UvLevelLineView levelLineView;

    private BaseLayoutMainHolderUvIndexBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout holderUvIndex,
            @NonNull BaseLayoutMainHolderTitleBinding titleView,
            @NonNull LinearLayout uvIndexStyle1, @NonNull UvIndexLineView holderUvLevelView,
            @NonNull TextView holderUvIndexTv, @NonNull TextView holderUvDescTv,
            @NonNull LinearLayout uvIndexStyle2, @NonNull TextView tvUltravioletLevelText,
            @NonNull ImageView ivUltravioletLevel, @NonNull UvLevelLineView levelLineView) {
        this.rootView = rootView;
        this.holderUvIndex = holderUvIndex;
        this.titleView = titleView;
        this.uvIndexStyle1 = uvIndexStyle1;
        this.holderUvLevelView = holderUvLevelView;
        this.holderUvIndexTv = holderUvIndexTv;
        this.holderUvDescTv = holderUvDescTv;
        this.uvIndexStyle2 = uvIndexStyle2;
        this.tvUltravioletLevelText = tvUltravioletLevelText;
        this.ivUltravioletLevel = ivUltravioletLevel;
        this.levelLineView = levelLineView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BaseLayoutMainHolderUvIndexBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflated detached and then added, so that bind gets the card and not the parent. parent must
     * be non-null when attachToParent is true.
     */
    @NonNull
    public static BaseLayoutMainHolderUvIndexBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.base_layout_main_holder_uv_index, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BaseLayoutMainHolderUvIndexBinding bind(@NonNull View rootView) {
        // The cast happens before any lookup, so a root of another type throws ClassCastException
        // rather than the missing-view error.
        LinearLayout holderUvIndex = (LinearLayout) rootView;

        int id;
        // A lookup that fails leaves id naming the missing view for the error below.
        missingId: {
            id = R.id.title_view;
            View titleView = ViewBindings.findChildViewById(rootView, id);
            if (titleView == null) {
                break missingId;
            }
            // A missing child inside the title row throws from this nested bind, before any UV
            // view is checked.
            BaseLayoutMainHolderTitleBinding binding_titleView = BaseLayoutMainHolderTitleBinding.bind(titleView);

            // From here the order decides what the error reports. If the style1 and style2
            // containers are both absent, only uv_index_style1 is named.
            id = R.id.uv_index_style1;
            LinearLayout uvIndexStyle1 = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexStyle1 == null) {
                break missingId;
            }

            id = R.id.holder_uv_level_view;
            UvIndexLineView holderUvLevelView = ViewBindings.findChildViewById(rootView, id);
            if (holderUvLevelView == null) {
                break missingId;
            }

            id = R.id.holder_uv_index_tv;
            TextView holderUvIndexTv = ViewBindings.findChildViewById(rootView, id);
            if (holderUvIndexTv == null) {
                break missingId;
            }

            id = R.id.holder_uv_desc_tv;
            TextView holderUvDescTv = ViewBindings.findChildViewById(rootView, id);
            if (holderUvDescTv == null) {
                break missingId;
            }

            id = R.id.uv_index_style2;
            LinearLayout uvIndexStyle2 = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexStyle2 == null) {
                break missingId;
            }

            id = R.id.tv_ultraviolet_level_text;
            TextView tvUltravioletLevelText = ViewBindings.findChildViewById(rootView, id);
            if (tvUltravioletLevelText == null) {
                break missingId;
            }

            id = R.id.iv_ultraviolet_level;
            ImageView ivUltravioletLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivUltravioletLevel == null) {
                break missingId;
            }

            // This is the final lookup. Reaching the constructor means all nine children were
            // found.
            id = R.id.level_line_view;
            UvLevelLineView levelLineView = ViewBindings.findChildViewById(rootView, id);
            if (levelLineView == null) {
                break missingId;
            }

            return new BaseLayoutMainHolderUvIndexBinding((LinearLayout) rootView, holderUvIndex,
                    binding_titleView, uvIndexStyle1, holderUvLevelView, holderUvIndexTv,
                    holderUvDescTv, uvIndexStyle2, tvUltravioletLevelText, ivUltravioletLevel,
                    levelLineView);
        }
        // Example: if only level_line_view is missing, the eight earlier lookups succeed, id still
        // holds level_line_view after the break, and the message ends in id/level_line_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
