package com.fenvaro.weather.base.ui.map_select_city;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;

import data.WeatherData;
import fenvaro.lib.weather.ui_helper.activity.MapSearchActivityBase;
import repository.CityRepository;
import weatherdata.LocationItem;
import weather.forecast.storm.radar.R;

/**
 * Adds the place at the map's centre as a city. Picking on the map is MapSearchActivityBase's;
 * the search button saves the picked place, starts its weather update and returns the result code
 * the caller passed to startAction.
 */
public class SelectCityFromGoogleMapActivity extends MapSearchActivityBase implements CityRepository.LocationCache.Callback {
    public static final String RESULT_CODE = "result_code";

    public static void startAction(Activity activity, int requestCode, int resultCode) {
        Intent intent = new Intent(activity, SelectCityFromGoogleMapActivity.class);
        intent.putExtra(RESULT_CODE, resultCode);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void onSearchClick() {
        LocationItem item = new LocationItem();
        item.cityName = TextUtils.isEmpty(selectedLocation.city) ? getString(R.string.fenvaro_unknown) : selectedLocation.city;
        // The manage list compares region and country as strings, so they are never null.
        item.adminArea = selectedLocation.region == null ? "" : selectedLocation.region;
        item.countryName = selectedLocation.country == null ? "" : selectedLocation.country;
        item.countryCode = selectedLocation.countryCode;
        item.latitude = selectedLocation.latLng.latitude;
        item.longitude = selectedLocation.latLng.longitude;
        CityRepository.LocationSelection.select(item, false, this);
    }

    @Override
    public void onResult(String query, ArrayList<LocationItem> results) {
    }

    @Override
    public void onSucceed(LocationItem item, WeatherData weatherData) {
        weatherData.update(weatherData.getExpiredMask(8));
        setResult(getIntent().getIntExtra(RESULT_CODE, RESULT_OK));
        finish();
    }

    @Override
    public void onFailed(LocationItem item) {
        Toast.makeText(this, R.string.location_limit, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCancel(LocationItem item) {
    }
}
