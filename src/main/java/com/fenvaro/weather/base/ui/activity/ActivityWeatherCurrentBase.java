/*
 * Base screen for current conditions that shows items either as a single-column list or as a grid,
 * as chosen by the subclass. changeUi runs first so the subclass styling is in place before the
 * layout manager and adapter are built. The city repository is then reloaded, and the shared model
 * LiveData is observed with WeatherObserver.
 */
package com.fenvaro.weather.base.ui.activity;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapters.CurrentGridAdapter;
import app.adapters.CurrentLinearAdapter;
import app.weather.promo.WeatherObserver;

import com.fenvaro.weather.base.databinding.ActivityWeatherCurrentBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import display.DensityUtils;

import moonphase.listeners.SwitchClickListener;

import repository.CityRepository;

import state.live.ModelLiveDataHolder;

import weather.forecast.storm.radar.R;

public abstract class ActivityWeatherCurrentBase<T extends ActivityWeatherCurrentBaseBinding> extends BaseActivity<T> {

    /**
     * Holds whichever adapter initViews created, CurrentLinearAdapter in list mode or
     * CurrentGridAdapter in grid mode, which is why the type is a wildcard.
     */
    public RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter;


    
    @Override
    public final void initViews() {
        changeUi();
        viewBinding.titleView.tvTitle.setText(getString(R.string.current));

        if (isListLayout()) {
            viewBinding.layoutItems.setLayoutManager(new LinearLayoutManager(this));
            adapter = new CurrentLinearAdapter(this);
        } else {
            viewBinding.layoutItems.setLayoutManager(new GridLayoutManager(this, getSpanCount(), RecyclerView.VERTICAL, false));
            adapter = new CurrentGridAdapter(this);
            // In grid mode only, a 10 dp left and right margin is added. The cast requires the
            // RecyclerView's parent to be a LinearLayout.
            int padding = (int) DensityUtils.dpToPx(10);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewBinding.layoutItems.getLayoutParams();
            layoutParams.leftMargin = padding;
            layoutParams.rightMargin = padding;
            viewBinding.layoutItems.setLayoutParams(layoutParams);
        }

        viewBinding.layoutItems.setAdapter(adapter);
        // The repository is reloaded before the observer is registered. LiveData delivers any
        // value it already holds to a new observer.
        CityRepository.reload();
        ModelLiveDataHolder.modelLiveData.observe(this, new WeatherObserver(this, 3));
        // The back arrow is rotated 180 degrees to point the other way in right-to-left layouts.
        if (rtl){
            viewBinding.titleView.btnBack.setRotation(180);
        }
    }

    public abstract boolean isListLayout();

    public abstract int getSpanCount();

    public abstract boolean isSwitchable();

    public abstract void changeUi();

    @Override
    public void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new SwitchClickListener(this, 3));
    }
}
