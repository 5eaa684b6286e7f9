/*
 * Hosts an AQI fragment for one city. It reads the city from the launching intent, packs it into
 * the fragment's arguments and places the fragment in the fragment_aqi container. It then observes
 * the shared integer LiveData and sets the background. Only the actionStart overload that takes a
 * city ID adds the "city_id" extra, and it starts the activity directly instead of through
 * StatisticsInitializer.
 */
package com.fenvaro.weather.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fenvaro.weather.base.databinding.ActivityWeatherAqiBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import app.util.SettingsPrefs;
import app.click.AqiBaseFragment;
import app.callbacks.ThemeObserver;
import promotion.config.StatisticsInitializer;
import state.live.IntegerLiveDataHolder;
import weather.forecast.storm.radar.R;

/**
 * AQI页面
 */
public class ActivityWeatherAqi extends BaseActivity<ActivityWeatherAqiBaseBinding> {

    public static final int REQUEST_CODE = 0;

    public static void actionStart(Context context) {
        StatisticsInitializer.launchActivity(context, ActivityWeatherAqi.class);
    }

    public static void actionStart(Context context, int cityId) {
        Intent intent = new Intent(context, ActivityWeatherAqi.class);
        intent.putExtra("city_id", cityId);
        context.startActivity(intent);
    }

    @Override
    public final void initViews() {
        // The fragment gets the city from the "city_id" extra, or else the current city from
        // SettingsPrefs, with IS_DARK_THEME and IS_FULL_HOLDER both false, through its arguments.
        int selectingCityId = getIntent().getIntExtra("city_id", SettingsPrefs.getCurrentCityId());
        // When started through the one-argument actionStart there is no extra. In that case a
        // saved current city of, say, 12 becomes the fragment's CITY_ID.
        Fragment targetFragment = new AqiBaseFragment();

        Bundle bundle = new Bundle();
        bundle.putInt("CITY_ID", selectingCityId);
        bundle.putBoolean("IS_DARK_THEME", false);
        bundle.putBoolean("IS_FULL_HOLDER", false);
        targetFragment.setArguments(bundle);

        if (!targetFragment.isAdded()) {
            FragmentManager manager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = manager.beginTransaction();
            // replace removes any fragment already in fragment_aqi before adding this one.
            // commitAllowingStateLoss lets the commit proceed even after the activity's state has
            // been saved, though the change is then not kept in that saved state.
            transaction.replace(R.id.fragment_aqi, targetFragment, null);
            transaction.commitAllowingStateLoss();
        }

        IntegerLiveDataHolder.integerLiveData.observe(this, new ThemeObserver(this, 3));
        binding.fragmentAqi.setBackgroundColor(getResources().getColor(R.color.background_shadow));
    }

    @Override
    public final void initData() {
    }
}
