/*
 * Holds typed references to the views of one inflated reminders layout, so the activity can read
 * and set checkboxes, bars and labels without doing its own lookups. inflate builds the view tree
 * and passes it to bind. bind finds each view by id in a fixed order and either returns a binding
 * with every field set or throws, naming the first id it could not find. The binding keeps no
 * state beyond these references and never changes the views.
 */
package com.fenvaro.weather.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.fenvaro.weather.view.widget.seek.BubbleSeekBar;

import weather.forecast.storm.radar.R;

/**
 * View binding for activity_always_ready_base.xml: the "always ready" reminders screen (sunscreen,
 * umbrella with rain and snow, coat), each a checkbox row and a threshold bar.
 */
public final class ActivityAlwaysReadyBaseBinding implements ViewBinding {
    /**
     * This is the layout root returned by getRoot. bind casts it to LinearLayout, so a layout
     * whose root is another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Every public field is final and non-null, because bind refuses to build a binding while any
     * view is missing.
     */
    @NonNull
    public final CheckBox coatCheckBox;

    @NonNull
    public final LinearLayout coatCheckView;

    @NonNull
    public final CheckBox rainCheckBox;

    @NonNull
    public final LinearLayout rainCheckView;

    /**
     * There are three bars, for coat, sunscreen and umbrella. The rain and snow rows have a
     * checkbox but no bar of their own.
     */
    @NonNull
    public final BubbleSeekBar seekBarCoat;

    @NonNull
    public final BubbleSeekBar seekBarSunscreen;

    @NonNull
    public final BubbleSeekBar seekBarUmbrella;

    @NonNull
    public final CheckBox snowCheckBox;

    @NonNull
    public final LinearLayout snowCheckView;

    @NonNull
    public final CheckBox sunscreenCheckBox;

    @NonNull
    public final LinearLayout sunscreenCheckView;

    /**
     * This holds the binding of the included title layout, not a plain view; the views inside it
     * are found by LayoutPagerTitleBaseBinding.bind.
     */
    @NonNull
    public final LayoutPagerTitleBaseBinding titleView;

    @NonNull
    public final TextView tvCoatCurrentProgress;

    /**
     * Coat is the only reminder with lower and higher labels beside its bar.
     */
    @NonNull
    public final TextView tvCoatHigher;

    @NonNull
    public final TextView tvCoatLower;

    @NonNull
    public final TextView tvSunscreenCurrentProgress;

    @NonNull
    public final TextView tvUmbrellaCurrentProgress;

    @NonNull
    public final CheckBox umbrellaCheckBox;

    @NonNull
    public final LinearLayout umbrellaCheckView;

    /**
     * This is the only ImageView in the screen, and bind looks it up between the sunscreen
     * checkbox and the sunscreen bar.
     */
    @NonNull
    public final ImageView uvIndexInfo;

    @NonNull
    public final NestedScrollView viewMainContent;

    /**
     * The constructor is private, so instances come only from bind, after every view has been
     * checked.
     */
    private ActivityAlwaysReadyBaseBinding(@NonNull LinearLayout rootView,
            @NonNull CheckBox coatCheckBox,
            @NonNull LinearLayout coatCheckView,
            @NonNull CheckBox rainCheckBox,
            @NonNull LinearLayout rainCheckView,
            @NonNull BubbleSeekBar seekBarCoat,
            @NonNull BubbleSeekBar seekBarSunscreen,
            @NonNull BubbleSeekBar seekBarUmbrella,
            @NonNull CheckBox snowCheckBox,
            @NonNull LinearLayout snowCheckView,
            @NonNull CheckBox sunscreenCheckBox,
            @NonNull LinearLayout sunscreenCheckView,
            @NonNull LayoutPagerTitleBaseBinding titleView,
            @NonNull TextView tvCoatCurrentProgress,
            @NonNull TextView tvCoatHigher,
            @NonNull TextView tvCoatLower,
            @NonNull TextView tvSunscreenCurrentProgress,
            @NonNull TextView tvUmbrellaCurrentProgress,
            @NonNull CheckBox umbrellaCheckBox,
            @NonNull LinearLayout umbrellaCheckView,
            @NonNull ImageView uvIndexInfo,
            @NonNull NestedScrollView viewMainContent) {
        this.rootView = rootView;
        this.coatCheckBox = coatCheckBox;
        this.coatCheckView = coatCheckView;
        this.rainCheckBox = rainCheckBox;
        this.rainCheckView = rainCheckView;
        this.seekBarCoat = seekBarCoat;
        this.seekBarSunscreen = seekBarSunscreen;
        this.seekBarUmbrella = seekBarUmbrella;
        this.snowCheckBox = snowCheckBox;
        this.snowCheckView = snowCheckView;
        this.sunscreenCheckBox = sunscreenCheckBox;
        this.sunscreenCheckView = sunscreenCheckView;
        this.titleView = titleView;
        this.tvCoatCurrentProgress = tvCoatCurrentProgress;
        this.tvCoatHigher = tvCoatHigher;
        this.tvCoatLower = tvCoatLower;
        this.tvSunscreenCurrentProgress = tvSunscreenCurrentProgress;
        this.tvUmbrellaCurrentProgress = tvUmbrellaCurrentProgress;
        this.umbrellaCheckBox = umbrellaCheckBox;
        this.umbrellaCheckView = umbrellaCheckView;
        this.uvIndexInfo = uvIndexInfo;
        this.viewMainContent = viewMainContent;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same object that was passed to bind, not a copy.
        return rootView;
    }

    @NonNull
    public static ActivityAlwaysReadyBaseBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ size attributes are not resolved against any
        // container, and the view stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAlwaysReadyBaseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added by hand, so attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_always_ready_base, parent, false);
        if (attachToParent) {
            // The root is appended as parent's last child.
            parent.addView(root);
        }
        // Attaching comes before bind, so when bind throws, the root has already been added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ActivityAlwaysReadyBaseBinding bind(@NonNull View rootView) {
        int id;
        // The block is left at the first view not found, with id naming it.
        missingId: {
            // Lookups run in this order: title, scroll content, then the sunscreen, umbrella,
            // rain, snow and coat views. The order only decides which id is reported when several
            // are missing.
            id = R.id.title_view;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // returns null when nothing matches.
            View titleViewView = ViewBindings.findChildViewById(rootView, id);
            if (titleViewView == null) {
                break missingId;
            }
            // This nested bind throws on its own if the title layout lacks one of its views, and
            // then it names that inner id instead.
            LayoutPagerTitleBaseBinding titleView = LayoutPagerTitleBaseBinding.bind(titleViewView);

            id = R.id.view_main_content;
            NestedScrollView viewMainContent = ViewBindings.findChildViewById(rootView, id);
            if (viewMainContent == null) {
                break missingId;
            }

            id = R.id.sunscreen_check_view;
            LinearLayout sunscreenCheckView = ViewBindings.findChildViewById(rootView, id);
            if (sunscreenCheckView == null) {
                break missingId;
            }

            id = R.id.sunscreen_check_box;
            CheckBox sunscreenCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (sunscreenCheckBox == null) {
                break missingId;
            }

            id = R.id.uv_index_info;
            ImageView uvIndexInfo = ViewBindings.findChildViewById(rootView, id);
            if (uvIndexInfo == null) {
                break missingId;
            }

            id = R.id.seek_bar_sunscreen;
            BubbleSeekBar seekBarSunscreen = ViewBindings.findChildViewById(rootView, id);
            if (seekBarSunscreen == null) {
                break missingId;
            }

            id = R.id.tv_sunscreen_current_progress;
            TextView tvSunscreenCurrentProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvSunscreenCurrentProgress == null) {
                break missingId;
            }

            // The umbrella group needs four views: row, checkbox, bar and progress text.
            id = R.id.umbrella_check_view;
            LinearLayout umbrellaCheckView = ViewBindings.findChildViewById(rootView, id);
            if (umbrellaCheckView == null) {
                break missingId;
            }

            id = R.id.umbrella_check_box;
            CheckBox umbrellaCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (umbrellaCheckBox == null) {
                break missingId;
            }

            id = R.id.seek_bar_umbrella;
            BubbleSeekBar seekBarUmbrella = ViewBindings.findChildViewById(rootView, id);
            if (seekBarUmbrella == null) {
                break missingId;
            }

            id = R.id.tv_umbrella_current_progress;
            TextView tvUmbrellaCurrentProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvUmbrellaCurrentProgress == null) {
                break missingId;
            }

            // The rain and snow groups each need only a row and a checkbox.
            id = R.id.rain_check_view;
            LinearLayout rainCheckView = ViewBindings.findChildViewById(rootView, id);
            if (rainCheckView == null) {
                break missingId;
            }

            id = R.id.rain_check_box;
            CheckBox rainCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (rainCheckBox == null) {
                break missingId;
            }

            id = R.id.snow_check_view;
            LinearLayout snowCheckView = ViewBindings.findChildViewById(rootView, id);
            if (snowCheckView == null) {
                break missingId;
            }

            id = R.id.snow_check_box;
            CheckBox snowCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (snowCheckBox == null) {
                break missingId;
            }

            // The coat group needs six views: row, checkbox, bar, and the lower, current and
            // higher texts.
            id = R.id.coat_check_view;
            LinearLayout coatCheckView = ViewBindings.findChildViewById(rootView, id);
            if (coatCheckView == null) {
                break missingId;
            }

            id = R.id.coat_check_box;
            CheckBox coatCheckBox = ViewBindings.findChildViewById(rootView, id);
            if (coatCheckBox == null) {
                break missingId;
            }

            id = R.id.seek_bar_coat;
            BubbleSeekBar seekBarCoat = ViewBindings.findChildViewById(rootView, id);
            if (seekBarCoat == null) {
                break missingId;
            }

            id = R.id.tv_coat_lower;
            TextView tvCoatLower = ViewBindings.findChildViewById(rootView, id);
            if (tvCoatLower == null) {
                break missingId;
            }

            id = R.id.tv_coat_current_progress;
            TextView tvCoatCurrentProgress = ViewBindings.findChildViewById(rootView, id);
            if (tvCoatCurrentProgress == null) {
                break missingId;
            }

            id = R.id.tv_coat_higher;
            TextView tvCoatHigher = ViewBindings.findChildViewById(rootView, id);
            if (tvCoatHigher == null) {
                break missingId;
            }

            // This is reached only after all 21 lookups succeed. The arguments follow the
            // constructor's alphabetical parameter list, not the lookup order.
            return new ActivityAlwaysReadyBaseBinding((LinearLayout) rootView, coatCheckBox,
                    coatCheckView, rainCheckBox, rainCheckView, seekBarCoat, seekBarSunscreen,
                    seekBarUmbrella, snowCheckBox, snowCheckView, sunscreenCheckBox, sunscreenCheckView,
                    titleView, tvCoatCurrentProgress, tvCoatHigher, tvCoatLower,
                    tvSunscreenCurrentProgress, tvUmbrellaCurrentProgress, umbrellaCheckBox,
                    umbrellaCheckView, uvIndexInfo, viewMainContent);
        }
        // getResourceName gives the full package:type/entry name of the id, so a missing coat bar
        // is reported by its seek_bar_coat entry.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here, instead of returning null, means callers never hold a partial binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
