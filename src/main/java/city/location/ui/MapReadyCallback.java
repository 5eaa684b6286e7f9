/*
 * Wires up the city map once the GoogleMap is available. It stores the map on the view, lets the
 * view configure it, refreshes location with false, then registers the idle and move-started
 * listeners. The map must be stored first, because the listener setup below reaches it through
 * mapView.map.
 */
package city.location.ui;

import android.annotation.SuppressLint;

import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.fenvaro.weather.base.ui.map_select_city.location.MapEventListener;

public final class MapReadyCallback implements OnMapReadyCallback {
    public final CityLocationMapView mapView;

    public MapReadyCallback(CityLocationMapView mapView) {
        this.mapView = mapView;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void onMapReady(GoogleMap mapController) {
        mapView.map = mapController;
        CityLocationMapView.configureMap(mapView);
        mapView.refreshMyLocation(false);
        mapView.map.setOnCameraIdleListener(new MapCameraMoveCallback(mapView));
        GoogleMap map = mapView.map;
        MapEventListener listener = new MapEventListener(mapView);
        // A remote failure is rethrown as an unchecked RuntimeRemoteException.
        map.setOnCameraMoveStartedListener(listener);
    }
}
