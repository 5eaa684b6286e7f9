/*
 * City-management screen: initState builds a LocationManageAdapter, getCities supplies the list
 * from CityRepository, and initData attaches a listener holding this activity after the base
 * setup. changeUi turns the search flag off, restyles the search bar as a 40dp rounded field with
 * 10dp side margins, and recreates the screen when the shared integer LiveData changes.
 * hideContent fades the root and enlarges it to 120% over 400 ms, and showContent, called on every
 * resume, animates it back over 500 ms.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenvaro.weather.base.databinding.ActivityWeatherManageBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityWeatherManageBase;

import java.util.List;

import repository.CityRepository;
import data.WeatherData;
import display.DensityUtils;
import app.forecast.LocationManageAdapter;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityWeatherManage extends ActivityWeatherManageBase<ActivityWeatherManageBaseBinding> {
    public static final int defaultMode = 0;

    public static void actionStart(Context context) {
        Intent intent = new Intent(context, ActivityWeatherManage.class);
        // NEW_TASK lets this starter be called from a non-activity context, which the platform
        // requires for startActivity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public final void initState() {
        // initData later dereferences this adapter to set listener2, so the adapter must be
        // created before initData runs.
        adapter = new LocationManageAdapter(this);
    }

    @Override
    public final void setupStyle() {

    }

    @Override
    public final List<WeatherData> getCities() {
        return CityRepository.loadCities();
    }

    @Override
    public final void setupData() {

    }

    @Override
    public final void setupViews() {

    }

    @Override
    public final void setupRecycler() {

    }

    @Override
    public final void initData() {
        super.initData();
        // Assigned after super.initData() so the base's setup runs first; the anonymous subclass
        // adds nothing beyond holding this activity.
        adapter.listener2 = new ActivityWeatherManageListener(this) {

        };
    }

    @Override
    public final void refreshUi() {

    }

    @Override
    public final void changeUi() {
        searchVisible = false;
        getWindow().getDecorView().setBackgroundColor(getResources().getColor(R.color.main_color));
        viewBinding.searchView.setBackgroundResource(R.drawable.background_rect_round_item);
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) viewBinding.searchView.getLayoutParams();
        // Each dp value is converted to pixels and truncated by the int cast before it is
        // assigned.
        params.height = (int) DensityUtils.dpToPx(40f);
        params.leftMargin = (int) DensityUtils.dpToPx(10f);
        params.rightMargin = (int) DensityUtils.dpToPx(10f);
        viewBinding.searchView.setLayoutParams(params);
        IntegerLiveDataHolder.liveData.observe(this, integer -> {
            recreate();
        });
        viewBinding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }

    /** The adapter's footer listener: the footer's search and map clicks reach this screen through it. */
    public static class ActivityWeatherManageListener implements LocationManageAdapter.ManageListener {
        public final ActivityWeatherManage activity;

        public ActivityWeatherManageListener(ActivityWeatherManage activity) {
            this.activity = activity;
        }
    }

    public void hideContent() {
        // Skips the animation when the root is already fully transparent; any other alpha starts
        // the fade from the current values.
        if (viewBinding.activityRoot.getAlpha() != 0) {
            viewBinding.activityRoot.animate()
                    .alpha(0)
                    .scaleX(1.2f)
                    .scaleY(1.2f)
                    .setDuration(400)
                    .start();
        }
    }

    public void showContent() {
        // Animate back to full size only when alpha and both scales are all off their resting value
        float alpha = viewBinding.activityRoot.getAlpha() != 1 ? 1 : 0;
        float scaleX = viewBinding.activityRoot.getScaleX() != 1 ? 1 : 0;
        float scaleY = viewBinding.activityRoot.getScaleY() != 1 ? 1 : 0;
        // For example, after hideContent completes, alpha is 0 and both scales are 1.2, so all
        // three targets become 1 and the root animates back; if any one value is already 1,
        // nothing animates.
        if (alpha != 0 && scaleX != 0 && scaleY != 0) {
            viewBinding.activityRoot.animate()
                    .alpha(alpha)
                    .scaleX(scaleX)
                    .scaleY(scaleY)
                    .setDuration(500)
                    .start();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Each return to the screen restores content that hideContent left hidden.
        showContent();
    }
}
