/*
 * Trend screen on the shared trend base: loadData reads the "position" extra into a field that
 * getLineColor returns, and fixed translucent white values feed the gradient and tooltip. changeUi
 * rebuilds the screen when the shared integer LiveData changes, sets the shadow background, and
 * restyles five sections in the same way: wind, precipitation, feels-like, visibility and UV
 * index. For each section it hides the divider, applies the item background, sets a 10dp top
 * margin with no side margins, and adds 10dp horizontal padding. The starter without a position
 * leaves the extra absent, so loadData falls back to 0.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import com.fenvaro.weather.base.databinding.ActivityWeatherTrendBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherTrendBase;

import display.DensityUtils;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherTrend extends ActivityWeatherTrendBase<ActivityWeatherTrendBaseBinding> {
    /**
     * Holds 0 until loadData fills it from the intent.
     */
    public int position;
    public static final int defaultOffset = 0;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityWeatherTrend.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * NEW_TASK lets this starter run from a non-activity context; the int goes under the
     * "position" key that loadData reads.
     */
    public static void actionStart(Context context, int position) {
        Intent intent = new Intent(context, ActivityWeatherTrend.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    public final void loadData() {
        // getIntExtra returns the default 0 when the extra is missing, as it is with the
        // no-argument starter.
        position = getIntent().getIntExtra("position", 0);
    }

    @Override
    public final int[] getGradientColors() {
        // Colours are #AARRGGBB: white at alpha 0x30 (48/255, about 19%) fading to 0x10 (16/255,
        // about 6%).
        return new int[]{Color.parseColor("#30FFFFFF"), Color.parseColor("#10FFFFFF")};
    }

    @Override
    public final int getLineColor() {
        return position;
    }

    @Override
    public final int getTooltipBackgroundColor() {
        return Color.parseColor("#10FFFFFF");
    }

    @Override
    public final void changeUi() {
        IntegerLiveDataHolder.liveData.observe(this, integer -> recreate());
        viewBinding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));

        // INVISIBLE rather than GONE, so the divider keeps its space in the layout while hidden.
        viewBinding.viewDividerLineWind.setVisibility(View.INVISIBLE);
        viewBinding.windLayoutParent.setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        LinearLayout.LayoutParams windLayoutParams = (LinearLayout.LayoutParams) viewBinding.windLayoutParent.getLayoutParams();
        // One 10dp value, converted to pixels once, serves as both the top margin and the
        // horizontal padding of all five sections.
        int margin = (int) DensityUtils.dpToPx(10f);
        // setMargins sets the top to the margin and the other sides to 0; the start and end calls
        // also clear the relative margins, which would otherwise win over left and right when
        // resolved.
        windLayoutParams.setMargins(0,margin,0,0);
        windLayoutParams.setMarginStart(0);
        windLayoutParams.setMarginEnd(0);
        // Reassigning the params makes the view lay out again with the new margins.
        viewBinding.windLayoutParent.setLayoutParams(windLayoutParams);
        viewBinding.windLayoutParent.setPadding(margin,0,margin,0);

        // Same treatment as the wind section: hidden divider, item background, top margin only,
        // and horizontal padding.
        viewBinding.viewDividerLinePrecipitation.setVisibility(View.INVISIBLE);
        viewBinding.precipitationLayoutParent.setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        LinearLayout.LayoutParams precipitationLayoutParams = (LinearLayout.LayoutParams) viewBinding.precipitationLayoutParent.getLayoutParams();
        precipitationLayoutParams.setMargins(0,margin,0,0);
        precipitationLayoutParams.setMarginStart(0);
        precipitationLayoutParams.setMarginEnd(0);
        viewBinding.precipitationLayoutParent.setLayoutParams(precipitationLayoutParams);
        viewBinding.precipitationLayoutParent.setPadding(margin,0,margin,0);

        // Feels-like section, styled identically to the sections above.
        viewBinding.viewDividerLineFeelLike.setVisibility(View.INVISIBLE);
        viewBinding.feelLikeLayoutParent.setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        LinearLayout.LayoutParams feelLikeLayoutParams = (LinearLayout.LayoutParams) viewBinding.feelLikeLayoutParent.getLayoutParams();
        feelLikeLayoutParams.setMargins(0,margin,0,0);
        feelLikeLayoutParams.setMarginStart(0);
        feelLikeLayoutParams.setMarginEnd(0);
        viewBinding.feelLikeLayoutParent.setLayoutParams(feelLikeLayoutParams);
        viewBinding.feelLikeLayoutParent.setPadding(margin,0,margin,0);

        // Visibility section, styled the same way.
        viewBinding.viewDividerLineVisibility.setVisibility(View.INVISIBLE);
        viewBinding.visibilityLayoutParent.setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        LinearLayout.LayoutParams visibilityLayoutParams = (LinearLayout.LayoutParams) viewBinding.visibilityLayoutParent.getLayoutParams();
        visibilityLayoutParams.setMargins(0,margin,0,0);
        visibilityLayoutParams.setMarginStart(0);
        visibilityLayoutParams.setMarginEnd(0);
        viewBinding.visibilityLayoutParent.setLayoutParams(visibilityLayoutParams);
        viewBinding.visibilityLayoutParent.setPadding(margin,0,margin,0);

        // UV index section, the last of the five, styled the same way.
        viewBinding.viewDividerLineUvIndex.setVisibility(View.INVISIBLE);
        viewBinding.uvIndexLayoutParent.setBackgroundColor(getResources().getColor(R.color.main_item_bg));
        LinearLayout.LayoutParams uvIndexLayoutParams = (LinearLayout.LayoutParams) viewBinding.uvIndexLayoutParent.getLayoutParams();
        uvIndexLayoutParams.setMargins(0,margin,0,0);
        uvIndexLayoutParams.setMarginStart(0);
        uvIndexLayoutParams.setMarginEnd(0);
        viewBinding.uvIndexLayoutParent.setLayoutParams(uvIndexLayoutParams);
        viewBinding.uvIndexLayoutParent.setPadding(margin,0,margin,0);
    }
}
