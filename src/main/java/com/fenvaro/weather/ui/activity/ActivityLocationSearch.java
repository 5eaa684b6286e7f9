/*
 * Restyles the base city search screen in changeUi with a shadow background, a rounded search box
 * 40dp tall and an observer on the shared integer LiveData. refreshData is left empty, so that
 * base hook does nothing here.
 */
package com.fenvaro.weather.ui.activity;

import com.fenvaro.weather.base.databinding.ActivityCitiesSearchBaseBinding;
import com.fenvaro.weather.base.ui.activity.ActivityCitiesSearchBase;

import app.ui.callbacks.ObserverCallbackAdapter;
import display.DensityUtils;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

public class ActivityLocationSearch extends ActivityCitiesSearchBase<ActivityCitiesSearchBaseBinding> {

    public static final int REQUEST_CODE = 0;

    @Override
    public void changeUi() {
        IntegerLiveDataHolder.integerLiveData.observe(this, new ObserverCallbackAdapter(this));
        binding.activityRoot.setBackgroundColor(getResources().getColor(R.color.background_shadow));
        binding.searchView.setBackgroundResource(R.drawable.background_rect_round_item);
        // The height is written straight into the search view's existing layout params, so it
        // applies at that view's next layout pass.
        binding.searchView.getLayoutParams().height = (int) DensityUtils.dpToPx(40f);
    }

    @Override
    public final void refreshData() {
    }
}
