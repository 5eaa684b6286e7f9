/*
 * Data-source picker screen. It reads the current source code from CityRepository when the
 * instance is created and maps it to a radio index. It labels the radio buttons from a string
 * array and checks the matching one. DataSourceClickListener handles the OK button.
 */
package com.fenvaro.weather.base.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.RadioButton;

import app.adapters.ActionClickListener;
import app.click.DataSourceClickListener;

import com.fenvaro.weather.base.databinding.ActivityWeatherDataSourceBinding;
import com.fenvaro.weather.base.ui.BaseActivity;

import repository.CityRepository;

import weather.forecast.storm.radar.R;

public abstract class ActivityWeatherDataSourceBase<T extends ActivityWeatherDataSourceBinding> extends BaseActivity<T> {
    /**
     * This initializer runs when the instance is constructed, before initViews reads the value.
     */
    public int dataSourceType = CityRepository.getDataSource();
    public int selectedIndex;

    @Override
    public void initViews() {
        viewBinding.titleView.tvTitle.setText(getString(R.string.co_weather_datasource));


        // Source codes map to positions as 2→0, 3→1, 4→2 and 1→3. Any other code leaves
        // selectedIndex at its default of 0, so the first button is checked. For example, code 4
        // checks the third button.
        if (dataSourceType == 2) {
            selectedIndex = 0;
        } else if (dataSourceType == 3) {
            selectedIndex = 1;
        } else if (dataSourceType == 4) {
            selectedIndex = 2;
        }else if (dataSourceType == 1) {
            selectedIndex = 3;
        }

        String[] items = getResources().getStringArray(R.array.datasource_entries);

        // Buttons beyond the array length are hidden. If the array has more entries than the group
        // has buttons, the extra entries are not shown.
        for (int i = 0; i < viewBinding.settingRadioGroup.getChildCount(); i++) {
            if (i < items.length) {
                RadioButton radioButton = (RadioButton) viewBinding.settingRadioGroup.getChildAt(i);
                radioButton.setText(items[i]);
                radioButton.setVisibility(View.VISIBLE);
                radioButton.setTextColor(Color.WHITE);
                if (i == selectedIndex) {
                    radioButton.setChecked(true);
                }
            } else {
                viewBinding.settingRadioGroup.getChildAt(i).setVisibility(View.GONE);
            }
        }
    }
    @Override
    public final void initData() {
        viewBinding.titleView.btnBack.setOnClickListener(new ActionClickListener(this, 4));

        viewBinding.settingOkayButton.setOnClickListener(new DataSourceClickListener(this, 3));

    }
}
