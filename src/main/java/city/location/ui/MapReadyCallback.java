package city.location.ui;

import aa.p_2;

import android.annotation.SuppressLint;
import android.os.RemoteException;

import com.fenvaro.weather.base.ui.map_select_city.location.CityLocationMapView;
import com.fenvaro.weather.base.ui.map_select_city.location.MapEventListener;

public final class MapReadyCallback implements aa.c_2 {
    public final CityLocationMapView mapView;

    public MapReadyCallback(CityLocationMapView mapView) {
        this.mapView = mapView;
    }

    @SuppressLint("MissingPermission")
    @Override
    public final void a(aa.a_2 mapController) {
        // The map is stored first because configureMap and the listener setup below read
        // mapView.map.
        mapView.map = mapController;
        CityLocationMapView.configureMap(mapView);
        mapView.refreshMyLocation(false);
        // Registers MapCameraMoveCallback, which requests an address each time it is called.
        mapView.map.k(new MapCameraMoveCallback(mapView));
        aa.a_2 map = mapView.map;
        MapEventListener listener = new MapEventListener(mapView);
        try {
            map.a.i2(new p_2(listener));
        } catch (RemoteException e) {
            // A remote failure is rethrown as an unchecked exception instead of being swallowed.
            throw new ca.d_2(e);
        }
    }
}
