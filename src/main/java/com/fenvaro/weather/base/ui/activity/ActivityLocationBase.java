/*
 * Base for the location step: it wires the allow, search and skip buttons and observes
 * CityRepository.locationState for this activity's lifetime. actionStart asks the subclass for
 * location, then opens the subclass's main screen with an action code under ACTION_NEXT.
 */
package com.fenvaro.weather.base.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.fenvaro.weather.base.databinding.ActivityLocationBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;
import com.fenvaro.weather.ui.main.ActivityWeatherMain;

import app.adapters.ActionClickListener;
import app.callbacks.CursorObserver;
import app.click.DataSourceClickListener;
import app.click.NavigationClickListener;
import repository.CityRepository;

public abstract class ActivityLocationBase<T extends ActivityLocationBaseBinding> extends BaseActivity<T> {
    /**
     * Intent extra key carrying one of the action codes below to the main screen.
     */
    public static final String ACTION_NEXT = "ACTION_NEXT";
    /**
     * Action codes sent through ACTION_NEXT.
     */
    public static final int LOCATION_FAILED = 1;
    public static final int LOCATION_SUCCESS = 2;
    public static final int GO_TO_MANAGE = 3;


    @Override
    public final void initViews() {
        changeUi();
    }

    public abstract void changeUi();

    @Override
    public final void initData() {
        binding.allowLocationBtn.setOnClickListener(new ActionClickListener(this, 2));
        binding.goSearchBtn.setOnClickListener(new DataSourceClickListener(this, 1));
        binding.skipBtn.setOnClickListener(new NavigationClickListener(this, 2));
        CityRepository.locationState.observe(this, new CursorObserver(this, 0));
    }

    public abstract void requestLocation();

    public abstract Class<? extends Activity> getMainClass();

    /**
     * requestLocation is called but not waited on before the main screen starts, and this screen
     * is not finished, so it stays below in the back stack.
     */
    public final void actionStart(int action) {
        requestLocation();
        Intent intent = new Intent(this, getMainClass());
        intent.putExtra(ACTION_NEXT, action);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
