/*
 * Full-screen activity that hosts an AqiFullMapHolder from its layout. onCreate reads the centre
 * and the light flag from the intent, hands them to the holder, and asks the map fragment for the
 * map with the holder as callback. onResume brings markers, setting controls, style and legend
 * back in line with ForecastLoader. finishAfterTransition clears the map and shrinks two holder
 * views while the exit transition runs.
 */
package com.fenvaro.air.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;

import aqi.ForecastLoader;

import java.util.HashSet;

public class BaseAqiMapActivity extends AppCompatActivity {

    public AqiFullMapHolder mapHolder;

    @Override
    public void finishAfterTransition() {
        if (this.mapHolder != null) {
            GoogleMap map = this.mapHolder.googleMap;
            if (map != null) {
                map.clear();
            }
            // Both views scale to zero over 300 ms, started before the super call so they shrink
            // during the transition.
            this.mapHolder.settingsButton.animate().scaleY(0.0f).scaleX(0.0f).setDuration(300).start();
            this.mapHolder.titleView.animate().scaleY(0.0f).scaleX(0.0f).setDuration(300).start();
        }
        super.finishAfterTransition();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);


        setContentView(weather.forecast.storm.radar.R.layout.layout_aqi_map_base);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#1d1d1d")));
        this.mapHolder = (AqiFullMapHolder) findViewById(weather.forecast.storm.radar.R.id.base_aqi_map_holder);


        // -1 marks a missing extra; the activity finishes only when both are -1, so the point
        // (-1,-1) is treated as missing.
        double doubleExtra = getIntent().getDoubleExtra("LAT", -1.0d);
        double doubleExtra2 = getIntent().getDoubleExtra("LNG", -1.0d);
        boolean booleanExtra = getIntent().getBooleanExtra("isLight", true);
        if (doubleExtra == -1.0d && doubleExtra2 == -1.0d) {
            finish();
            return;
        }
        AqiFullMapHolder aqiFullMapHolder = this.mapHolder;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Without Play services the holder is hidden and no map is requested.
        if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(aqiFullMapHolder.getContext()) != 0) {
            aqiFullMapHolder.setVisibility(View.GONE);
            return;
        }
        // Taken from the "isLight" extra, which is true when absent.
        aqiFullMapHolder.styleOverride = booleanExtra;
        aqiFullMapHolder.centerLat = doubleExtra;
        aqiFullMapHolder.centerLng = doubleExtra2;
        aqiFullMapHolder.lastLat = doubleExtra;
        aqiFullMapHolder.lastLng = doubleExtra2;
        // The fragment is looked up in the layout only when the holder does not already have one.
        if (aqiFullMapHolder.mapFragment == null) {
            aqiFullMapHolder.mapFragment = (AqiSupportMapFragment) supportFragmentManager.findFragmentById(weather.forecast.storm.radar.R.id.aqi_map_view);
        }
        if (aqiFullMapHolder.mapFragment != null) {
            // The holder receives the map through its callback once the map is ready.
            aqiFullMapHolder.mapFragment.getMapAsync(aqiFullMapHolder);
            if (aqiFullMapHolder.mapFragment.getView() != null) {
                // Colour 0 is fully transparent, so the window's dark background shows until the
                // map draws.
                aqiFullMapHolder.mapFragment.getView().setBackgroundColor(0);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mapHolder != null) {
            AqiFullMapHolder aqiFullMapHolder = mapHolder;
            if (GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(aqiFullMapHolder.getContext()) != 0) {
                aqiFullMapHolder.setVisibility(View.GONE);
            } else {
                // Clears markers when the marker type changed; markerType is only updated when the
                // marker set exists.
                if (aqiFullMapHolder.markerType != ForecastLoader.getMarkerType()) {
                    GoogleMap map = aqiFullMapHolder.googleMap;
                    if (map != null) {
                        map.clear();
                    }
                    HashSet<Integer> markerIds = aqiFullMapHolder.visibleMarkerTypes;
                    if (markerIds != null) {
                        markerIds.clear();
                        aqiFullMapHolder.markerType = ForecastLoader.getMarkerType();
                    }
                }
                aqiFullMapHolder.syncSettingViews();
                aqiFullMapHolder.applyMapStyle();
                if (aqiFullMapHolder.tipsParent != null) {
                    if (ForecastLoader.isTipsEnabled()) {
                        aqiFullMapHolder.tipsParent.setVisibility(View.VISIBLE);
                    } else {
                        aqiFullMapHolder.tipsParent.setVisibility(View.GONE);
                    }
                }
            }
        }
    }
}
