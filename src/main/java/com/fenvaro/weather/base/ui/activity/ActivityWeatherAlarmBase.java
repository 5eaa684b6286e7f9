/*
 * Base screen for weather alerts, with a vertical list and a separate detail scroll view.
 * initViews sets up the adapter and the time format before it calls the subclass hooks loadData
 * and changeUiStyle. The showingDetail flag records which view is visible, so the back key first
 * returns from the detail to the list.
 */
package com.fenvaro.weather.base.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.adapters.AlarmAdapter;
import app.click.AlarmClickListener;
import app.util.SettingsPrefs;

import com.fenvaro.weather.base.databinding.ActivityWeatherAlarmBaseBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

import weather.forecast.storm.radar.R;

public abstract class ActivityWeatherAlarmBase<T extends ActivityWeatherAlarmBaseBinding> extends BaseActivity<T> {

    /**
     * Only onBackPressed reads this flag here, so whatever shows nestedScrollView must set it to
     * true for back to return to the list.
     */
    public boolean showingDetail = false;

    public SimpleDateFormat timeFormat;

    @Override
    public final void initViews() {
        viewBinding.titleView.tvTitle.setText(getString(R.string.alert));
        viewBinding.alarmRecycler.setLayoutManager(new LinearLayoutManager(this));
        AlarmAdapter alarmAdapter = new AlarmAdapter(this);
        alarmAdapter.listener = new AlarmAdapter.AlarmListener() {};

        viewBinding.alarmRecycler.setAdapter(alarmAdapter);

        boolean is24HourFormat = SettingsPrefs.is24HourFormat();
        // The pattern is the user's date format, two spaces, and then either 24-hour "HH:mm" or
        // hour with AM/PM marker "h a". It is built once per initViews, so a settings change
        // applies only when the screen is created again.
        timeFormat = new SimpleDateFormat(SettingsPrefs.getDateFormat() + (is24HourFormat ? "  HH:mm" : "  h a"), Locale.getDefault());

        // loadData runs after timeFormat is assigned, so subclasses can use it to format alert
        // times.
        loadData();
        changeUiStyle();
    }

    public abstract void loadData();

    public abstract void changeUiStyle();

    @Override
    public void onBackPressed() {
        // While the detail is shown, back hides it and restores the list without finishing the
        // activity.
        if (showingDetail) {
            viewBinding.nestedScrollView.setVisibility(View.GONE);
            viewBinding.alarmRecycler.setVisibility(View.VISIBLE);
            showingDetail = false;
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new AlarmClickListener(this, 2));
    }
}
