package com.fenvaro.weather.base.ui.map_select_city.location;

import com.google.android.gms.maps.GoogleMap;

/**
 * Once the user starts moving the map, pending address lookups are dropped and the address card
 * is hidden until the camera comes to rest again.
 */
public final class MapEventListener implements GoogleMap.OnCameraMoveStartedListener {
    public final CityLocationMapView mapView;

    public MapEventListener(CityLocationMapView mapView) {
        this.mapView = mapView;
    }

    @Override
    public void onCameraMoveStarted(int reason) {
        if (reason == REASON_GESTURE) {
            mapView.geocodeRequestId++;
            mapView.addressView.setVisibility(CityLocationMapView.GONE);
        }
    }
}
